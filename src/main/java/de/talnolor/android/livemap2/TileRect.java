/*
 * A mutable holder of two corners and a time. TileCache reads a viewport from it and returns one
 * per grid cell, each carrying that same time.
 */
package de.talnolor.android.livemap2;

import de.talnolor.main.CalendarHelper;

/**
 * An area of the map (north-west and south-east corner) at a request time.
 */
public class TileRect
{
    public TilePoint topLeft;
    public TilePoint bottomRight;
    public CalendarHelper time;

    public TileRect(TilePoint topLeft, TilePoint bottomRight, CalendarHelper time)
    {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.time = time;
    }
}
