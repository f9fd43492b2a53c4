/*
 * Loads the journey details for one section when start is called. applyToState runs only when
 * loadJourneyDetails returned true, so a failed load leaves the journey as it was.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.hci.JourneyDetailsRequest;

/**
 * Sends the journey details request for one section of a journey and puts its stops and polyline
 * into the journey; errors go to the callback. It runs on the calling thread, so callers start it
 * in the background.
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
        JourneyDetailsRequest details = new JourneyDetailsRequest(this.appContext);
        // The callback goes to loadJourneyDetails, which reports through it. start itself returns
        // nothing to the caller.
        if (details.loadJourneyDetails(callback, this.journey, this.section))
            details.applyToState(this.journey, this.section);
    }
}
