/*
 * Builds a Google Maps UrlTileProvider for the overlay. The template and the scale are fixed once,
 * when the provider is created. Each tile request then fills the template in with that tile's
 * numbers.
 */
package de.talnolor.android.livemap3;

import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.UrlTileProvider;

import de.talnolor.framework.AppContext;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The tile source of the line network overlay. URL_LIVEMAP_OVERLAY is the URL of one tile with the
 * place holders {x}, {y}, {z} (tile column, row and zoom) and {scale}; screens of xhdpi and more
 * get tiles of twice the size, scale 2.
 */
public class MapStyles
{
    public static UrlTileProvider createStyle(int densityDpi, AppContext context)
    {
        final String template = context.getConfig().get("URL_LIVEMAP_OVERLAY");
        // DENSITY_XHIGH is 320 dpi: a 480 dpi screen gets scale 2 and 512-pixel tiles, a 240 dpi
        // screen gets scale 1 and 256-pixel tiles.
        final int scale = densityDpi >= DisplayMetrics.DENSITY_XHIGH ? 2 : 1;
        return new UrlTileProvider(256 * scale, 256 * scale)
        {
            @Override
            public URL getTileUrl(int x, int y, int zoom)
            {
                // Null means no tile for this spot, so a missing template or a malformed URL
                // leaves the overlay empty instead of failing.
                if (template == null || template.length() == 0)
                    return null;
                String url = template.replace("{x}", "" + x).replace("{y}", "" + y).replace("{z}", "" + zoom).replace("{scale}", "" + scale);
                try
                {
                    return new URL(url);
                }
                catch (MalformedURLException e)
                {
                    return null;
                }
            }
        };
    }
}
