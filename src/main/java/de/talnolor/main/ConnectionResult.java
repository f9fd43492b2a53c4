/*
 * Parses the stored answer held in a ResultData with an HciServiceBase built from the HciFormatter
 * config, and hands the parsed result to TripSearchResult together with the request and calendar
 * context.
 */
package de.talnolor.main;

import de.talnolor.hci.HciFormatter;
import de.talnolor.hci.HciServiceBase;

import java.util.Vector;

/**
 * The connections of a stored plan (PlanData: the raw answer of a trip search), read back for the
 * request that found them, as a trip search reads its answer.
 */
public class ConnectionResult extends TripSearchResult
{
    public ConnectionResult(RequestConfig request, ResultData data, CalendarHelper context)
    {
        super(request, new HciServiceBase(HciFormatter.getConfig()).parseResult(data.getData()), context);
    }

    /** The connections read from the plan. */
    public Vector<Connection> getConnections()
    {
        Vector<Connection> connections = new Vector<Connection>();
        // Builds a new Vector on each call, in index order from 0 to size() - 1; an empty result
        // gives an empty Vector.
        for (int i = 0; i < this.size(); i++)
            connections.addElement(this.getConnection(i));
        return connections;
    }
}
