/* Stand-in for the map library (Google Maps): BitmapDescriptor, an icon bitmap. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor
{
    /**
     * Google Maps' BitmapDescriptor exposes no bitmap; this one holds it openly.
     */
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    /**
     * The icon, as the map draws it.
     */
    public Bitmap getBitmap()
    {
        return this.bitmap;
    }
}
