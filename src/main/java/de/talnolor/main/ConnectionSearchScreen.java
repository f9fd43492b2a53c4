/*
 * Builds and reads the connection search form and turns it into a RequestConfig for
 * RequestDispatcher. placeFields and locations are parallel arrays: index 0 is the start, 1 the
 * target, and 2 onward the vias. setLocation and setRequest fill both arrays, but typing changes
 * only the field, so search reuses a stored location only while the text still equals its name.
 * The mode row switches between departure and arrival on select, and closing a warning shows the
 * form again through onAction.
 */
package de.talnolor.main;

import java.util.Calendar;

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
 * The connection search form: start, target, up to AppConfig.getMaxVias() vias, date and time, and
 * whether the time is the departure or the arrival. A place field keeps the location resolved for
 * it while its text is unchanged.
 */
public class ConnectionSearchScreen extends FormScreen implements CommandListener, ResultReceiver
{
    private final Command searchCommand = new Command(ResourceStrings.get("CMD_SEARCH"), Command.SCREEN, 1);
    /** Start, target, then the vias. */
    private final TextInputEntry[] placeFields;
    /**
     * Kept parallel to placeFields. An entry stays set after its field is edited, and search
     * compares names to decide whether it still applies.
     */
    private final MapLocation[] locations;
    private final TextInputEntry dateField;
    private final TextInputEntry timeField;
    private final StopEntry modeRow;
    private boolean departure;

