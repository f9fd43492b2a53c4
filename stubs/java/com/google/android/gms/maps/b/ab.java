/* Stand-in for the map library (Google Maps, obfuscated names): UrlTileProvider, tiles of a fixed size found by URL. */
package com.google.android.gms.maps.b;

import java.net.URL;

public abstract class ab
{
    private final int width;
    private final int height;

    public ab(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * getTileUrl: the image of tile x, y at a zoom level, or null where there is none.
     */
    public abstract URL a(int x, int y, int zoom);
}
