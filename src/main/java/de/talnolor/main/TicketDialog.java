/*
 * Shows a list of locations to pick from. The nearby constructor searches in a background thread
 * and passes the filtered results to setLocations on the UI thread; the candidate constructor
 * leaves setLocations to its caller. The locations list matches the rows one to one, which is how
 * a selected row finds its location. Only the nearby list has arrow rows and a one-second timer,
 * running from onStart to onStop, that keeps them current. A choice shows the parent unless
 * keepOpen holds without finished, then hands the location and code to the sink.
 */
package de.talnolor.main;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.CallbackTask;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.DistanceArrowView;
import de.talnolor.framework.GpsLocator;
import de.talnolor.framework.ListItemView;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.LocationFacade;

/**
 * A list of locations to choose from: the candidates of a typed name, or the stations and places
 * near a location (category 2 stations, 4 places of the given POI categories, 6 both), each with
 * its distance and an arrow toward it. A choice goes to the sink with the dialog's code.
 */
public class TicketDialog extends ListScreen implements CommandListener, CommandTarget
{
    private final ConnectionSink sink;
    /**
     * Returned unchanged with every choice so the sink can tell which dialog answered: the index
     * for the nearby list, the type for the candidate list.
     */
    private final int code;
    private final Screen parent;
    /**
     * Replaced as a whole by setLocations, and its order must match the rows.
     */
    private Vector<MapLocation> locations = new Vector<MapLocation>();
    /**
     * With keepOpen set and finished not set, a choice leaves the dialog on display.
     */
    private boolean keepOpen;
    private boolean finished;
    /**
     * True only for the nearby list; it selects arrow rows in setLocations and the timer in
     * onStart.
     */
    private boolean arrows;
    /**
     * Not null only between onStart and onStop of the nearby list.
     */
    private Timer timer;

    /**
     * The nearby list: loads the locations around the center in the background.
     */
    public TicketDialog(AppContext context, MapLocation center, ConnectionSink controller, int index, Screen parent, int category, String poiIds)
    {
        this(context, controller, index, parent, ResourceStrings.get("LOC_NEARBY"));
        // Set before the thread starts, so the rows built from its results are arrow rows.
        this.arrows = true;
        // The POI ids are split literally at "|", so "12|15" gives "12" and "15".
        List<String> categories = Arrays.asList(StringUtil.split(poiIds, "|"));
        new Thread(() ->
        {
            Vector<MapLocation> found;
            try
            {
                // Searches around the center for the given category and POI ids; the remaining
                // arguments are fixed zeros and falses.
                found = LocationFacade.findLocations(context, new ServiceConnection(context), center, category, poiIds, 0, false, false, 0, 0, 0, 0);
            }
            catch (RuntimeException e)
            {
                // When the search fails, found is null, the loop adds nothing and an empty list is
                // shown.
                found = null;
            }
            Vector<MapLocation> shown = new Vector<MapLocation>();
            for (int i = 0; found != null && i < found.size(); i++)
            {
                // category 2 keeps the stations (type 1), 4 the places (type 3) of the chosen POI
                // categories, which come as their product classes; 6 both
                int type = found.get(i).getType();
                String poiCategory = String.valueOf(found.get(i).getProductClasses());
                // && binds tighter than ||. For example, with category 4 and POI ids "12|15", a
                // type 3 location whose product classes are 15 is kept, and a type 1 location is
                // dropped.
                if ((category & 2) != 0 && type == 1 || (category & 4) != 0 && type == 3 && categories.contains(poiCategory))
                    shown.addElement(found.get(i));
            }
            // Rows are built on the UI thread; shown is never reassigned, which is what allows the
            // lambda to use it.
            context.getActivity().runOnUiThread(() -> this.setLocations(shown));
        }).start();
    }

    /**
     * The choice among the candidates of an unresolved location.
     */
    public TicketDialog(AppContext context, MapLocation unresolved, ConnectionSink sink, int type, Screen parent)
    {
        // The title is the location's name; arrows stays false, so the rows are plain and no timer
        // runs.
        this(context, sink, type, parent, unresolved.getName());
    }

