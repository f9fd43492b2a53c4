/* Stand-in for the map library (Google Maps): BitmapDescriptorFactory; needs no initialisation. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory
{
    private BitmapDescriptorFactory()
    {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap)
    {
        if (bitmap == null)
            throw new IllegalArgumentException("bitmap is null");
        return new BitmapDescriptor(bitmap);
    }
}
