/*
 * Keeps, for as long as the process runs, the locations known by id, each id mapping to the latest
 * location added under it.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;

import java.util.Hashtable;

/**
 * The locations the app knows by id while it runs (e.g. the live map's stations).
 */
public class LocationCache
{
    /**
     * Static, so one table is shared by every caller and context.
     */
    private static final Hashtable<String, MapLocation> locations = new Hashtable<String, MapLocation>();

    /**
     * Keeps location under its id; a location without an id is not kept.
     */
    public static void add(AppContext context, MapLocation location)
    {
        // A location with a null id is skipped; a second location with the same id replaces the
        // first.
        if (location.getLocationId() != null)
            locations.put(location.getLocationId(), location);
    }
}
