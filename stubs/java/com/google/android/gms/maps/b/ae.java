/* Stand-in for the map library (Google Maps, obfuscated names): VisibleRegion, the four corners of the view and their bounds. */
package com.google.android.gms.maps.b;

public final class ae
{
    /** nearLeft */
    public final j b;
    /** nearRight */
    public final j c;
    /** farLeft */
    public final j d;
    /** farRight */
    public final j e;
    /** latLngBounds */
    public final k f;

    public ae(j nearLeft, j nearRight, j farLeft, j farRight, k bounds)
    {
        this.b = nearLeft;
        this.c = nearRight;
        this.d = farLeft;
        this.e = farRight;
        this.f = bounds;
    }
}
