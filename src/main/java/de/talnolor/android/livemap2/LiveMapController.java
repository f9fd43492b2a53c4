/*
 * Builds a map screen in a frame layout. The map view fills it, a row of five equally wide buttons
 * sits at the bottom, and a loading label with a status line stacks at the top. Showing a
 * connection or a train stores it and calls reload, which removes the old markers on the calling
 * thread, builds the route on a new thread, then returns to the UI thread to refresh the overlays
 * and buttons. The helper listeners and runnables receive this controller and work through its
 * package fields, so the routes Vector is changed on the loader thread and read on the UI thread.
 * Tracking runs a one-second Timer whose task posts a map update to the UI thread.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import de.talnolor.android.kieliusbusradar.R;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.GpsLocator;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.Connection;
import de.talnolor.main.DepartureScreen;
import de.talnolor.main.MapLocation;
import de.talnolor.main.RequestConfig;
import de.talnolor.main.RequestDispatcher;
import de.talnolor.main.StringUtil;
import de.talnolor.main.TalnolorRequest;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * The route map: a screen that shows a connection (or one of its sections) or a train's route with
 * their stops on the map, loaded in the background. Its buttons locate the device, load again,
 * clear the map, bring the routes back into view and return to the main screen; a command follows
 * the device position. A tapped stop shows its name, and a tap on that opens its departures. Its
 * helpers in this package reach its state through the package fields.
 */
public class LiveMapController extends Screen implements CommandListener
{
    /** Drawn for stop markers whose icon is not loaded yet. */
    static Bitmap transparentIcon;

    final AppContext appContext;
    final MapController mapController;
    final Vector<LiveMapRoute> routes = new Vector<LiveMapRoute>();
    /**
     * Markers placed for the shown route; reload hands a copy to RemoveMarkersRunnable and then
     * empties this list.
     */
    final Vector<MarkerEntry> markers = new Vector<MarkerEntry>();
    /** The locations whose markers are still placeholders. */
    final Vector<MapLocation> staleLocations = new Vector<MapLocation>();
    final LoadingIndicator loadingIndicator;
    /** Follows the device position every second; null while none is scheduled. */
    Timer updateLoop;
    /**
     * The route of the shown train; a train reload removes it from routes before LoadRouteRunnable
     * runs.
     */
    LiveMapRoute currentRoute;

    private final FrameLayout view;
    private final TextView status;
    private final Button reload;
    private final Button clear;
    private final Button reset;
    /**
     * updateButtons swaps track and untrack, so only the one matching the tracking state is on the
     * menu.
     */
    private final Command backCommand = new Command(ResourceStrings.get("CMD_BACK"), Command.BACK, 1);
    private final Command trackCommand = new Command(ResourceStrings.get("ROUTEMAP_TRACK"), Command.SCREEN, 1);
    private final Command untrackCommand = new Command(ResourceStrings.get("LIVEMAP_UNFOLLOW"), Command.SCREEN, 1);
    /** What is shown: a connection (or one section of it) or a train. */
    private TalnolorRequest request;
    private Connection connection;
    /**
     * -1 stands for the whole connection; any other value picks one section.
     */
    private int index;
    private LiveMapTrain train;
    /**
     * Set by showLocation and read by onStopSelected, which does nothing while it is still null.
     */
    private MapLocation selectedLocation;

