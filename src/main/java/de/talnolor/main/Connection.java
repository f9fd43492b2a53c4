/*
 * Base class that turns a subclass's per-section answers into what screens need: paired times,
 * change counts, product categories, platform changes and message walks. It also holds caches for
 * data loaded after the connection, kept in Hashtables keyed by section number. Stop rows, their
 * coordinates and the origin and destination indexes together define the intermediate stops, and
 * the geo points here are just those stops. Polylines and geo details share the rule that their
 * last element is an index range. Cached data changes only through the setters, and clearStops
 * drops stop data while leaving polylines, geo details and route sections in place.
 */
package de.talnolor.main;

import de.talnolor.framework.StopEntry;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One connection or journey: a row of sections, each with its departure, arrival, product and
 * stops. Subclasses answer from their own data; this class keeps what is loaded later per section
 * (stops, polylines, geo details, route sections) and gives neutral answers where only a subclass
 * knows. Section kinds: 2 journey, 1 individual transport with route, 3 transfer or walk without
 * route, 0 other. Times are hhmm values, -1 when absent.
 */
public abstract class Connection
{
    /** Stop rows per section, as set by setStops. */
    private Hashtable<Integer, Vector<StopEntry>> stops = new Hashtable<Integer, Vector<StopEntry>>();
    /** Stop coordinates per section, entry n belonging to stop row n (an entry may be null). */
    private Hashtable<Integer, Vector<int[]>> stopCoordinates = new Hashtable<Integer, Vector<int[]>>();
    /** Per section, the index of the first stop row after the section's origin. */
    private Hashtable<Integer, Integer> originIndexes = new Hashtable<Integer, Integer>();
    /** Per section, the index of the last stop row before the section's destination. */
    private Hashtable<Integer, Integer> destinationIndexes = new Hashtable<Integer, Integer>();
    /** Cached polylines per section; the last element holds the index range {first, last}. */
    private Hashtable<Integer, Vector<int[]>> polylines = new Hashtable<Integer, Vector<int[]>>();
    /** Geo details per section, ending with the index range {first, last} like a polyline. */
    private Hashtable<Integer, Vector<int[]>> geoDetails = new Hashtable<Integer, Vector<int[]>>();
    /** Route sections (path segments and points) per section. */
    private Hashtable<Integer, RouteSections> routeSections = new Hashtable<Integer, RouteSections>();

    /**
     * getTimeCount and getChangeCount rely on this count; sections are numbered from 0.
     */
    public abstract int getSectionCount();

    /** The day number of the connection's date. */
    public abstract int getDate();

    public abstract int getDepartureTime(int section);

    public abstract int getArrivalTime(int section);

    public abstract String getDepartureName(int section);

    public abstract String getArrivalName(int section);

    /**
     * getChangeCount, getProductCategory and isIndividualOnly treat only kind 2 as a journey.
     */
    public abstract int getSectionKind(int section);

    public abstract String getProductName(int section);

    public abstract String getJourneyId(int section);

    /**
     * Two times per section: time 2k is the departure of section k, time 2k + 1 its arrival.
     */
    public int getTimeCount()
    {
        return 2 * getSectionCount();
    }

    public int getTime(int index)
    {
        // Even indexes are departures and odd ones arrivals, so index 3 is the arrival of section
        // 1 and getTime(getTimeCount() - 1) is the final arrival.
        return (index % 2 == 0) ? getDepartureTime(index / 2) : getArrivalTime(index / 2);
    }

    /**
     * Walks all messages: global ids (below 100) first, then journey ids (100 and up). 0 starts the
     * walk, and 0 comes back when there is no further message.
     */
    public int getNextAnyMessageId(int id)
    {
        int nextId = 0;
        // A global id stays in the global walk; only when that walk ends with 0 does the search
        // move on to journey messages.
        if (id < 100)
        {
            nextId = getNextMessageId(id, true);
        }
        if (nextId == 0)
        {
            // Leaving the global walk starts the journey walk from 0, its beginning, while a
            // journey id continues from itself. For example, with no global message after 7,
            // getNextAnyMessageId(7) returns the first journey message.
            nextId = getNextMessageId(id < 100 ? 0 : id, false);
        }
        return nextId;
    }

    public int getNextMessageId(int id, boolean global)
    {
        // Neutral default: 0 ends every walk, so a connection without messages yields none.
        return 0;
    }

    public String getMessageHead(int id)
    {
        return null;
    }

    public String getMessageText(int id)
    {
        return null;
    }

