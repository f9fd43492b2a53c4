/* Stand-in for the map library (Google Maps, obfuscated names): the map view, a FrameLayout that owns one map. */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout
{
    private final c map;

    public MapView(Context context)
    {
        super(context);
        this.map = new c(this);
    }

    /**
     * getMap: always the same map object.
     */
    public c a()
    {
        return this.map;
    }
}
