/* Stand-in for the map library (Google Maps): TileOverlay; keeps its state, draws no tiles. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay
{
    private final List<TileOverlay> owner;
    private final UrlTileProvider tileProvider;
    private float zIndex;
    private boolean visible = true;

    /**
     * Made by the map's addTileOverlay; owner is the map's overlay list.
     */
    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner)
    {
        this.owner = owner;
        this.tileProvider = options.tileProvider;
    }

    public void setZIndex(float zIndex)
    {
        this.zIndex = zIndex;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void remove()
    {
        this.owner.remove(this);
    }
}