    public String getMessageHimId(int id)
    {
        return null;
    }

    public int getMessageSectionIndex(int id)
    {
        return -1;
    }

    public String getMessageIcon(int id)
    {
        return null;
    }

    public String getMessagePriority(int id)
    {
        return null;
    }

    public String getMessageTitle(int id)
    {
        return null;
    }

    /** 2 has alternatives, 1 is an alternative, 0 neither. */
    public int getAlternativeState()
    {
        return 0;
    }

    /** -2 cancelled, 5 not reachable, 0 normal. */
    public int getStatus()
    {
        return 0;
    }

    public int getBadSectionIndex()
    {
        return -1;
    }

    public boolean hasRealtimeInfo()
    {
        return false;
    }

    public String getSectionIcon(int section)
    {
        return null;
    }

    public String getProductNameOrEmpty(int section)
    {
        String name = getProductName(section);
        // Lets callers append or split the name without a null check.
        return (name == null) ? "" : name;
    }

    public int getDuration()
    {
        return -1;
    }

    public int getRealtimeTime(int section, boolean departure)
    {
        return -1;
    }

    public String getServiceDaysText()
    {
        return "";
    }

    /** One change between each two journey sections. */
    public int getChangeCount()
    {
        int journeys = 0;
        for (int section = 0; section < getSectionCount(); section++)
        {
            if (getSectionKind(section) == 2)
            {
                journeys++;
            }
        }
        // max keeps a connection without journeys at 0 rather than -1. For example, three journey
        // sections give 2 changes, and walks between them don't count.
        return Math.max(journeys - 1, 0);
    }

    public String getDirection(int section)
    {
        return null;
    }

    public int getAttributeCount(int section)
    {
        return 0;
    }

    public String getAttribute(int section, int index)
    {
        return null;
    }

    public String getDeparturePlatform(int section)
    {
        return "---";
    }

    public String getArrivalPlatform(int section)
    {
        return "---";
    }

    public String getRealtimePlatform(int section, boolean departure)
    {
        return "---";
    }

    /**
     * A real-time platform that is given ("---" and "" are not) and differs from the scheduled one.
     */
    public boolean isPlatformChanged(int section, boolean departure)
    {
        String realtime = getRealtimePlatform(section, departure);
        String scheduled = departure ? getDeparturePlatform(section) : getArrivalPlatform(section);
        // The scheduled platform is compared as given, so real-time "5" against scheduled "4" is a
        // change, and so is real-time "4" against a scheduled "---". A real-time "---" never is.
        return realtime != null && realtime.length() > 0 && !realtime.equals("---")
            && !realtime.equals(scheduled);
    }

    /** Only journey sections have a category. */
    public String getProductCategory(int section)
    {
        // Non-journey sections give null. A journey without a product name goes through as "" and
        // gets the category "".
        return (getSectionKind(section) == 2) ? getCategoryForProduct(getProductNameOrEmpty(section)) : null;
    }

    /**
     * The category of a product name is its first word, e.g. "ICE" for "ICE 123", or the letters
     * before the first digit when there is no space ("S" for "S1").
     */
    public String getCategoryForProduct(String productName)
    {
        if (productName == null)
        {
            return null;
        }
        // Trimming first keeps a leading space from ending the category before its first word.
        String name = productName.trim();
        int end = name.indexOf(' ');
        if (end < 0)
        {
            end = 0;
            while (end < name.length() && !Character.isDigit(name.charAt(end)))
            {
                end++;
            }
            // A name starting with a digit, e.g. "123", would give an empty category, so the whole
            // name is used. A name without digits, e.g. "Bus", runs to its end and stays whole.
            if (end == 0)
            {
                end = name.length();
            }
        }
        return name.substring(0, end);
    }

    public String getProductClass(int section)
    {
        return null;
    }

    public boolean hasJourneyStops()
    {
        return false;
    }

    public int getDepartureStationId(int section)
    {
        return -1;
    }

    public int getArrivalStationId(int section)
    {
        return -1;
    }

    public int getSectionDurationMinutes(int section)
    {
        return -1;
    }

    public Hashtable<String, String> getGisRoutingParams(int section)
    {
        return null;
    }

    /** 1 walk, 2 bike, 3 car, 0 none. */
    public int getIndividualTransportType(int section)
    {
        return 0;
    }

    public int getConnectionTransportType()
    {
        return 0;
    }

    public double getCo2()
    {
        return -1.0D;
    }

