/* Stand-in for the map library (Google Maps, obfuscated names): Marker; keeps its state, equal only to itself. */
package com.google.android.gms.maps.b;

import java.util.List;

public final class n
{
    private final List<n> owner;
    private a_2 icon;
    private j position;
    private float rotation;
    private final boolean flat;
    private final float anchorU;
    private final float anchorV;
    private boolean visible = true;
    private String title;
    private String snippet;
    private boolean infoWindowShown;

    /**
     * Made by the map's addMarker; owner is the map's marker list.
     */
    public n(o options, List<n> owner)
    {
        this.owner = owner;
        this.icon = options.icon;
        this.position = options.position;
        this.rotation = options.rotation;
        this.flat = options.flat;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    /**
     * remove.
     */
    public void a()
    {
        this.owner.remove(this);
    }

    /**
     * setVisible.
     */
    public void a(boolean visible)
    {
        this.visible = visible;
        if (!visible)
            this.infoWindowShown = false;
    }

    /**
     * setPosition.
     */
    public void a(j position)
    {
        this.position = position;
    }

    /**
     * setRotation in degrees.
     */
    public void a(float rotation)
    {
        this.rotation = rotation;
    }

    /**
     * setIcon.
     */
    public void a(a_2 icon)
    {
        this.icon = icon;
    }

    /**
     * setTitle.
     */
    public void a(String title)
    {
        this.title = title;
    }

    /**
     * setSnippet.
     */
    public void b(String snippet)
    {
        this.snippet = snippet;
    }

    /**
     * showInfoWindow.
     */
    public void c()
    {
        this.infoWindowShown = true;
    }

    /**
     * getPosition.
     */
    public j b()
    {
        return this.position;
    }
}
