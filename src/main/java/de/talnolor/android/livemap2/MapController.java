package de.talnolor.android.livemap2;

import android.graphics.Bitmap;

import de.talnolor.main.MapLocation;

/**
 * The route map's handle on the map view: stop markers, routes, camera and the device position.
 */
class MapController
{
    void addMarker(MapLocation location, Bitmap icon, boolean placeholder)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void removeMarker(MapLocation location)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void showRoute(LiveMapRoute route)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void setRouteShown(boolean shown)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    /**
     * Moves the camera to the location with the given zoom, tilt and bearing.
     */
    void animateTo(MapLocation location, float zoom, float tilt, float bearing, boolean animate)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    /**
     * The device position, or null while it is unknown.
     */
    GeoPoint getCurrentPosition()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    boolean isTracking()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void clear()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void reset()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void refresh()
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
