/*
 * Read access to a search outcome: connections by index up to size(), the request, the raw reply,
 * and the current, earlier and later time contexts with a date check.
 */
package de.talnolor.main;

/**
 * The connections found for a request, with the request, the raw answer and the time context
 * for earlier or later searches.
 */
public interface SearchResult
{
    Connection getConnection(int index);

    /** The number of connections. */
    int size();

    RequestConfig getRequest();

    CalendarHelper getContext();

    CalendarHelper getPrevious();

    CalendarHelper getNext();

    boolean accepts(CalendarHelper date);

    ResultData getRawResult();
}
