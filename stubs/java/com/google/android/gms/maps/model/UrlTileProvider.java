/* Stand-in for the map library (Google Maps): UrlTileProvider, tiles of a fixed size found by URL. */
package com.google.android.gms.maps.model;

import java.net.URL;

/**
 * This stub has no getTile, so nothing ever asks getTileUrl for a tile; the Google Maps
 * UrlTileProvider loads each tile image from that URL.
 */
public abstract class UrlTileProvider
{
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * The image of tile x, y at a zoom level, or null where there is none.
     */
    public abstract URL getTileUrl(int x, int y, int zoom);
}
