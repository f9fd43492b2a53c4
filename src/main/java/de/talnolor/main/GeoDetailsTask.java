/*
 * Loads a section's journey details and cuts the journey's polyline down to the part between the
 * section's departure and arrival. loadGeoDetails first asks for the journey details with a
 * callback that warns the user about errors unless the task is quiet; if that load fails it
 * returns null. It then finds the point nearest the departure, searches for the arrival from there
 * on, copies that slice and appends its index range as a last element.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.RequestLogger;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.JourneyDetailsRequest;

import java.util.Vector;

/**
 * Loads the detailed geometry (geo details) of one section of a connection.
 */
public class GeoDetailsTask
{
    private AppContext appContext;
    private Connection connection;
    private TalnolorRequest request;
    /**
     * False by default, so errors are shown unless setQuiet(true) is called first.
     */
    private boolean quiet;

    /**
     * The last argument is not used by any caller yet (always null) and is not kept.
     */
    public GeoDetailsTask(AppContext appContext, Connection connection, TalnolorRequest request, Object listener)
    {
        this.appContext = appContext;
        this.connection = connection;
        this.request = request;
    }

    /** A quiet task shows no progress or error messages. */
    public void setQuiet(boolean quiet)
    {
        this.quiet = quiet;
    }

    /**
     * The geo details of the section, ending with their index range {first, last}: the polyline of
     * the section's journey from its journey details. Null when they can't be had; a task that is
     * not quiet shows why.
     */
    public Vector<int[]> loadGeoDetails(RequestLogger logger, ServiceConnection connection, int section, boolean detailed)
    {
        // Only onError is overridden here; everything else behaves as in ConnectionCallback for
        // the given connection.
        ResultCallback callback = new ConnectionCallback(connection)
        {
            @Override
            public void onError(TalnolorException e)
            {
                if (!quiet)
                    appContext.getDispatcher().showDialog(new MessageBox(appContext, ResourceStrings.get("CAP_WARN"),
                            ResourceStrings.get("INET_ERR_" + e.getErrorCode()), new BackAction(appContext, appContext.getDispatcher().getCurrentScreen(true), null, 9), 0));
            }
        };
        // Any message for the failure comes from the callback above; this method only returns
        // null.
        if (!new JourneyDetailsRequest(this.appContext).loadJourneyDetails(callback, this.connection, section))
            return null;
        // the journey's polyline, from the point nearest the section's departure to the one
        // nearest its arrival
        Vector<int[]> journey = this.connection.getPolyline(section, true);
        int from = nearest(journey, this.connection.getDepartureCoordinates(section), 0);
        // Starting the search at from keeps to at least from, so the slice below is never empty or
        // reversed.
        int to = nearest(journey, this.connection.getArrivalCoordinates(section), from);
        // Both end points are included and the slice is copied, so appending the range does not
        // touch the journey list; from 2 and to 6 give five points.
        Vector<int[]> details = new Vector<int[]>(journey.subList(from, to + 1));
        // The range always starts at 0 and refers to the copied points, not the journey: five
        // points give {0, 4}, stored as the sixth element, so callers must take the last element
        // off.
        details.addElement(new int[] { 0, details.size() - 1 });
        return details;
    }

    /** The index of the polyline point nearest to the coordinates, from index start on. */
    private static int nearest(Vector<int[]> polyline, int[] coordinates, int start)
    {
        int best = start;
        for (int i = start; i < polyline.size() - 1; i++)
        {
            // Strict less-than keeps the earliest of equally near points.
            if (distance(polyline.get(i), coordinates) < distance(polyline.get(best), coordinates))
                best = i;
        }
        return best;
    }

    private static double distance(int[] point, int[] coordinates)
    {
        // A plain planar distance on the raw coordinate values, used only to compare points with
        // each other.
        return Math.hypot(point[0] - coordinates[0], point[1] - coordinates[1]);
    }
}
