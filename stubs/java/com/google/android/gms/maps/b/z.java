/* Stand-in for the map library (Google Maps, obfuscated names): TileOverlayOptions. */
package com.google.android.gms.maps.b;

public final class z
{
    ab tileProvider;

    public z()
    {
    }

    /**
     * tileProvider.
     */
    public z a(ab tileProvider)
    {
        this.tileProvider = tileProvider;
        return this;
    }
}