    private TicketDialog(AppContext context, ConnectionSink sink, int code, Screen parent, String title)
    {
        super(context);
        this.sink = sink;
        this.code = code;
        this.parent = parent;
        this.setTitle(title);
        this.setEmptyEntry(new StopEntry(context, ResourceStrings.get("LOC_NONE")));
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
    }

    /** The dialog stays on display after a choice. */
    public void setKeepOpen(boolean keepOpen)
    {
        this.keepOpen = keepOpen;
    }

    /** A choice closes the dialog even when it was to stay open. */
    public void setFinished()
    {
        this.finished = true;
    }

    /**
     * One row per location: its name, and its distance when it has one; in the nearby list the
     * distance from the device and an arrow toward the location.
     */
    public void setLocations(Vector<MapLocation> locations)
    {
        // Kept so that a selected row's position indexes the same location.
        this.locations = locations;
        StopEntry[] rows = new StopEntry[locations.size()];
        for (int i = 0; i < rows.length; i++)
        {
            MapLocation location = locations.get(i);
            if (this.arrows)
            {
                // The first update happens at once, so the row shows a distance and an arrow
                // before the first timer tick.
                DistanceArrowView row = new DistanceArrowView(this.ap, null, location.getName(), true, 255);
                row.setTarget(location);
                row.setShowDistance(true);
                row.updateArrow();
                rows[i] = row;
                continue;
            }
            rows[i] = new StopEntry(this.ap, location.getName());
            // A distance of zero or less leaves the row without a detail.
            if (location.getDistance() > 0)
                rows[i].setDetail(location.getDistance() + " m");
        }
        this.setEntries(rows);
    }

    /** The nearby list turns its arrows once a second while it is shown. */
    @Override
    public void onStart()
    {
        super.onStart();
        if (!this.arrows)
            return;
        this.timer = new Timer(true);
        // The first run is immediate and later runs come every 1000 ms; Timer(true) uses a daemon
        // thread. The task calls back this dialog, and onCommand(int) ignores the number it gets.
        this.timer.schedule(new CallbackTask(this.ap, this, 1, true), 0, 1000);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Only the nearby list has a timer, so the candidate list returns here without stopping
        // the GPS.
        if (this.timer == null)
            return;
        this.timer.cancel();
        this.timer = null;
        // Stops the GpsLocator instance that getInstance returns for the context.
        GpsLocator.getInstance(this.ap).stop();
    }

    /**
     * The timer's tick: each row updates its distance and arrow; the list is drawn again when a
     * distance text changed.
     */
    @Override
    public void onCommand(int command)
    {
        boolean changed = false;
        for (StopEntry entry : this.getEntries())
        {
            // Rows that are not updatable ListItemViews, such as plain StopEntry rows, are
            // skipped.
            if (!(entry instanceof ListItemView) || !((ListItemView) entry).isUpdatable())
                continue;
            ListItemView row = (ListItemView) entry;
            String before = row.getSubtitle();
            row.updateArrow();
            // Objects.equals compares the subtitles and treats null as a value, not as an error.
            changed |= !Objects.equals(before, row.getSubtitle());
        }
        // The list is redrawn only when some distance text changed, not on every tick.
        if (changed)
            this.refresh();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        // Back shows the parent and never calls the sink.
        if (command == this.backCommand)
            this.ap.getDispatcher().show(this.parent, null, 9);
        else if (command == this.selectCommand)
        {
            // The row's position equals the location's index, because setLocations builds rows in
            // list order.
            int index = java.util.Arrays.asList(this.getEntries()).indexOf(this.getSelectedEntry());
            // The parent is shown before the sink is called; the dialog stays only when keepOpen
            // is set and finished is not.
            if (!this.keepOpen || this.finished)
                this.ap.getDispatcher().show(this.parent, null, 9);
            this.sink.onLocationSelected(this.locations.get(index), this.code);
        }
    }
}
