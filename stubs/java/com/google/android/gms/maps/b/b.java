/* Stand-in for the map library (Google Maps, obfuscated names): BitmapDescriptorFactory; needs no initialisation. */
package com.google.android.gms.maps.b;

import android.graphics.Bitmap;

public final class b
{
    private b()
    {
    }

    /**
     * fromBitmap.
     */
    public static a_2 a(Bitmap bitmap)
    {
        if (bitmap == null)
            throw new IllegalArgumentException("bitmap is null");
        return new a_2(bitmap);
    }
}
