/* Stand-in for the map library (Google Maps, obfuscated names): CameraUpdate, a new camera position or a new target only. */
package com.google.android.gms.maps;

public final class a
{
    private final com.google.android.gms.maps.b.c position;
    private final com.google.android.gms.maps.b.j target;

    a(com.google.android.gms.maps.b.c position, com.google.android.gms.maps.b.j target)
    {
        this.position = position;
        this.target = target;
    }

    /**
     * The camera after this update; a new target keeps zoom, tilt and bearing.
     */
    com.google.android.gms.maps.b.c a(com.google.android.gms.maps.b.c current)
    {
        if (this.position != null)
            return this.position;
        return new com.google.android.gms.maps.b.c(this.target, current.c, current.d, current.e_2);
    }
}
