package de.talnolor.main;

import java.util.Comparator;

/**
 * Compares connections by the time of their last stop.
 */
class ConnectionArrivalComparator implements Comparator
{
    /** the list comparator owner */
    final TripSearchResult owner;

    /**
     * Creates a connection comparator.
     * 
     * @param owner list owner
     */
    ConnectionArrivalComparator(TripSearchResult owner)
    {
        this.owner = owner;
    }

    /**
     * Casts objects to connections to be a valid comparator for
     * sorting of the list.
     *
     * @param o1 first comparative object
     * @param o2 second comparative object
     * @return difference of the last times
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // The raw Comparator casts, so any element that is not a Connection throws
        // ClassCastException.
        return compareLast((Connection)o1, (Connection)o2);
    }

    /**
     * Compares the last times of two connections
     *
     * @param first
     *            connection to compare to another connection
     * @param second
     *            other connection
     * @return difference of the last times
     */
    public int compareLast(Connection first, Connection second)
    {
        CalendarHelper firstCal, secondCal;
        // Uses the last time, at index getTimeCount() - 1, with the connection date. A connection
        // needs at least one time. An earlier arrival gives a negative result, valid while the
        // difference fits in an int.
        firstCal = CalendarHelper.combine(first.getDate(), first.getTime(first.getTimeCount() - 1));
        secondCal =
            CalendarHelper.combine(second.getDate(), second.getTime(second.getTimeCount() - 1));
        return firstCal.getTimestamp() - secondCal.getTimestamp();
    }
}
