package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.RequestLogger;
import de.talnolor.framework.ServiceConnection;

import java.util.Vector;

/**
 * Loads the detailed geometry (geo details) of one section of a connection.
 */
public class GeoDetailsTask
{
    private AppContext appContext;
    private Connection connection;
    private TalnolorRequest request;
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

    /** The geo details of the section, ending with their index range {first, last}. */
    public Vector<int[]> loadGeoDetails(RequestLogger logger, ServiceConnection connection, int section, boolean detailed)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
