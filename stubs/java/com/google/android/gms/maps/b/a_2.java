/* Stand-in for the map library (Google Maps, obfuscated names): BitmapDescriptor, an icon bitmap. */
package com.google.android.gms.maps.b;

import android.graphics.Bitmap;

public final class a_2
{
    final Bitmap bitmap;

    a_2(Bitmap bitmap)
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
