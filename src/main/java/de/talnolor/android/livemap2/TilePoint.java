/*
 * A mutable longitude/latitude pair that TileCache uses for tile corners.
 */
package de.talnolor.android.livemap2;

/**
 * A corner of a tile, in micro-degrees.
 */
public class TilePoint
{
    public int lon;
    public int lat;

    public TilePoint(int lon, int lat)
    {
        this.lon = lon;
        this.lat = lat;
    }
}
