/* Stand-in for the map library (Google Maps, obfuscated names): TileOverlay; keeps its state, draws no tiles. */
package com.google.android.gms.maps.b;

import java.util.List;

public final class y
{
    private final List<y> owner;
    private final ab tileProvider;
    private float zIndex;
    private boolean visible = true;

    /**
     * Made by the map's addTileOverlay; owner is the map's overlay list.
     */
    public y(z options, List<y> owner)
    {
        this.owner = owner;
        this.tileProvider = options.tileProvider;
    }

    /**
     * setZIndex.
     */
    public void a(float zIndex)
    {
        this.zIndex = zIndex;
    }

    /**
     * setVisible.
     */
    public void a(boolean visible)
    {
        this.visible = visible;
    }

    /**
     * isVisible.
     */
    public boolean c()
    {
        return this.visible;
    }

    /**
     * remove.
     */
    public void a()
    {
        this.owner.remove(this);
    }
}
