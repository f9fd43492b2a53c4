/* Stand-in for the map library (Google Maps, obfuscated names): Marker; keeps its state, equal only to itself. */
package com.google.android.gms.maps.b;

import java.util.List;
import java.util.function.Consumer;

public final class n
{
    private final List<n> owner;
    private final Consumer<n> changed;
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
     * Made by the map's addMarker; owner is the map's marker list, changed is told of every change
     * the map shows.
     */
    public n(o options, List<n> owner, Consumer<n> changed)
    {
        this.owner = owner;
        this.changed = changed;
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
        this.infoWindowShown = false;
        this.changed.accept(this);
    }

    /**
     * setVisible.
     */
    public void a(boolean visible)
    {
        this.visible = visible;
        if (!visible)
            this.infoWindowShown = false;
        this.changed.accept(this);
    }

    /**
     * setPosition.
     */
    public void a(j position)
    {
        this.position = position;
        this.changed.accept(this);
    }

    /**
     * setRotation in degrees.
     */
    public void a(float rotation)
    {
        this.rotation = rotation;
        this.changed.accept(this);
    }

    /**
     * setIcon.
     */
    public void a(a_2 icon)
    {
        this.icon = icon;
        this.changed.accept(this);
    }

    /**
     * setTitle.
     */
    public void a(String title)
    {
        this.title = title;
        this.changed.accept(this);
    }

    /**
     * setSnippet.
     */
    public void b(String snippet)
    {
        this.snippet = snippet;
        this.changed.accept(this);
    }

    /**
     * showInfoWindow: the map shows one info window at a time, so another marker's closes.
     */
    public void c()
    {
        this.infoWindowShown = this.visible;
        this.changed.accept(this);
    }

    /**
     * getPosition.
     */
    public j b()
    {
        return this.position;
    }

    public void hideInfoWindow()
    {
        this.infoWindowShown = false;
        this.changed.accept(this);
    }

    public boolean isInfoWindowShown()
    {
        return this.infoWindowShown;
    }

    public a_2 getIcon()
    {
        return this.icon;
    }

    public float getRotation()
    {
        return this.rotation;
    }

    public boolean isFlat()
    {
        return this.flat;
    }

    public float getAnchorU()
    {
        return this.anchorU;
    }

    public float getAnchorV()
    {
        return this.anchorV;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public String getTitle()
    {
        return this.title;
    }

    public String getSnippet()
    {
        return this.snippet;
    }
}