    public LiveMapController(AppContext appContext)
    {
        super(appContext, null);
        this.appContext = appContext;
        // Decoded once by the first controller and kept in the static field for every later one.
        if (transparentIcon == null)
            transparentIcon = BitmapFactory.decodeResource(appContext.getActivity().getResources(), R.drawable.haf_transparent_normal);
        this.setTitle(ResourceStrings.get("ROUTEMAP"));
        MapView map = new MapView(appContext.getContext());
        // Both listeners receive this controller, so taps that the map forwards come back here.
        this.mapController = new MapController(this, map, new MarkerClickListener(this), new StopSelectionListener(this));
        this.view = new FrameLayout(appContext.getContext());
        this.view.addView(map);
        LinearLayout buttons = new LinearLayout(appContext.getContext());
        this.button(buttons, "ROUTEMAP_LOCATE", new LocateClickListener(this));
        this.reload = this.button(buttons, "ROUTEMAP_RELOAD", new ReloadClickListener(this));
        this.clear = this.button(buttons, "ROUTEMAP_CLEAR", new ClearClickListener(this));
        this.reset = this.button(buttons, "ROUTEMAP_RESET", new ResetClickListener(this));
        this.button(buttons, "ROUTEMAP_MAIN", new ControlClickListener(this));
        // The button row spans the full width and is pinned to the bottom edge over the map.
        this.view.addView(buttons, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TextView loading = this.label(ResourceStrings.get("DEP_LOADING"));
        this.loadingIndicator = new LoadingIndicator(loading);
        this.status = this.label(null);
        LinearLayout top = new LinearLayout(appContext.getContext());
        top.setOrientation(LinearLayout.VERTICAL);
        top.addView(loading);
        top.addView(this.status);
        this.view.addView(top, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        this.addCommand(this.backCommand);
        this.addCommand(this.trackCommand);
        this.setCommandListener(this);
        // Runs last because it needs the buttons, the commands and the map controller; with
        // nothing stored yet, reload, clear and reset start disabled.
        this.updateButtons();
    }

    private Button button(LinearLayout row, String key, View.OnClickListener listener)
    {
        Button button = new Button(this.appContext.getContext());
        button.setText(ResourceStrings.get(key));
        button.setOnClickListener(listener);
        // Zero width with weight 1 splits the row equally among the five buttons.
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private TextView label(String text)
    {
        TextView label = new TextView(this.appContext.getContext());
        label.setText(text);
        label.setBackgroundColor(Color.WHITE);
        label.setTextColor(Color.BLACK);
        label.setPadding(8, 4, 8, 4);
        // Labels start hidden; the loading indicator and updateStatus make them visible.
        label.setVisibility(View.GONE);
        return label;
    }

    /**
     * Shows a connection: all of it (index -1) or one section.
     */
    public void showConnection(TalnolorRequest request, Connection connection, int index)
    {
        this.request = request;
        this.reload(connection, index);
    }

    /**
     * Shows a train's route with its stops.
     */
    public void showTrain(LiveMapTrain train)
    {
        this.train = train;
        this.reload(null, 0);
    }

    @Override
    public View getContentView()
    {
        return this.view;
    }

    /** The map listens for the device position while shown. */
    @Override
    public void onStart()
    {
        GpsLocator.getInstance(this.appContext).requestUpdates(1000, 0);
    }

    @Override
    public void onStop()
    {
        // Tracking is switched off first so its Timer is cancelled; otherwise it would keep
        // posting map updates after the screen has gone.
        if (this.mapController.isTracking())
            this.toggleTracking();
        GpsLocator.getInstance(this.appContext).stop();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        // Back leaves through the dispatcher. Both tracking commands share one action because only
        // one of them is on the menu at a time.
        if (command == this.backCommand)
            this.appContext.getDispatcher().back();
        else if (command == this.trackCommand || command == this.untrackCommand)
            this.toggleTracking();
    }

    /**
     * Clear and reset need routes on the map, reload something to load; the command switches
     * following the device position.
     */
    void updateButtons()
    {
        this.reload.setEnabled(this.connection != null || this.train != null);
        this.clear.setEnabled(!this.routes.isEmpty());
        this.reset.setEnabled(!this.routes.isEmpty());
        // The command that does not fit the state is removed before the fitting one is added, so
        // turning tracking on shows untrack and hides track.
        boolean tracking = this.mapController.isTracking();
        this.removeCommand(tracking ? this.trackCommand : this.untrackCommand);
        this.addCommand(tracking ? this.untrackCommand : this.trackCommand);
        // The options menu is rebuilt so the swapped command appears at once.
        this.appContext.getActivity().invalidateOptionsMenu();
    }

    /**
     * True when the map was opened on top of another screen.
     */
    boolean isStacked()
    {
        // For a stack of the main screen and this map it is true; for this map alone it is false.
        return this.appContext.getActivity().getScreenStack().size() > 1 && this.appContext.getActivity().getScreenStack().peek() == this;
    }

    /**
     * Ends the periodic following of the device position.
     */
    void stopTracking()
    {
        // Nulling the field lets onStop and toggleTracking call this repeatedly. A cancelled Timer
        // cannot be scheduled again, so toggleTracking makes a new one.
        if (this.updateLoop != null)
            this.updateLoop.cancel();
        this.updateLoop = null;
    }

    /**
     * Switches following the device position: while on, the map moves to it every second.
     */
    void toggleTracking()
    {
        // Stopping first means that switching on never leaves two timers running.
        this.stopTracking();
        this.mapController.setTracking(!this.mapController.isTracking());
        if (this.mapController.isTracking())
        {
            this.updateLoop = new Timer();
            // The first run is immediate and then one follows every 1000 ms on the Timer's own
            // thread. The map must be touched on the UI thread, hence runOnUiThread.
            this.updateLoop.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    LiveMapController.this.appContext.getActivity().runOnUiThread(new MapUpdateRunnable(LiveMapController.this));
                }
            }, 0, 1000);
        }
        this.updateButtons();
        this.updateStatus();
    }

