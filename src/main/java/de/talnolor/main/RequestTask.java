package de.talnolor.main;

import de.talnolor.framework.AppContext;

/**
 * Sends a request for one section of a journey in the background and reports to a callback.
 */
public class RequestTask
{
    private AppContext appContext;
    private RequestConfig request;
    private JourneyItem journey;
    private int section;

    public RequestTask(AppContext appContext, RequestConfig request, JourneyItem journey, int section)
    {
        this.appContext = appContext;
        this.request = request;
        this.journey = journey;
        this.section = section;
    }

    public void start(ResultCallback callback)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