    public TariffData getTariff()
    {
        return null;
    }

    public String getServiceDaysBits()
    {
        return null;
    }

    public String getPeriodDate(boolean begin)
    {
        return null;
    }

    public String getConnectionId()
    {
        return null;
    }

    /** 1, 2 and 3 ask the section server for the complete connection; 0 for one section. */
    public int getConnectionType()
    {
        return 0;
    }

    /** "<checksum>_<version>" of a server plan; null when the connection has none. */
    public String getChecksumVersion()
    {
        return null;
    }

    public boolean isSectionHidden(int section)
    {
        return false;
    }

    /** A single section that is not a journey. */
    public boolean isIndividualOnly()
    {
        // For example, a single walk section is individual only, while one journey section, or two
        // walks, are not.
        return getSectionCount() == 1 && getSectionKind(0) != 2;
    }

    /** 0 means no distance is known. */
    public int getSectionDistance(int section)
    {
        return 0;
    }

    /** 32 when boarding is not allowed, 16 when alighting is not allowed. */
    public int getStopBoardingFlags(int section, int stop, boolean realtime)
    {
        return 0;
    }

    public int getSectionBoardingFlags(int section)
    {
        return 0;
    }

    /** Orders journey rows; a plain connection has no order of its own. */
    public int getSortKey()
    {
        return 0;
    }

    public int getStatusCount(int section)
    {
        return 0;
    }

    /** Delay in minutes, 0 when on time or unknown. */
    public int getDepartureDelay(int section)
    {
        return 0;
    }

    public int getArrivalDelay(int section)
    {
        return 0;
    }

    public void clearStops()
    {
        // The origin and destination indexes point into the stop rows, so they are dropped
        // together with them.
        stops.clear();
        stopCoordinates.clear();
        originIndexes.clear();
        destinationIndexes.clear();
    }

    /**
     * Sets all stop rows of the section's journey and their coordinates (entry n of coordinates
     * belongs to row n). The section's own part is given by setOriginIndex and setDestinationIndex.
     */
    public void setStops(Vector<StopEntry> stops, Vector<int[]> coordinates, int section)
    {
        // The rows replace any earlier rows of the section. Origin and destination indexes set
        // before are kept and must still fit the new rows.
        this.stops.put(Integer.valueOf(section), stops);
        if (coordinates != null)
        {
            this.stopCoordinates.put(Integer.valueOf(section), coordinates);
        }
        else
        {
            // Hashtable holds no null values, so missing coordinates remove the entry, and
            // getStoredCoordinates then answers {0, 0}.
            this.stopCoordinates.remove(Integer.valueOf(section));
        }
    }

    /** The index of the first stop row after the section's origin, -1 when not known. */
    public void setOriginIndex(int index, int section)
    {
        // Stored unchecked; getIntermediateStopCount treats a negative origin, or a destination
        // before it, as no stops.
        originIndexes.put(Integer.valueOf(section), Integer.valueOf(index));
    }

    /** The index of the last stop row before the section's destination, -1 when not known. */
    public void setDestinationIndex(int index, int section)
    {
        destinationIndexes.put(Integer.valueOf(section), Integer.valueOf(index));
    }

    /** The stop rows set for the section, or null. */
    public Vector<StopEntry> getStops(int section)
    {
        return stops.get(Integer.valueOf(section));
    }

    /** The index of the first stop row after the section's origin, -1 when not known. */
    public int getOriginIndex(int section)
    {
        Integer index = originIndexes.get(Integer.valueOf(section));
        // An unset section reads as -1, the same as an explicit unknown.
        return (index == null) ? -1 : index.intValue();
    }

    /** The index of the last stop row before the section's destination, -1 when not known. */
    public int getDestinationIndex(int section)
    {
        Integer index = destinationIndexes.get(Integer.valueOf(section));
        return (index == null) ? -1 : index.intValue();
    }

    /** The stops between origin and destination, counted from the stop rows set for the section. */
    public int getIntermediateStopCount(int section)
    {
        int origin = getOriginIndex(section);
        int destination = getDestinationIndex(section);
        // No rows, an unknown origin, or a destination before the origin all count as no
        // intermediate stops. The count is not checked against the number of rows here.
        if (getStops(section) == null || origin < 0 || destination < origin)
        {
            return 0;
        }
        // Both ends are inclusive: origin 2 and destination 5 give rows 2 to 5, which is 4 stops.
        return destination - origin + 1;
    }

