package de.talnolor.android.livemap3;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.b_2;
import com.google.android.gms.maps.b.c;
import com.google.android.gms.maps.b.j;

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
        c camera = this.mapView.a().a();
        this.mapView.a().b(b_2.a(new c(camera.b, camera.c, 0, 0)));
    }

    /** Centred on the trip, turned to its heading; a trip no longer known is left alone. */
    void focusTrip(String tripId)
    {
        LiveMapTrain train = LiveMapManager.getInstance(this.context).getTrain(tripId);
        if (train == null)
            return;
        GeoPoint position = train.interpolatePosition(false, this.context);
        c camera = this.mapView.a().a();
        this.mapView.a().b(b_2.a(new c(new j(position.getLatitude() / 1E6, position.getLongitude() / 1E6), camera.c, camera.d, train.getHeading())));
    }
}
