/*
 * Holds fixed coordinates and kind, plus public drawing fields that callers fill in after
 * construction. MapController divides the coordinates by 1e6 to get degrees, so 54321000 becomes
 * 54.321.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;

import de.talnolor.main.MapLocation;

/**
 * A point on the map in micro-degrees, with what a route draws at it: icon, colour of the segment
 * that starts here, stop name, delay, stop index, time and section kind.
 */
public class GeoPoint
{
    private final int latitude;
    private final int longitude;
    /** 0 plain point, 1 stop (or delayed end), 2 intermediate (or on-time end). */
    private final int type;

    /**
     * Apart from name, these fields keep Java defaults (null icon, zero numbers) until a caller
     * sets them.
     */
    public Bitmap icon;
    public int color;
    public String name;
    public int flag;
    public int delay;
    public int stopIndex;
    /** The time at this stop (hhmm), despite the name. */
    public int platform;

    /**
     * The fourth argument is not used; every caller passes null.
     */
    public GeoPoint(int latitude, int longitude, int type, Object unused, String name)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.name = name;
    }

    public int getLatitude()
    {
        return this.latitude;
    }

    public int getLongitude()
    {
        return this.longitude;
    }

    /**
     * The stop at this point: a station with its name and coordinates.
     */
    public MapLocation getLocation()
    {
        // A new MapLocation is built on every call, with the point's name, its coordinates and
        // type 1.
        MapLocation location = new MapLocation(this.name, this.latitude, this.longitude);
        location.setType(1);
        return location;
    }
}
