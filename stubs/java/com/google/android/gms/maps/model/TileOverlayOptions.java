/* Stand-in for the map library (Google Maps): TileOverlayOptions. */
package com.google.android.gms.maps.model;

public final class TileOverlayOptions
{
    UrlTileProvider tileProvider;

    public TileOverlayOptions()
    {
    }

    public TileOverlayOptions tileProvider(UrlTileProvider tileProvider)
    {
        this.tileProvider = tileProvider;
        return this;
    }
}
