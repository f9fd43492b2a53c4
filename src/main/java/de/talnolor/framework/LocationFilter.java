package de.talnolor.framework;

import java.util.Vector;

import de.talnolor.main.MapLocation;

/**
 * The candidate locations for a typed, not yet resolved location.
 */
public class LocationFilter
{
    public static Vector<MapLocation> filter(MapLocation unresolved, int type)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
