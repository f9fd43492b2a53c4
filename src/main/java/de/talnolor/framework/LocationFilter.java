/*
 * Sends the unresolved location to LocationFacade.findLocations with the statically stored
 * AppContext and a new ServiceConnection, and always returns a Vector, empty when the call fails
 * or yields null.
 */
package de.talnolor.framework;

import java.util.Vector;

import de.talnolor.hci.LocationFacade;
import de.talnolor.main.MapLocation;

/**
 * The candidate locations for a typed, not yet resolved location, matched by the server.
 */
public class LocationFilter
{
    /**
     * Must be set before filter is called; it is shared by every caller.
     */
    private static AppContext context;

    /** TalnolorApp sets the context the requests are made with. */
    public static void setContext(AppContext appContext)
    {
        context = appContext;
    }

    /**
     * The matches of the location's name; none when the server can't be reached.
     */
    public static Vector<MapLocation> filter(MapLocation unresolved, int type)
    {
        Vector<MapLocation> matches;
        try
        {
            // A new connection per call; every other argument is a fixed zero, null or false.
            matches = LocationFacade.findLocations(context, new ServiceConnection(context), unresolved, 0, null, 0, false, false, 0, 0, 0, 0);
        }
        catch (RuntimeException e)
        {
            matches = null;
        }
        return matches == null ? new Vector<MapLocation>() : matches;
    }
}
