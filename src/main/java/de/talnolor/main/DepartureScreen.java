/*
 * Builds the departure or arrival board form and turns what is typed into a board request. The
 * constructor lays out six rows (station, direction, a departures/arrivals toggle, time, search,
 * scan), and both the soft commands and a chosen row reach onCommand. setLocation fills the
 * station or direction field from a location picked elsewhere and keeps that location, so a later
 * search can send it instead of the bare typed name. search checks the station and the optional
 * hh:mm time, builds a RequestConfig in request mode 1 and hands it to RequestDispatcher with this
 * form as the screen.
 */
package de.talnolor.main;

import java.util.Calendar;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.FormScreen;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.QrScannerView;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;
import de.talnolor.framework.TextInputEntry;

/**
 * The departure board form: station, optional direction, departures or arrivals, time (empty for
 * now). The search resolves the names and opens the board; the scan command opens the QR scanner.
 */
public class DepartureScreen extends FormScreen implements CommandListener
{
    private final Command searchCommand = new Command(ResourceStrings.get("CMD_SEARCH"), Command.SCREEN, 1);
    private final Command scanCommand = new Command(ResourceStrings.get("CMD_SCAN"), Command.SCREEN, 2);
    private final TextInputEntry stationField;
    private final TextInputEntry directionField;
    private final TextInputEntry timeField;
    private final StopEntry typeRow;
    /**
     * False shows departures; the type row flips it, and search sends its inverse to setDeparture.
     */
    private boolean arrivals;
    /** The locations last resolved for the fields, kept while a field shows their name. */
    private MapLocation station;
    private MapLocation direction;

    public DepartureScreen(AppContext context, Screen parent)
    {
        super(context);
        this.stationField = new TextInputEntry(context, ResourceStrings.get("DEP_STATION"), "station", "", 0, 60, this);
        this.directionField = new TextInputEntry(context, ResourceStrings.get("DEP_DIRECTION"), "direction", "", 0, 60, this);
        // Five characters is just enough for "hh:mm", the only form search accepts.
        this.timeField = new TextInputEntry(context, ResourceStrings.get("DEP_TIME"), "time", "", 0, 5, this);
        this.typeRow = new StopEntry(context, ResourceStrings.get("DEP_SHOW_DEP"));
        this.typeRow.setTag("type");
        StopEntry searchRow = new StopEntry(context, ResourceStrings.get("CMD_SEARCH"));
        searchRow.setStyle("TA_NEXT");
        searchRow.setTag("ok");
        StopEntry scanRow = new StopEntry(context, ResourceStrings.get("CMD_SCAN"));
        scanRow.setTag("scan");
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon, ResourceStrings.get("ANAB_TITLE")));
        // The rows are told apart by their tags in onCommand, not by position, so this order only
        // sets what is shown.
        this.setEntries(new StopEntry[] { this.stationField, this.directionField, this.typeRow, this.timeField, searchRow, scanRow });
        this.addCommand(this.searchCommand);
        this.addCommand(this.scanCommand);
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
    }

    /**
     * Position 2 is the station, 4 the direction.
     */
    public void setLocation(MapLocation location, int position)
    {
        // Any other position sets no field but still refreshes; for 2 and 4 location must not be
        // null, since its name is read.
        if (position == 2)
        {
            this.station = location;
            this.stationField.setValue(location.getName());
        }
        else if (position == 4)
        {
            this.direction = location;
            this.directionField.setValue(location.getName());
        }
        // The refresh is posted through the activity to its UI thread instead of being run in
        // place.
        this.app.getActivity().runOnUiThread(this::refresh);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        // Only the select command looks at the chosen row's tag; soft commands get an empty tag,
        // so for them only the command itself counts.
        String tag = command == this.selectCommand ? this.getSelectedEntry().getTag() : "";
        if (command == this.backCommand)
            this.app.getDispatcher().back();
        else if (command == this.scanCommand || "scan".equals(tag))
            this.app.getDispatcher().show(new QrScannerView(this.app, this), this, "departure", 7);
        else if ("type".equals(tag))
        {
            // The row text always names the current mode, e.g. after the first press it reads the
            // DEP_SHOW_ARR string.
            this.arrivals = !this.arrivals;
            this.typeRow.setText(ResourceStrings.get(this.arrivals ? "DEP_SHOW_ARR" : "DEP_SHOW_DEP"));
            this.refresh();
        }
        else if (command == this.searchCommand || "ok".equals(tag))
            this.search();
    }

    private void search()
    {
        String name = ((String) this.stationField.getValue()).trim();
        String towards = ((String) this.directionField.getValue()).trim();
        String at = ((String) this.timeField.getValue()).trim();
        // When the time field is empty this object is left as created and goes into the request
        // unchanged.
        CalendarHelper time = new CalendarHelper();
        if (name.length() == 0)
        {
            this.warn("DEP_EMPTY");
            return;
        }
        if (at.length() > 0)
        {
            // Hours 0 to 23 with an optional leading zero, minutes always two digits: "7:05" and
            // "23:59" pass, "24:00" and "7:5" are refused.
            if (!at.matches("([01]?\\d|2[0-3]):[0-5]\\d"))
            {
                this.warn("DEP_TIME_INVALID");
                return;
            }
            // The pattern guarantees one colon and digits on both sides, so parseInt cannot fail
            // here; "7:05" gives hour 7, minute 5, second 0.
            time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(at.substring(0, at.indexOf(':'))));
            time.set(Calendar.MINUTE, Integer.parseInt(at.substring(at.indexOf(':') + 1)));
            time.set(Calendar.SECOND, 0);
        }
        // The empty string and request mode 1 are the same values the favourites screen sends for
        // a departure board.
        RequestConfig request = new RequestConfig(this.keep(this.station, name), "", time);
        request.setRequestMode(1);
        request.setDeparture(!this.arrivals);
        if (towards.length() > 0)
            request.setDestinations(new MapLocation[] { this.keep(this.direction, towards) });
        RequestDispatcher.dispatch(this.app, request, this, null, "departure");
    }

    /** The resolved location while the field still shows its name, else the typed name. */
    private MapLocation keep(MapLocation resolved, String name)
    {
        // If the station was resolved as "Hbf" and the field now reads "Hbf Nord", the name no
        // longer matches and a new unresolved location "Hbf Nord" is sent.
        return resolved != null && name.equals(resolved.getName()) ? resolved : new MapLocation(name);
    }

    private void warn(String key)
    {
        // The dialog's button does nothing, so closing it leaves the form as it was for the user
        // to correct.
        this.app.getDispatcher().showDialog(new MessageBox(this.app, ResourceStrings.get("CAP_WARN"), ResourceStrings.get(key), button -> { }, 0));
    }
}