    public ConnectionSearchScreen(AppContext context)
    {
        super(context);
        // Both the configuration and Settings.MAX_VIAS cap the via count. For example, a config of
        // 5 and a cap of 3 give 3 vias and 5 place fields.
        int vias = Math.min(context.getConfig().getMaxVias(), Settings.MAX_VIAS);
        this.placeFields = new TextInputEntry[2 + vias];
        this.locations = new MapLocation[2 + vias];
        // Four rows follow the places, in this order: date, time, mode, then the search row.
        StopEntry[] rows = new StopEntry[this.placeFields.length + 4];
        for (int i = 0; i < this.placeFields.length; i++)
        {
            // Via labels count from 1, so field index 2 is labelled via 1.
            String label = (i < 2) ? ResourceStrings.get(i == 0 ? "CON_FROM" : "CON_TO") : ResourceStrings.format("CON_VIA", "" + (i - 1));
            this.placeFields[i] = new TextInputEntry(context, label, "place", "", 0, 60, this);
            rows[i] = this.placeFields[i];
        }
        // The date and time fields start at the current moment.
        CalendarHelper now = new CalendarHelper();
        this.dateField = new TextInputEntry(context, ResourceStrings.get("CON_DATE"), "date", now.getDateString(), 0, 10, this);
        this.timeField = new TextInputEntry(context, ResourceStrings.get("CON_TIME"), "time", now.formatTime(false), 0, 5, this);
        this.modeRow = new StopEntry(context, "");
        this.modeRow.setTag("mode");
        StopEntry searchRow = new StopEntry(context, ResourceStrings.get("CMD_SEARCH"));
        searchRow.setStyle("TA_NEXT");
        searchRow.setTag("ok");
        rows[rows.length - 4] = this.dateField;
        rows[rows.length - 3] = this.timeField;
        rows[rows.length - 2] = this.modeRow;
        rows[rows.length - 1] = searchRow;
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon, ResourceStrings.get("CR_TITEL")));
        this.setEntries(rows);
        // The form starts as a departure search; setDeparture also writes the mode row's text.
        this.setDeparture(true);
        this.addCommand(this.searchCommand);
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
    }

    /** Fills the form from a request: its places, time and departure or arrival. */
    public void setRequest(RequestConfig request)
    {
        this.setLocation(request.getStart(), 1);
        this.setLocation(request.getTarget(), 2);
        // Vias are read up to Settings.MAX_VIAS. Those beyond this form's fields, and null ones,
        // are dropped by setLocation's checks.
        for (int i = 0; i < Settings.MAX_VIAS; i++)
            this.setLocation(request.getVia(i), 700 + i);
        // Without a start time, the date and time fields keep their current values.
        if (request.getStartTime() != null)
        {
            this.dateField.setValue(request.getStartTime().getDateString());
            this.timeField.setValue(request.getStartTime().formatTime(false));
        }
        this.setDeparture(request.isDeparture());
    }

    /** Position 1 is the start, 2 the target, 700 + i via i. */
    public void setLocation(MapLocation location, int position)
    {
        // Turns the position into an array index: 1 gives 0, 2 gives 1, and 701 gives 3. A null
        // location, or an index outside the fields, is ignored.
        int index = (position >= 700) ? position - 700 + 2 : position - 1;
        if (location == null || index < 0 || index >= this.placeFields.length)
            return;
        this.locations[index] = location;
        this.placeFields[index].setValue(location.getName());
        // The refresh is posted to the UI thread, so callers on other threads can use this method.
        this.app.getActivity().runOnUiThread(this::refresh);
    }

    private void setDeparture(boolean departure)
    {
        this.departure = departure;
        this.modeRow.setText(ResourceStrings.get(departure ? "CON_DEPARTURE" : "CON_ARRIVAL"));
        this.refresh();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
            this.app.getDispatcher().back();
        else if (command == this.selectCommand && "mode".equals(this.getSelectedEntry().getTag()))
            this.setDeparture(!this.departure);
        else if (command == this.searchCommand || command == this.selectCommand && "ok".equals(this.getSelectedEntry().getTag()))
            this.search();
    }

    private void search()
    {
        MapLocation[] places = new MapLocation[this.placeFields.length];
        for (int i = 0; i < places.length; i++)
        {
            // Empty fields stay null. Other text becomes a new MapLocation unless it still equals
            // the name of the location stored for that field.
            String text = ((String) this.placeFields[i].getValue()).trim();
            if (text.length() > 0)
                places[i] = (this.locations[i] != null && text.equals(this.locations[i].getName())) ? this.locations[i] : new MapLocation(text);
        }
        CalendarHelper time = this.readTime();
        // The start and target are required and are checked before the time.
        if (places[0] == null || places[1] == null)
            this.warn("CON_EMPTY");
        else if (time == null)
            this.warn("CON_BAD_TIME");
        else
        {
            RequestConfig request = new RequestConfig(places[0], places[1], time);
            // Via i - 2 is set for every remaining field, to null when that field was empty, so a
            // gap between vias is passed on as it is.
            for (int i = 2; i < places.length; i++)
                request.setVia(i - 2, places[i]);
            request.setDeparture(this.departure);
            request.setRequestMode(0);
            RequestDispatcher.dispatch(this.app, request, this, null, "connection");
        }
    }

    /** The date ("yyyy-MM-dd") and time ("HH:mm") of the form, null when they can't be read. */
    private CalendarHelper readTime()
    {
        // Any RuntimeException while parsing gives null. That covers a non-number, or a time
        // without ':' failing at parts[1].
        try
        {
            CalendarHelper time = CalendarHelper.parse((String) this.dateField.getValue());
            String[] parts = StringUtil.split(((String) this.timeField.getValue()).trim(), ":");
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            // "7:5" passes as 07:05, while "24:00" or "12:60" gives null.
            if (parts.length != 2 || hours < 0 || hours > 23 || minutes < 0 || minutes > 59)
                return null;
            time.set(Calendar.HOUR_OF_DAY, hours);
            time.set(Calendar.MINUTE, minutes);
            return time;
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }

    void warn(String key)
    {
        this.app.getDispatcher().showDialog(new MessageBox(this.app, ResourceStrings.get("CAP_WARN"), ResourceStrings.get(key), this, 0));
    }

    /** Closing a message shows the form again. */
    @Override
    public void onAction(int button)
    {
        // Whichever button closed the message, the form is shown again.
        this.app.getDispatcher().show(this, null, "connection", 9);
    }
}
