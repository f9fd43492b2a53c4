/*
 * Builds the line live map screen. The constructor loads station and route data, places the
 * camera, creates the controller and then routes the map's events. onStart and onStop bracket the
 * controller's run, and onStop saves the camera before stopping it. Commands are added and removed
 * as selection and following change, and every change rebuilds the options menu. The filter screen
 * is preset from LiveMapManager, and onDialogResult writes its choices back there.
 */
package de.talnolor.android.livemap3;

import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import de.talnolor.android.livemap.LiveMapFilter;
import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.android.livemap2.LiveMap;
import de.talnolor.android.livemap2.LiveMapController;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.main.AppConfig;
import de.talnolor.main.SettingChangeListener;

/**
 * The line live map: a screen that owns the map view and the controller, tells the controller
 * what part of the map is shown and how the vehicles are to be shown, and runs it while shown. The
 * map's clicks and camera moves go to the controller; the commands open the filter, switch
 * following the selected vehicle and show its route on the route map. The camera starts where the
 * map was left (LiveMapManager keeps it), the first time over the middle of the live map's area
 * (LOCATION_*).
 */
public class LiveMapHost extends Screen implements LiveMap, CommandListener, SettingChangeListener
{
    /** Zoom of a first visit: the whole town on a phone screen. */
    private static final int FIRST_ZOOM = 13;

    private final AppContext context;
    private final MapView mapView;
    private final FocusController focusController;
    private final LineLiveMapController controller;
    /**
     * onCommand tells commands apart by identity, so only these instances match. Follow and
     * unfollow share priority 2 and are swapped for each other.
     */
    private final Command filterCommand = new Command(ResourceStrings.get("LIVEMAP_FILTER"), Command.SCREEN, 1);
    private final Command followCommand = new Command(ResourceStrings.get("LIVEMAP_FOLLOW"), Command.SCREEN, 2);
    private final Command unfollowCommand = new Command(ResourceStrings.get("LIVEMAP_UNFOLLOW"), Command.SCREEN, 2);
    private final Command routeCommand = new Command(ResourceStrings.get("LIVEMAP_ROUTE"), Command.SCREEN, 3);
    /**
     * Replaced each time the filter command runs; onDialogResult reads the choices from it, so it
     * is only set once that command has run.
     */
    private LiveMapFilter filter;
    /**
     * Starting display modes, which the controller can read through the getters below: all
     * vehicles shown, camera free, info windows on.
     */
    private boolean selectedOnly = false;
    private boolean cameraFollow = false;
    private boolean showInfo = true;

