package de.talnolor.main;

import java.util.Comparator;

/**
 * Compares connections by the time of their first stop.
 */
class ConnectionDepartureComparator implements Comparator
{
    /** the list comparator owner */
    final TripSearchResult owner;

    /**
     * Creates a connection comparator.
     * 
     * @param owner list owner
     */
    ConnectionDepartureComparator(TripSearchResult owner)
    {
        this.owner = owner;
    }

    /**
     * Casts objects to connections to be a valid comparator for
     * sorting of the list.
     *
     * @param o1 first comparative object
     * @param o2 second comparative object
     * @return difference of the first times
     */
    @Override
    public int compare(Object o1, Object o2)
    {
        // The raw Comparator casts, so any element that is not a Connection throws
        // ClassCastException.
        return compareFirst((Connection)o1, (Connection)o2);
    }

    /**
     * Compares the first times of two connections
     *
     * @param first connection to compare to another connection
     * @param second other connection
     * @return difference of the first times
     */
    public int compareFirst(Connection first, Connection second)
    {
        // Combines the connection date with the first time. An earlier departure gives a negative
        // result and sorts first. The sign is right only while the difference fits in an int.
        CalendarHelper firstCal, secondCal;
        firstCal = CalendarHelper.combine(first.getDate(), first.getTime(0));
        secondCal =
            CalendarHelper.combine(second.getDate(), second.getTime(0));
        return firstCal.getTimestamp() - secondCal.getTimestamp();
    }

}
