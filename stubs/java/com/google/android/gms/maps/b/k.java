/* Stand-in for the map library (Google Maps, obfuscated names): LatLngBounds, from a south-west to a north-east corner. */
package com.google.android.gms.maps.b;

public final class k
{
    /** southwest */
    public final j b;
    /** northeast */
    public final j c;

    public k(j southwest, j northeast)
    {
        this.b = southwest;
        this.c = northeast;
    }

    /**
     * contains. Bounds whose west edge lies east of their east edge cross the 180th meridian.
     */
    public boolean a(j point)
    {
        if (point.b < this.b.b || point.b > this.c.b)
            return false;
        if (this.b.c <= this.c.c)
            return point.c >= this.b.c && point.c <= this.c.c;
        return point.c >= this.b.c || point.c <= this.c.c;
    }
}
