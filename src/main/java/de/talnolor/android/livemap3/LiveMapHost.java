package de.talnolor.android.livemap3;

import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.b.k;

import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.android.livemap2.LiveMap;
import de.talnolor.framework.AppContext;

/**
 * The line live map: owns the map view and tells the controller what part of the map is shown and
 * how the vehicles are to be shown.
 */
public class LiveMapHost implements LiveMap
{
    private final AppContext context;
    private final MapView mapView;
    private final FocusController focusController = new FocusController();
    private boolean selectedOnly = false;
    private boolean cameraFollow = false;
    private boolean showInfo = true;

    public LiveMapHost(AppContext context)
    {
        this.context = context;
        this.mapView = new MapView(context.getContext());
    }

    @Override
    public View getView()
    {
        return this.mapView;
    }

    public MapView getMapView()
    {
        return this.mapView;
    }

    /**
     * The south-west and north-east corners of the visible map, in micro-degrees.
     */
    public GeoPoint[] getPositions()
    {
        k bounds = this.mapView.a().f().a().f;
        return new GeoPoint[] {
            new GeoPoint((int) (bounds.b.b * 1000000), (int) (bounds.b.c * 1000000), 0, null, null),
            new GeoPoint((int) (bounds.c.b * 1000000), (int) (bounds.c.c * 1000000), 0, null, null)
        };
    }

    public float getZoom()
    {
        return this.mapView.a().a().c;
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
}
