/*
 * Lists either the stored history or the favourites from LocationHistory and lets the user act on
 * each place. showPlaces rebuilds every row from storage, so toggle only writes the change to the
 * store and then rebuilds. Choosing a row builds a departure request for that place, shows a new
 * DepartureScreen as the root with the place already in its station field, and then dispatches the
 * request to that form.
 */
package de.talnolor.main;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;

/**
 * The places of the history (mode 1) or the favourites (mode 2), newest first. A place of the
 * history can be made a favourite, a favourite removed; choosing a place opens its departure
 * board above the departure form.
 */
public class FavoritesScreen extends ListScreen implements CommandListener
{
    /**
     * 1 lists the history; any other value lists the favourites.
     */
    private final int mode;

    /**
     * type and target are not used: every caller gives 0 and null, and a chosen place opens its
     * departures.
     */
    public FavoritesScreen(AppContext context, int type, int mode, ConnectionSink target)
    {
        super(context);
        this.mode = mode;
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon, ResourceStrings.get(mode == 1 ? "HISTORY" : "FAVORITEN")));
        this.setEmptyEntry(new StopEntry(context, ResourceStrings.get(mode == 1 ? "FAV_NO_HISTORY" : "FAV_NONE")));
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
        this.showPlaces();
    }

    /** One row per place, with its button: add (history, not yet a favourite) or remove. */
    private void showPlaces()
    {
        // The favourites are read in both modes: in history mode they mark the places that are
        // already favourites.
        Vector<MapLocation> favorites = LocationHistory.getAll(this.ap, LocationHistory.FAVORITES);
        Vector<MapLocation> places = (this.mode == 1) ? LocationHistory.getAll(this.ap) : favorites;
        StopEntry[] rows = new StopEntry[places.size()];
        for (int i = 0; i < rows.length; i++)
        {
            MapLocation place = places.get(i);
            // contains compares with MapLocation equality; in favourites mode this is always
            // false, so every favourite row gets a remove button.
            boolean favorite = this.mode == 1 && favorites.contains(place);
            rows[i] = new StopEntry(this.ap, place.getName())
            {
                @Override
                protected void addControls(Context context, LinearLayout column)
                {
                    // A history place that is already a favourite gets no button, only the FAV_IS
                    // detail text set below.
                    if (favorite)
                        return;
                    Button button = new Button(context);
                    button.setText(ResourceStrings.get(mode == 1 ? "FAV_ADD" : "FAV_REMOVE"));
                    // Each row's listener holds its own place, so a click acts on that row's
                    // entry.
                    button.setOnClickListener(v -> toggle(place));
                    column.addView(button);
                }
            };
            if (favorite)
                rows[i].setDetail(ResourceStrings.get("FAV_IS"));
            // The place is stored on the row so the select command can read it back.
            rows[i].setData(place);
        }
        this.setEntries(rows);
    }

    private void toggle(MapLocation place)
    {
        // Adding puts the place first among the favourites, moving it there if it was already
        // listed further down.
        if (this.mode == 1)
            LocationHistory.add(this.ap, LocationHistory.FAVORITES, place);
        else
            LocationHistory.remove(this.ap, LocationHistory.FAVORITES, place);
        // Rebuilding from storage makes the added place lose its button or the removed favourite
        // drop out of the list.
        this.showPlaces();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
            this.ap.getDispatcher().back();
        else if (command == this.selectCommand)
        {
            MapLocation place = (MapLocation) this.getSelectedEntry().getData();
            RequestConfig request = new RequestConfig(place, "", new CalendarHelper());
            request.setRequestMode(1);
            request.setDeparture(true);
            DepartureScreen form = new DepartureScreen(this.ap, null);
            // Position 2 fills the form's station field and keeps this place, so a later search
            // from that form sends the same location.
            form.setLocation(place, 2);
            // The form becomes the root before dispatching, so the board the request opens sits
            // above it.
            this.ap.getDispatcher().showAsRoot(form, null, "departure", 12);
            RequestDispatcher.dispatch(this.ap, request, form, null, "departure");
        }
    }
}
