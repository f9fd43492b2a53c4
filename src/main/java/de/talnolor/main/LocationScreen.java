/*
 * Builds a form with a name field, a current-position row and a search row, and turns each way of
 * starting a search into a place handed to search. The search command or the search row reads the
 * trimmed field text, while the position row builds a place of type 98 instead. search wraps the
 * place in a request and passes it to RequestDispatcher under the source "location". The place
 * remembered by setLocation is reused only while the field still holds its exact name, so editing
 * the text starts a fresh lookup by name.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.FormScreen;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;
import de.talnolor.framework.TextInputEntry;

/**
 * The location search form: a place name or the current position, and the search command. The
 * resolved place opens the choice of categories and then the list of what is near it.
 */
public class LocationScreen extends FormScreen implements CommandListener, ConnectionSink, ResultReceiver
{
    private final Command searchCommand = new Command(ResourceStrings.get("CMD_SEARCH"), Command.SCREEN, 1);
    private final TextInputEntry nameField;
    private MapLocation place;

    public LocationScreen(AppContext context)
    {
        super(context);
        this.nameField = new TextInputEntry(context, ResourceStrings.get("LOC_NAME"), "name", "", 0, 60, this);
        StopEntry searchRow = new StopEntry(context, ResourceStrings.get("CMD_SEARCH"));
        searchRow.setStyle("TA_NEXT");
        // The tags "ok" and "gps" are what onCommand compares with the selected row, so renaming
        // them here breaks the select handling.
        searchRow.setTag("ok");
        StopEntry gpsRow = new StopEntry(context, ResourceStrings.get("LOC_GPS"));
        gpsRow.setTag("gps");
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon, ResourceStrings.get("REQ_LOCAL")));
        // The rows appear in this order: name field, position row, search row. The header entry is
        // kept apart from them.
        this.setEntries(new StopEntry[] { this.nameField, gpsRow, searchRow });
        this.addCommand(this.searchCommand);
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
    }

    /** The field shows the place; a search with that name is made for the place itself. */
    public void setLocation(MapLocation location, int position)
    {
        this.place = location;
        this.nameField.setValue(location.getName());
        // refresh is posted to the UI thread, so callers of setLocation need not be on it.
        this.app.getActivity().runOnUiThread(this::refresh);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
            this.app.getDispatcher().back();
        else if (command == this.selectCommand && "gps".equals(this.getSelectedEntry().getTag()))
        {
            // the current position, resolved like any place of a request (type 98)
            MapLocation here = new MapLocation(ResourceStrings.get("LOC_GPS"));
            here.setType(98);
            this.search(here);
        }
        else if (command == this.searchCommand || command == this.selectCommand && "ok".equals(this.getSelectedEntry().getTag()))
        {
            // Reached by the search command or by selecting the search row. Selecting the name
            // field itself matches no branch and does nothing. The cast assumes the field's value
            // is a String.
            String name = ((String) this.nameField.getValue()).trim();
            if (name.length() == 0)
            {
                // An empty or blank name never reaches search. The warning names this screen as
                // its listener, so closing it calls onAction.
                this.app.getDispatcher().showDialog(new MessageBox(this.app, ResourceStrings.get("CAP_WARN"), ResourceStrings.get("LOC_EMPTY"), this, 0));
                return;
            }
            // Example: after a nearby pick named "Markt", searching with "Markt" reuses that place
            // with its id and coordinates, while "Markt 2" builds a new location from the text
            // alone.
            this.search(this.place != null && name.equals(this.place.getName()) ? this.place : new MapLocation(name));
        }
    }

    private void search(MapLocation start)
    {
        // Empty title, a fresh CalendarHelper and mode 2, the optional-start mode listed by
        // RequestConfig.getMode. No listener is passed, and the source "location" makes
        // RequestDispatcher open the category form for the start.
        RequestConfig request = new RequestConfig(start, "", new CalendarHelper());
        request.setRequestMode(2);
        RequestDispatcher.dispatch(this.app, request, this, null, "location");
    }

    /** A place chosen in the nearby list is taken into the field. */
    @Override
    public void onLocationSelected(MapLocation location, int code)
    {
        // The field takes the picked place, and this form is shown again under the source
        // "location".
        this.setLocation(location, 2);
        this.app.getDispatcher().show(this, null, "location", 9);
    }

    /** Closing the warning shows the form again. */
    @Override
    public void onAction(int button)
    {
        this.app.getDispatcher().show(this, null, "location", 9);
    }
}
