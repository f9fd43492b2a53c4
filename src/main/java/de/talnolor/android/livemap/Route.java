/*
 * Holds a stretch's two end locations, fixed at construction, and collects its points and the
 * lines that use it in the order they are added.
 */
package de.talnolor.android.livemap;

import de.talnolor.main.MapLocation;

import java.util.Vector;

/**
 * The geometry of one stretch of the line network between two stations, shared by the lines that
 * run along it.
 */
public class Route
{
    private final MapLocation start;
    private final MapLocation end;
    /**
     * Each point is a two-element array holding x then y, as given to addPoint.
     */
    private final Vector<int[]> points = new Vector<int[]>();
    private final Vector<Line> lines = new Vector<Line>();

    public Route(MapLocation start, MapLocation end)
    {
        this.start = start;
        this.end = end;
    }

    /**
     * Appends a point of the stretch, in the order of the two coordinate fields of the routes file.
     */
    public void addPoint(int x, int y)
    {
        this.points.addElement(new int[] { x, y });
    }

    public void addLine(Line line)
    {
        this.lines.addElement(line);
    }

    public MapLocation getStart()
    {
        return this.start;
    }

    public MapLocation getEnd()
    {
        return this.end;
    }
}