    /**
     * While following the device position, the status line says how the search for it goes.
     */
    void updateStatus()
    {
        boolean tracking = this.mapController.isTracking();
        // The text is read from GpsLocator when this runs; without tracking the line is emptied
        // and hidden.
        this.status.setText(tracking ? GpsLocator.getInstance(this.appContext).getStatusText() : null);
        this.status.setVisibility(tracking ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a tapped stop: its icon, and its info window, which opens its departures.
     */
    void showLocation(MapLocation location)
    {
        this.selectedLocation = location;
        // If the stop still has a placeholder marker, AddMarkerRunnable runs here with its real
        // icon before the info window opens. showInfo does nothing for a location without a
        // marker.
        if (this.staleLocations.contains(location))
            new AddMarkerRunnable(this, location, StringUtil.getLocationIcon(this.appContext, location).getBitmap()).run();
        this.mapController.showInfo(location);
    }

    /**
     * Loads the connection again, all of it (index -1) or one section; null reloads what is shown.
     * The old stop markers go first.
     */
    void reload(Connection connection, int index)
    {
        // A null connection keeps the stored connection and index, so the last one is loaded
        // again.
        if (connection != null)
        {
            this.connection = connection;
            this.index = index;
        }
        this.updateButtons();
        // With nothing stored, only the buttons are updated.
        if (this.connection == null && this.train == null)
            return;
        // A copy is passed because the list is emptied on the next line, while the runnable needs
        // the old entries.
        new RemoveMarkersRunnable(this, new Vector<MarkerEntry>(this.markers)).run();
        this.markers.clear();
        this.loadingIndicator.show();
        // The values are copied into locals so the thread uses what was stored at call time, even
        // if a later reload changes the fields first.
        Connection shown = this.connection;
        int section = this.index;
        new Thread(() ->
        {
            if (shown != null)
                this.load(shown, section);
            else
            {
                // For a train, its previous route leaves the list before the new one is loaded.
                if (this.currentRoute != null)
                    this.routes.remove(this.currentRoute);
                new LoadRouteRunnable(this, this.train).run();
            }
            // Overlays and buttons change the UI, so they run back on the UI thread once loading
            // has finished.
            this.appContext.getActivity().runOnUiThread(() ->
            {
                new RefreshOverlaysRunnable(this).run();
                this.updateButtons();
            });
        }).start();
    }

    /** Builds the route of a connection or section in place of an equal one, to be shown in view. */
    private void load(Connection connection, int section)
    {
        try
        {
            LiveMapRoute route = new LiveMapRoute(this.request, connection, new ServiceConnection(this.appContext), section, false, true, this.appContext, null, this);
            // Removing before adding keeps at most one route equal to the new one and puts the new
            // one last.
            this.routes.remove(route);
            this.routes.add(route);
            // This asks the next showRoute to fit all routes into view once.
            this.mapController.setRouteShown(true);
        }
        catch (RuntimeException e)
        {
            // a route that cannot be built is not shown
            e.printStackTrace();
        }
    }

    /**
     * Opens the departures of the selected stop.
     */
    void onStopSelected()
    {
        if (this.selectedLocation == null)
            return;
        // Builds a departure request for the selected stop, shows an empty DepartureScreen first,
        // then dispatches the request into it.
        RequestConfig request = new RequestConfig(this.selectedLocation, "", new CalendarHelper());
        request.setRequestMode(1);
        request.setDeparture(true);
        DepartureScreen board = new DepartureScreen(this.appContext, null);
        this.appContext.getDispatcher().show(board, null, "departure", 12);
        RequestDispatcher.dispatch(this.appContext, request, board, null, "departure");
    }

    /**
     * The "loading" sign of the map.
     */
    static class LoadingIndicator
    {
        private final View view;
        /**
         * show makes the label visible and sets this flag, hide only makes the label gone, and
         * setShowing changes only the flag.
         */
        private boolean showing;

        LoadingIndicator(View view)
        {
            this.view = view;
        }

        boolean isShowing()
        {
            return this.showing;
        }

        void setShowing(boolean showing)
        {
            this.showing = showing;
        }

        void show()
        {
            this.view.setVisibility(View.VISIBLE);
            this.showing = true;
        }

        void hide()
        {
            this.view.setVisibility(View.GONE);
        }
    }
}
