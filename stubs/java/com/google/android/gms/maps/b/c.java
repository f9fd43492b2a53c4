/* Stand-in for the map library (Google Maps, obfuscated names): CameraPosition. */
package com.google.android.gms.maps.b;

public final class c
{
    /** target */
    public final j b;
    /** zoom */
    public final float c;
    /** tilt */
    public final float d;
    /** bearing, 0 to under 360 degrees */
    public final float e_2;

    public c(j target, float zoom, float tilt, float bearing)
    {
        this.b = target;
        this.c = zoom;
        this.d = tilt;
        this.e_2 = ((bearing % 360) + 360) % 360;
    }
}
