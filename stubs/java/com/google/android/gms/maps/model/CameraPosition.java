/* Stand-in for the map library (Google Maps): CameraPosition. */
package com.google.android.gms.maps.model;

public final class CameraPosition
{
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    /** 0 to under 360 degrees */
    public final float bearing;

    /**
     * Unlike Google Maps, this stub accepts a null target and any tilt.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing)
    {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = ((bearing % 360) + 360) % 360;
    }
}
