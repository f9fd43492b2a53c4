/* Stand-in for the map library (Google Maps, obfuscated names): LatLng, a position in degrees. */
package com.google.android.gms.maps.b;

public final class j
{
    /** latitude */
    public final double b;
    /** longitude */
    public final double c;

    public j(double latitude, double longitude)
    {
        this.b = latitude;
        this.c = longitude;
    }
}