    public int getStopTime(int section, int stop, boolean realtime, boolean departure)
    {
        return -1;
    }

    /** The name (data element 0) of intermediate stop number stop, or null. */
    public String getStopName(int section, int stop)
    {
        Vector<StopEntry> rows = getStops(section);
        // Stop numbers count from the origin index, so with origin 2, stop 0 is row 2.
        int index = getOriginIndex(section) + stop;
        // The row-size check is needed because the stop count is not bounded by the number of
        // rows.
        if (rows == null || stop < 0 || stop >= getIntermediateStopCount(section) || index >= rows.size())
        {
            return null;
        }
        Object data = rows.elementAt(index).getData();
        // The name is element 0 of a Vector held as the row's data, cast to String. Other data, or
        // an empty Vector, gives null.
        return (data instanceof Vector && ((Vector<?>) data).size() > 0) ? (String) ((Vector<?>) data).elementAt(0) : null;
    }

    /** Coordinates {x, y} of intermediate stop number stop, {0, 0} when not known. */
    public int[] getStopCoordinates(int section, int stop)
    {
        if (stop < 0 || stop >= getIntermediateStopCount(section))
        {
            return new int[2];
        }
        // Same numbering as getStopName: stop n reads the coordinates of row origin + n.
        return getStoredCoordinates(section, getOriginIndex(section) + stop);
    }

    /** Taken from the stop row before the first intermediate stop, {0, 0} when not known. */
    public int[] getDepartureCoordinates(int section)
    {
        // With the origin unknown (-1) the index becomes -2, which getStoredCoordinates answers
        // with {0, 0}.
        return getStoredCoordinates(section, getOriginIndex(section) - 1);
    }

    /** Taken from the stop row after the last intermediate stop, {0, 0} when not known. */
    public int[] getArrivalCoordinates(int section)
    {
        int destination = getDestinationIndex(section);
        // An unknown destination stays -1 instead of becoming 0, which would read the first row's
        // coordinates.
        return getStoredCoordinates(section, destination < 0 ? -1 : destination + 1);
    }

    private int[] getStoredCoordinates(int section, int index)
    {
        Vector<int[]> coordinates = stopCoordinates.get(Integer.valueOf(section));
        // Every missing or out-of-range case gives a fresh {0, 0} array. A found entry is returned
        // as stored, so changing it changes the cache.
        if (coordinates == null || index < 0 || index >= coordinates.size() || coordinates.elementAt(index) == null)
        {
            return new int[2];
        }
        return coordinates.elementAt(index);
    }

    /** Keeps the route sections of a section (its path segments and points). */
    public void setRouteSections(RouteSections sections, int section)
    {
        // Hashtable can't hold null, so null clears the section's route instead.
        if (sections == null)
        {
            routeSections.remove(Integer.valueOf(section));
        }
        else
        {
            routeSections.put(Integer.valueOf(section), sections);
        }
    }

    public int getRoutePointCount(int section)
    {
        RouteSections sections = routeSections.get(Integer.valueOf(section));
        return (sections == null) ? 0 : sections.getKoordCount();
    }

    public int[] getRoutePoint(int section, int index)
    {
        RouteSections sections = routeSections.get(Integer.valueOf(section));
        // A missing route, or an index past the last point, gives a fresh {0, 0}.
        return (sections == null || index >= sections.getKoordCount()) ? new int[2] : sections.getKoord(index);
    }

    public int getRouteSegmentCount(int section)
    {
        RouteSections sections = routeSections.get(Integer.valueOf(section));
        return (sections == null) ? 0 : sections.getSegmentCount();
    }

    private RouteSegment getRouteSegment(int section, int index)
    {
        RouteSections sections = routeSections.get(Integer.valueOf(section));
        // Same bounds rule as getRoutePoint; null lets the text getters fall back to "".
        return (sections == null || index >= sections.getSegmentCount()) ? null : sections.getSegment(index);
    }

    /** The manoeuvre text of a segment, "" when there is none. */
    public String getRouteSegmentText(int section, int index)
    {
        RouteSegment segment = getRouteSegment(section, index);
        return (segment == null || segment.getText2() == null) ? "" : segment.getText2();
    }

    /** The street name of a segment, "" when there is none. */
    public String getRouteSegmentName(int section, int index)
    {
        RouteSegment segment = getRouteSegment(section, index);
        return (segment == null || segment.getText1() == null) ? "" : segment.getText1();
    }

