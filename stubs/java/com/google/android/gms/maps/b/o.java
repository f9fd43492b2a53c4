/* Stand-in for the map library (Google Maps, obfuscated names): MarkerOptions. */
package com.google.android.gms.maps.b;

public final class o
{
    a_2 icon;
    j position;
    float rotation;
    boolean flat;
    float anchorU = 0.5f;
    float anchorV = 1.0f;

    public o()
    {
    }

    /**
     * icon.
     */
    public o a(a_2 icon)
    {
        this.icon = icon;
        return this;
    }

    /**
     * position.
     */
    public o a(j position)
    {
        this.position = position;
        return this;
    }

    /**
     * rotation in degrees.
     */
    public o a(float rotation)
    {
        this.rotation = rotation;
        return this;
    }

    /**
     * flat.
     */
    public o b(boolean flat)
    {
        this.flat = flat;
        return this;
    }

    /**
     * anchor, as fractions of the icon's width and height.
     */
    public o a(float u, float v)
    {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
