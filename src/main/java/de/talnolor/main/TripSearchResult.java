/*
 * Collects the trip-search results out of an HCI response and exposes their connections as one
 * indexed list. The constructor accepts only HCIResult data, keeps every trip-search frame in
 * response order, wraps each outgoing connection as a TripConnection, and sorts the combined list
 * by first-stop time for departure requests and by last-stop time otherwise. getContextScroll
 * reads the forward context from the last trip search and the backward context from the first.
 */
package de.talnolor.main;

import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_TripSearch;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class TripSearchResult implements SearchResult
{
    private Comparator<Connection> byDeparture =
        new ConnectionDepartureComparator(this);
    private Comparator<Connection> byArrival =
        new ConnectionArrivalComparator(this);
    private RequestConfig request;
    private HCIResult result;
    private CalendarHelper context;

    /** the trip search results contained in the response */
    private List<HCIServiceResult_TripSearch> tripSearches;
    /** all connections of all trip search results */
    private List<Connection> connections;

    public TripSearchResult(RequestConfig request,
                            ResultData result,
                            CalendarHelper context)
    {
        // Any result type other than HCIResult is rejected with IllegalArgumentException.
        if (!(result instanceof HCIResult))
            throw new IllegalArgumentException("no hci data format");
        // A new RequestConfig is built from the caller's data and options, rather than keeping the
        // caller's instance.
        this.request = new RequestConfig(request.getData());
        this.request.setOptions(request.getOptions());
        this.result = (HCIResult)result;
        this.context = context;
        this.tripSearches = new LinkedList<HCIServiceResult_TripSearch>();
        this.connections = new LinkedList<Connection>();

        if (this.result.getSvcResL().size() > 0)
        {
            for (HCIServiceResultFrame frame : this.result.getSvcResL())
            {
                // Frames whose result is not a trip search are skipped.
                if (frame.getRes() instanceof HCIServiceResult_TripSearch)
                {
                    tripSearches.add((HCIServiceResult_TripSearch)frame.getRes());
                    // One TripConnection is created per index of the frame's outConL.
                    for (int i = 0; i < ((HCIServiceResult_TripSearch)frame.getRes()).getOutConL().size(); ++i)
                        connections.add(new TripConnection((HCIServiceResult_TripSearch)frame.getRes(), i));
                }
            }
        }

        // Collections.sort is stable, so connections with equal times keep their response order.
        Collections.sort(this.connections, (this.request.isDeparture()) ? this.byDeparture : this.byArrival);
    }

    public String getContextScroll(boolean forward)
    {
        // With no trip searches in the response, get on the empty list throws
        // IndexOutOfBoundsException.
        return (forward)
            ? this.tripSearches.get(this.tripSearches.size() -1).getOutCtxScrF()
            : this.tripSearches.get(0).getOutCtxScrB();
    }

    @Override
    public Connection getConnection(int index)
    {
        return this.connections.get(index);
    }

    @Override
    public CalendarHelper getPrevious()
    {
        return null;
    }

    @Override
    public int size()
    {
        return connections.size();
    }

    @Override
    public CalendarHelper getNext()
    {
        return null;
    }

    @Override
    public RequestConfig getRequest()
    {
        return this.request;
    }

    @Override
    public CalendarHelper getContext()
    {
        return this.context;
    }

    @Override
    public boolean accepts(CalendarHelper date)
    {
        return false;
    }

    @Override
    public ResultData getRawResult()
    {
        return this.result;
    }
}
