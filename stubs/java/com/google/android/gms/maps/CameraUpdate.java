/* Stand-in for the map library (Google Maps): CameraUpdate, a new camera position or a new target only. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate
{
    private final CameraPosition position;
    private final LatLng target;

    CameraUpdate(CameraPosition position, LatLng target)
    {
        this.position = position;
        this.target = target;
    }

    /**
     * The camera after this update; a new target keeps zoom, tilt and bearing.
     */
    CameraPosition apply(CameraPosition current)
    {
        if (this.position != null)
            return this.position;
        return new CameraPosition(this.target, current.zoom, current.tilt, current.bearing);
    }
}