    public LiveMapHost(AppContext context)
    {
        super(context, null);
        this.context = context;
        this.mapView = new MapView(context.getContext());
        this.focusController = new FocusController(context, this.mapView);
        this.setTitle(ResourceStrings.get("LIVEMAP"));
        LiveMapManager manager = LiveMapManager.getInstance(context);
        manager.load("livemap_stations", "livemap_routes");
        GeoPoint pos = manager.getMapPos();
        GoogleMap map = this.mapView.getMap();
        if (pos == null)
        {
            AppConfig config = context.getConfig();
            // The config holds micro-degrees as text: LAT1 54300000 and LAT2 54350000 give
            // 54325000, which becomes 54.325 degrees after the division below. A missing or
            // non-numeric value makes parseInt throw.
            int lat = (Integer.parseInt(config.get("LOCATION_LAT1")) + Integer.parseInt(config.get("LOCATION_LAT2"))) / 2;
            int lon = (Integer.parseInt(config.get("LOCATION_LON1")) + Integer.parseInt(config.get("LOCATION_LON2"))) / 2;
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat / 1e6, lon / 1e6), FIRST_ZOOM, 0, 0)));
        }
        else
        {
            // The saved zoom is used as it is. A saved tilt or bearing below zero is raised to 0,
            // so the camera is level and north up.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(pos.getLatitude() / 1e6, pos.getLongitude() / 1e6),
                    manager.getMapZoom(), Math.max(0, manager.getMapTilt()), Math.max(0, manager.getMapBearing()))));
        }
        this.controller = new LineLiveMapController(this, context);
        // Marker and map clicks pass through this screen so the route command can follow the
        // selection; camera moves go straight to the controller.
        map.setOnMarkerClickListener(this::onMarkerClick);
        map.setOnMapClickListener(this::onMapClick);
        map.setOnCameraChangeListener(this.controller::onCameraMove);
        // Only filter and follow at first; route joins with a selected vehicle, and unfollow with
        // following.
        this.addCommand(this.filterCommand);
        this.addCommand(this.followCommand);
        this.setCommandListener(this);
    }

    @Override
    public View getView()
    {
        return this.mapView;
    }

    @Override
    public View getContentView()
    {
        return this.mapView;
    }

    public MapView getMapView()
    {
        return this.mapView;
    }

    @Override
    public void onStart()
    {
        this.controller.start();
    }

    /**
     * Keeps the camera for the next visit and stops the controller.
     */
    @Override
    public void onStop()
    {
        // Read before the controller stops. Coordinates are rounded to whole micro-degrees, and
        // zoom, tilt and bearing to whole numbers, e.g. zoom 13.6 is stored as 14.
        CameraPosition camera = this.mapView.getMap().getCameraPosition();
        LiveMapManager.getInstance(this.context).saveMapState(new GeoPoint((int) Math.round(camera.target.latitude * 1e6), (int) Math.round(camera.target.longitude * 1e6), 0, null, null),
                Math.round(camera.zoom), Math.round(camera.tilt), Math.round(camera.bearing));
        this.controller.stop();
    }

    /**
     * The south-west and north-east corners of the visible map, in micro-degrees.
     */
    public GeoPoint[] getPositions()
    {
        // The casts truncate toward zero instead of rounding, e.g. 54.3250009 gives 54325000.
        LatLngBounds bounds = this.mapView.getMap().getProjection().getVisibleRegion().latLngBounds;
        return new GeoPoint[] {
            new GeoPoint((int) (bounds.southwest.latitude * 1000000), (int) (bounds.southwest.longitude * 1000000), 0, null, null),
            new GeoPoint((int) (bounds.northeast.latitude * 1000000), (int) (bounds.northeast.longitude * 1000000), 0, null, null)
        };
    }

    public float getZoom()
    {
        return this.mapView.getMap().getCameraPosition().zoom;
    }

    /**
     * True when only the selected vehicle is shown.
     */
    public boolean isSelectedOnly()
    {
        return this.selectedOnly;
    }

    /**
     * True when the camera follows the selected vehicle.
     */
    public boolean isCameraFollow()
    {
        return this.cameraFollow;
    }

    /**
     * True when selecting a vehicle opens its info window.
     */
    public boolean isShowInfo()
    {
        return this.showInfo;
    }

    FocusController getFocusController()
    {
        return this.focusController;
    }

    /**
     * A selected vehicle offers its route.
     */
    private boolean onMarkerClick(Marker marker)
    {
        // The return value also goes back to the map. True consumes the click, so the map skips
        // its own centring and info window; false lets them run.
        boolean selected = this.controller.selectMarker(marker);
        if (selected)
            this.addCommand(this.routeCommand);
        else
            this.removeCommand(this.routeCommand);
        // The options menu only shows command changes once it is invalidated, which is why every
        // change here is followed by this call.
        this.context.getActivity().invalidateOptionsMenu();
        return selected;
    }

    /**
     * A click beside the vehicles clears the selection, and so ends following.
     */
    private void onMapClick(LatLng position)
    {
        this.controller.onMapClick(position, false);
        // The route command leaves together with the selection.
        this.removeCommand(this.routeCommand);
        this.context.getActivity().invalidateOptionsMenu();
        if (this.cameraFollow)
            this.setFollow(false);
    }

    private void setFollow(boolean follow)
    {
        this.cameraFollow = follow;
        // One of the pair leaves and the other joins: with following on the menu offers unfollow,
        // with it off it offers follow.
        this.removeCommand(follow ? this.followCommand : this.unfollowCommand);
        this.addCommand(follow ? this.unfollowCommand : this.followCommand);
        this.context.getActivity().invalidateOptionsMenu();
        this.controller.updateCamera(follow);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.followCommand || command == this.unfollowCommand)
            this.setFollow(command == this.followCommand);
        else if (command == this.routeCommand)
        {
            // With no selected train the command does nothing.
            LiveMapTrain train = LiveMapManager.getInstance(this.context).getSelectedTrain();
            if (train != null)
            {
                // A new route map each time: it is shown over this screen first and given the
                // train afterwards.
                LiveMapController map = new LiveMapController(this.context);
                this.context.getDispatcher().show(map, this, 7);
                map.showTrain(train);
            }
        }
        else if (command == this.filterCommand)
        {
            LiveMapManager manager = LiveMapManager.getInstance(this.context);
            // A new filter each time, preset with the manager's stored choices so that it opens
            // with the current settings.
            this.filter = new LiveMapFilter(this.context, this, 0, null, false);
            this.filter.setTitle(ResourceStrings.get("LIVEMAP_FILTER"));
            this.filter.setProductMask(manager.getActiveLines());
            this.filter.setJourneysWithoutRt(manager.getWithoutRt());
            this.filter.setZugPosMode(manager.getZugPosMode());
            this.filter.setLineNetwork(manager.getLineNetwork());
            this.context.getDispatcher().show(this.filter, this, 7);
        }
    }

    /**
     * The filter was left: its choices go to LiveMapManager, which keeps them.
     */
    @Override
    public void onDialogResult(boolean positive, int id)
    {
        // Applied whether the result is positive or not. The choices are read back from the filter
        // that onCommand opened, and the manager is then asked to refresh.
        LiveMapManager manager = LiveMapManager.getInstance(this.context);
        manager.setActiveLines(this.filter.getProductMask());
        manager.setWithoutRt(this.filter.isJourneysWithoutRt());
        manager.setZugPosMode(this.filter.getZugPosMode());
        manager.setLineNetwork(this.filter.isLineNetwork());
        manager.requestRefresh();
    }
}
