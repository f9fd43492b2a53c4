/*
 * Entry point for location lookups. findLocations first checks for cancellation and connectivity.
 * It then chooses either a plain match on the given location or a geo search by rectangle or by
 * ring around the location. When that search returns one entry that still needs matching, it runs
 * a second match on that entry. Both helpers return an empty vector when the settings are
 * disabled, so the caller can tell "nothing found" from cancellation.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.AppHelper;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.main.MapLocation;
import de.talnolor.main.SettingsHelper;

import java.util.Vector;

/**
 * Facade to find location matches for a given location.
 */
public class LocationFacade {

    /**
     * Runs a LocMatch with allLocations false, so locations that compare equal are returned only
     * once.
     */
    private static Vector<MapLocation> fetchMatches(AppContext context, ServiceConnection conn, MapLocation location) {
        if (!context.getSettings().isEnabled()) {
            return new Vector<MapLocation>();
        }
        LocationService lhService = new LocationService(context);
        Vector<MapLocation> matches = lhService.requestLocations(conn, location, false);
        return matches;
    }

    /**
     * useGeoRect selects the rectangle spanned by the layer coordinates; otherwise a ring around
     * the location is searched, and that result comes back sorted by distance.
     */
    private static Vector<MapLocation> fetchWithOptions(AppContext context, ServiceConnection connection,
                                                        MapLocation location, int type,
                                                        String subLocationFilter, int anzMatches,
                                                        boolean returnWithoutExtId, boolean useGeoRect, int layerX1,
                                                        int layerX2, int layerY1, int layerY2) {
        if (!context.getSettings().isEnabled()) {
            return new Vector<MapLocation>();
        }

        LocationService lhService = new LocationService(context);
        Vector<MapLocation> matches = null;
        if (useGeoRect) {
            matches = lhService.requestLocationsInRect(connection, layerX1, layerX2, layerY1, layerY2,
                    returnWithoutExtId);
        } else {
            matches = lhService.requestNearbyLocations(connection, location, returnWithoutExtId);
        }
        return matches;
    }

    /**
     * Returns all possible matches for a given <code>MapLocation</code>. If several matches can be found all of them
     * are returned.
     */
    public static Vector<MapLocation> findLocations(AppContext context, ServiceConnection connection,
                                                    MapLocation location, int type, String subLocationFilter,
                                                    int anzMatches, boolean returnWithoutExtId, boolean useGeoRect,
                                                    int layerX1, int layerX2, int layerY1, int layerY2) {
        Vector<MapLocation> matches;
        // Null means the connection was cancelled; callers must tell this apart from an empty
        // vector, which means nothing was found.
        if (connection.isCancelled()) {
            return null;
        } else {
            matches = new Vector<MapLocation>();
        }

        // Without a network connection, or in offline mode, no request is made and the empty
        // vector is returned.
        if (AppHelper.isNetworkConnected(context) && !SettingsHelper.isOfflineMode(context)) {
            // A type of 0 without a rectangle means a plain name or id match; any other type, or a
            // rectangle, means a geo search.
            if (type == 0 && !useGeoRect) {
                // plain location match
                matches = fetchMatches(context, connection, location);
            } else {
                // search by geo position
                matches =
                        fetchWithOptions(context, connection, location, type, subLocationFilter, anzMatches,
                                returnWithoutExtId, useGeoRect, layerX1, layerX2, layerY1, layerY2);
            }

            // Cancellation is checked again after the request and overrides any result. Otherwise,
            // a single result flagged as needing a match is resolved by a second LocMatch, and the
            // outcome of that second match replaces the list.
            if (connection.isCancelled()) {
                matches = null;
            } else if (matches.size() == 1 && matches.elementAt(0).isMatchRequired()) {
                // the single result has to be matched again to get the final match(es)
                matches = fetchMatches(context, connection, matches.elementAt(0));
            }
        }

        return matches;
    }

}