    public String getRouteSegmentIcon(int section, int index)
    {
        RouteSegment segment = getRouteSegment(section, index);
        return (segment == null || segment.getIcon() == null) ? "" : segment.getIcon();
    }

    /** The length of a segment, -1 when not known. */
    public int getRouteSegmentLength(int section, int index)
    {
        RouteSegment segment = getRouteSegment(section, index);
        // The value is read from the segment's path index; -1 comes only when there is no such
        // segment.
        return (segment == null) ? -1 : segment.getPathIndex();
    }

    /**
     * The section's polyline of {x, y} or {x, y, 1} (1 marks a stop) points, followed by the index
     * range {first, last}. Only a cached polyline is known here: with cached false, or when none was
     * set, the result is null.
     */
    public Vector<int[]> getPolyline(int section, boolean cached)
    {
        // Callers pass true to read what setPolyline stored, as getGeoStartIndex and
        // getGeoEndIndex do.
        return cached ? polylines.get(Integer.valueOf(section)) : null;
    }

    /** Caches the section's polyline, as read back by getPolyline(section, true). */
    public void setPolyline(Vector<int[]> polyline, int section)
    {
        if (polyline == null)
        {
            polylines.remove(Integer.valueOf(section));
        }
        else
        {
            // The vector is kept as given, range element included; the index getters read that
            // last element.
            polylines.put(Integer.valueOf(section), polyline);
        }
    }

    /** The first point index of the section's polyline, from its index range; 0 without one. */
    public int getGeoStartIndex(int section)
    {
        int[] range = getRange(getPolyline(section, true));
        // For example, a polyline ending with {3, 17} gives start 3 and end 17. Without a range,
        // start 0 and end -1 make a loop from start to end run zero times.
        return (range == null) ? 0 : range[0];
    }

    /** The last point index of the section's polyline, from its index range; -1 without one. */
    public int getGeoEndIndex(int section)
    {
        int[] range = getRange(getPolyline(section, true));
        return (range == null) ? -1 : range[1];
    }

    /** Geo details are kept once per section, whatever detail level they were loaded for. */
    public Vector<int[]> getGeoDetails(int section, boolean detailed)
    {
        // detailed is not used: one entry per section answers both levels.
        return geoDetails.get(Integer.valueOf(section));
    }

    public void setGeoDetails(Vector<int[]> details, int section)
    {
        // As with the other caches, null removes the entry because Hashtable holds no null values.
        if (details == null)
        {
            geoDetails.remove(Integer.valueOf(section));
        }
        else
        {
            geoDetails.put(Integer.valueOf(section), details);
        }
    }

    /** The first point index of the section's geo details, from their index range; 0 without. */
    public int getDetailStartIndex(int section)
    {
        int[] range = getRange(getGeoDetails(section, false));
        return (range == null) ? 0 : range[0];
    }

    /** The last point index of the section's geo details, from their index range; -1 without. */
    public int getDetailEndIndex(int section)
    {
        int[] range = getRange(getGeoDetails(section, false));
        return (range == null) ? -1 : range[1];
    }

    private static int[] getRange(Vector<int[]> points)
    {
        if (points == null || points.isEmpty())
        {
            return null;
        }
        // The range is the last element by convention. An element shorter than two values counts
        // as no range, so start and end fall back to their defaults.
        int[] range = points.lastElement();
        return (range == null || range.length < 2) ? null : range;
    }

    /**
     * Whether the sections have geo points: here every section has them, its intermediate stops,
     * in the order of the rows of StopFactory.createStops.
     */
    public boolean hasGeoPoints()
    {
        // Always true, so callers read geo points from the stop data, even when no stops are set
        // and the count is 0.
        return true;
    }

    public int getGeoPointCount(int section)
    {
        // With no stop rows or unknown indexes this is 0, by the rules of
        // getIntermediateStopCount.
        return getIntermediateStopCount(section);
    }

    /** Coordinates {x, y} of the geo point, {0, 0} when not known. */
    public int[] getGeoPoint(int section, int index)
    {
        // Index n is intermediate stop n, so the bounds check and {0, 0} default of
        // getStopCoordinates apply.
        return getStopCoordinates(section, index);
    }

    /** The stop a geo point belongs to, -1 for none. */
    public int getGeoPointStopIndex(int section, int index, boolean realtime, boolean departure)
    {
        // No point is tied to a stop here, whatever the realtime and departure flags.
        return -1;
    }

    /** Brings a section's data up to date where a connection can; nothing to do here. */
    public void updateSection(int section)
    {
    }
}
