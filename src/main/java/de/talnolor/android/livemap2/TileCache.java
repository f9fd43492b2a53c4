/*
 * Maps a viewport rectangle to grid-aligned tile rectangles. getTiles first orders the corners,
 * then doubles the cell size until the cell count fits, then walks the cells of that grid row by
 * row. Equal viewports therefore always yield identical tiles, and overlapping ones share the
 * tiles they have in common.
 */
package de.talnolor.android.livemap2;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a viewport into tiles of a fixed grid, so that the same area always gives the same tile
 * requests. The grid starts at 0.1 degrees and doubles until the viewport needs at most
 * MAX_TILES tiles.
 */
public class TileCache
{
    /**
     * In micro-degrees, the unit of TilePoint coordinates.
     */
    private static final int TILE_SIZE = 100000;
    private static final int MAX_TILES = 16;

    public TileCache()
    {
    }

    /**
     * The tiles covering the viewport, west to east within rows from north to south; each has the
     * viewport's time.
     */
    public List<TileRect> getTiles(TileRect viewport)
    {
        // Corners may arrive in any order; min and max turn them into west/east and south/north
        // bounds.
        int west = Math.min(viewport.topLeft.lon, viewport.bottomRight.lon);
        int east = Math.max(viewport.topLeft.lon, viewport.bottomRight.lon);
        int south = Math.min(viewport.topLeft.lat, viewport.bottomRight.lat);
        int north = Math.max(viewport.topLeft.lat, viewport.bottomRight.lat);

        long size = TILE_SIZE;
        // Lon 0..500000 and lat 0..300000 give 6 * 4 = 24 cells at size 100000, which is more than
        // 16, so the size becomes 200000: 3 * 2 = 6 cells, and the loop stops.
        while (count(west, east, size) * count(south, north, size) > MAX_TILES)
            size *= 2;

        List<TileRect> tiles = new ArrayList<TileRect>();
        // floorDiv rounds toward negative infinity, so negative coordinates fall into the right
        // cell: -1 at size 100000 is cell -1, not 0.
        for (long row = Math.floorDiv(north, size); row >= Math.floorDiv(south, size); row--)
        {
            for (long col = Math.floorDiv(west, size); col <= Math.floorDiv(east, size); col++)
            {
                // Cell (col, row) spans col*size to (col+1)*size in longitude and row*size to
                // (row+1)*size in latitude; the higher latitude is the top edge.
                TilePoint topLeft = new TilePoint((int) (col * size), (int) ((row + 1) * size));
                TilePoint bottomRight = new TilePoint((int) ((col + 1) * size), (int) (row * size));
                tiles.add(new TileRect(topLeft, bottomRight, viewport.time));
            }
        }
        return tiles;
    }

    private static long count(int from, int to, long size)
    {
        // Counts the cells touched, both ends included: 50000 to 250000 at size 100000 gives 2 - 0
        // + 1 = 3.
        return Math.floorDiv(to, size) - Math.floorDiv(from, size) + 1;
    }
}
