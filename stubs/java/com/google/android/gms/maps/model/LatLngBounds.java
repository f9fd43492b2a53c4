/* Stand-in for the map library (Google Maps): LatLngBounds, from a south-west to a north-east corner. */
package com.google.android.gms.maps.model;

public final class LatLngBounds
{
    public final LatLng southwest;
    public final LatLng northeast;

    /**
     * There is no check here, unlike Google Maps, which throws IllegalArgumentException when the
     * south-west latitude is greater than the north-east latitude.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast)
    {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * Bounds whose west edge lies east of their east edge cross the 180th meridian.
     */
    public boolean contains(LatLng point)
    {
        if (point.latitude < this.southwest.latitude || point.latitude > this.northeast.latitude)
            return false;
        if (this.southwest.longitude <= this.northeast.longitude)
            return point.longitude >= this.southwest.longitude && point.longitude <= this.northeast.longitude;
        return point.longitude >= this.southwest.longitude || point.longitude <= this.northeast.longitude;
    }
}
