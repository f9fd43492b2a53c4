/* Stand-in for the map library (Google Maps): MarkerOptions. */
package com.google.android.gms.maps.model;

public final class MarkerOptions
{
    BitmapDescriptor icon;
    LatLng position;
    float rotation;
    boolean flat;
    float anchorU = 0.5f;
    float anchorV = 1.0f;

    public MarkerOptions()
    {
    }

    public MarkerOptions icon(BitmapDescriptor icon)
    {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position)
    {
        this.position = position;
        return this;
    }

    /**
     * Rotation in degrees.
     */
    public MarkerOptions rotation(float rotation)
    {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions flat(boolean flat)
    {
        this.flat = flat;
        return this;
    }

    /**
     * Anchor, as fractions of the icon's width and height.
     */
    public MarkerOptions anchor(float u, float v)
    {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
