package de.talnolor.main;

import java.util.Vector;

/**
 * The connections of a stored plan (PlanData), read back for the request that found them.
 */
public class ConnectionResult implements SearchResult
{
    private RequestConfig request;
    private ResultData data;
    private CalendarHelper context;

    public ConnectionResult(RequestConfig request, ResultData data, CalendarHelper context)
    {
        this.request = request;
        this.data = data;
        this.context = context;
    }

    /** The connections read from the plan. */
    public Vector<Connection> getConnections()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public Connection getConnection(int index)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int size2()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public RequestConfig getRequest()
    {
        return request;
    }

    @Override
    public CalendarHelper getContext()
    {
        return context;
    }

    @Override
    public CalendarHelper getPrevious()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public CalendarHelper getNext()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public boolean accepts(CalendarHelper date)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public ResultData getRawResult()
    {
        return data;
    }
}
