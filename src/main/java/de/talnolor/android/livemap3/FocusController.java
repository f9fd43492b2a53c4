/*
 * Animates the camera of the shared map view. focusAll keeps the target and zoom and sets tilt and
 * bearing to zero. focusTrip looks the trip up in LiveMapManager, interpolates its present
 * position and centres there. It uses the trip's heading as the bearing and keeps the current zoom
 * and tilt.
 */
package de.talnolor.android.livemap3;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.framework.AppContext;

/**
 * Turns the map when rotation is on: to one trip's heading, centred on it, or back to north.
 */
class FocusController
{
    private final AppContext context;
    private final MapView mapView;

    FocusController(AppContext context, MapView mapView)
    {
        this.context = context;
        this.mapView = mapView;
    }

    /** North up again, at the same place and zoom. */
    void focusAll()
    {
        CameraPosition camera = this.mapView.getMap().getCameraPosition();
        this.mapView.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(camera.target, camera.zoom, 0, 0)));
    }

    /** Centred on the trip, turned to its heading; a trip no longer known is left alone. */
    void focusTrip(String tripId)
    {
        LiveMapTrain train = LiveMapManager.getInstance(this.context).getTrain(tripId);
        if (train == null)
            return;
        // Positions are in micro-degrees; dividing by 1E6 gives the degrees LatLng expects, e.g.
        // 54325000 becomes 54.325.
        GeoPoint position = train.interpolatePosition(false, this.context);
        CameraPosition camera = this.mapView.getMap().getCameraPosition();
        this.mapView.getMap().animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(position.getLatitude() / 1E6, position.getLongitude() / 1E6), camera.zoom, camera.tilt, train.getHeading())));
    }
}
