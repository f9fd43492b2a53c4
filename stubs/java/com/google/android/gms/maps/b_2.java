/* Stand-in for the map library (Google Maps, obfuscated names): CameraUpdateFactory. */
package com.google.android.gms.maps;

public final class b_2
{
    private b_2()
    {
    }

    /**
     * newCameraPosition.
     */
    public static a a(com.google.android.gms.maps.b.c position)
    {
        return new a(position, null);
    }

    /**
     * newLatLng.
     */
    public static a a(com.google.android.gms.maps.b.j target)
    {
        return new a(null, target);
    }
}
