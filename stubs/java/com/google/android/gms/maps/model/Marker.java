/* Stand-in for the map library (Google Maps): Marker; keeps its state, equal only to itself. */
package com.google.android.gms.maps.model;

import java.util.List;
import java.util.function.Consumer;

public final class Marker
{
    private final List<Marker> owner;
    private final Consumer<Marker> changed;
    private BitmapDescriptor icon;
    private LatLng position;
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
    public Marker(MarkerOptions options, List<Marker> owner, Consumer<Marker> changed)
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
     * This stub keeps working after remove, and its later setters still call changed; in Google
     * Maps, the behaviour of every method of a removed marker is undefined.
     */
    public void remove()
    {
        this.owner.remove(this);
        this.infoWindowShown = false;
        this.changed.accept(this);
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
        if (!visible)
            this.infoWindowShown = false;
        this.changed.accept(this);
    }

    public void setPosition(LatLng position)
    {
        this.position = position;
        this.changed.accept(this);
    }

    /**
     * Rotation in degrees.
     */
    public void setRotation(float rotation)
    {
        this.rotation = rotation;
        this.changed.accept(this);
    }

    public void setIcon(BitmapDescriptor icon)
    {
        this.icon = icon;
        this.changed.accept(this);
    }

    public void setTitle(String title)
    {
        this.title = title;
        this.changed.accept(this);
    }

    public void setSnippet(String snippet)
    {
        this.snippet = snippet;
        this.changed.accept(this);
    }

    /**
     * The map shows one info window at a time, so another marker's closes.
     */
    public void showInfoWindow()
    {
        this.infoWindowShown = this.visible;
        this.changed.accept(this);
    }

    public LatLng getPosition()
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

    /**
     * getIcon, getAnchorU and getAnchorV exist only in this stub; the Google Maps Marker can set
     * the icon and the anchor but cannot read them back.
     */
    public BitmapDescriptor getIcon()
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
