/*
 * Holds one request, its SearchResult and the connection list set later. The session data is not
 * copied here: getSessionInfo reads it from the result's raw reply each time. The fields are plain
 * and unsynchronised.
 */
package de.talnolor.main;

import java.util.Vector;

/**
 * A sent request together with its result and the connections shown for it. Its session (load
 * balance, sequence number, ident) is the one of the result's raw answer.
 */
public class TalnolorRequest
{
    private RequestConfig request;
    private SearchResult result;
    /**
     * Null until setConnections is called; the Vector is kept as passed in.
     */
    private Vector<Connection> connections;

    /**
     * The last two arguments are not used by any caller yet (always null) and are not kept.
     */
    public TalnolorRequest(RequestConfig request, SearchResult result, Object listener, Object logger)
    {
        this.request = request;
        this.result = result;
    }

    /**
     * Replaces the list with the one passed in.
     */
    public void setConnections(Vector<Connection> connections)
    {
        this.connections = connections;
    }

    /** The connections shown for the request, null before any are set. */
    public Vector<Connection> getConnections()
    {
        return this.connections;
    }

    public RequestConfig getRequest()
    {
        return this.request;
    }

    public SearchResult getResult()
    {
        return this.result;
    }

    /** The raw answer of the result, which carries the session; null without a result. */
    public ResultData getSessionInfo()
    {
        // Reads through the result each time, so it reflects whatever raw reply the result returns
        // now.
        return (result == null) ? null : result.getRawResult();
    }
}
