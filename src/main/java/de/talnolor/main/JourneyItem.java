/*
 * Holds a single journey as a Connection of exactly one section, so board and position rows can be
 * shown and handled like any connection. Every section getter ignores its section argument and
 * returns the stored field, with null platforms shown as "---" and a missing delay shown as 0.
 * There are three constructors: one from a product name only, the full one, and one that copies a
 * section of another connection. Remarks serve as the section's attributes, and HIM messages are
 * kept in a list and addressed by ids counted from their place among the global or the journey
 * messages.
 */
package de.talnolor.main;

import java.util.Hashtable;
import java.util.Vector;

/**
 * One journey as a departure-board row or a vehicle found near a place: a connection of exactly
 * one journey section (section 0). It keeps what the board or position reply gave: the station
 * (or origin) and destination names, product, platforms, times, delay, remarks and HIM messages.
 */
public class JourneyItem extends Connection
{
    private String departureName;
    private String arrivalName;
    private String direction;
    private String productName;
    private String departurePlatform;
    private String arrivalPlatform;
    private String realtimePlatform;
    /**
     * The day value passed to CalendarHelper.combine together with a time in getTime.
     */
    private int date;
    private int departureTime;
    private int arrivalTime;
    /** Delay in minutes; Integer.MIN_VALUE when no real-time data came. */
    private int delay;
    private String serviceDaysText;
    /** Remarks as "code - text", shown as the section's attributes. */
    private Vector<String> remarks = new Vector<String>();
    private String productClass;
    private String icon;
    /**
     * Station ids as the reply gave them; the short constructor leaves the arrival id at 0.
     */
    private int departureStationId;
    private int arrivalStationId;
    private boolean cancelled;
    private String journeyId;
    private boolean journeyDetailsAvailable;
    /**
     * Stays 0 until setDistance is called, so rows without a distance all sort alike.
     */
    private int distance;
    /** HIM message tables (0 head, 1 text, 2 icon, 3 priority, 4 HIM id, 5 "1" when global). */
    private Vector<Hashtable<Integer, String>> himMessages = new Vector<Hashtable<Integer, String>>();

    /**
     * A row known by its product (line) name only, e.g. a vehicle from a position list.
     */
    public JourneyItem(String productName, int date, int departureTime, int arrivalTime,
                       int departureStationId, String direction)
    {
        // No names, platforms or remarks and delay Integer.MIN_VALUE, so the row counts as having
        // no real-time data and its platforms read "---".
        this(null, direction, productName, null, date, departureTime, arrivalTime, null,
             Integer.MIN_VALUE, null, null, null, null, null, null, departureStationId, 0, null, null,
             null, false);
    }

    /**
     * A full row. Platforms may be "---" for none, times are hhmm or -1, delay is in minutes or
     * Integer.MIN_VALUE for no real-time data. destination names where the row is headed; it is
     * also the direction until setDirectionText gives another. The four reference arguments that
     * no caller fills yet (lastStopDeparture, trainNumber, fineInfo, operatorId) are not kept.
     */
    public JourneyItem(String departureName, String destination, String productName,
                       String departurePlatform, int date, int departureTime, int arrivalTime,
                       String realtimePlatform, int delay, String arrivalPlatform,
                       String serviceDaysText, String[] remarks, String productClass,
                       String lastStopDeparture, String icon, int departureStationId,
                       int arrivalStationId, String trainNumber, String fineInfo,
                       String operatorId, boolean cancelled)
    {
        this.departureName = departureName;
        // The destination serves as both the arrival name and the direction.
        this.arrivalName = destination;
        this.direction = destination;
        this.productName = productName;
        this.departurePlatform = departurePlatform;
        this.date = date;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.realtimePlatform = realtimePlatform;
        this.delay = delay;
        this.arrivalPlatform = arrivalPlatform;
        this.serviceDaysText = serviceDaysText;
        // A null array leaves the remark list empty.
        if (remarks != null)
        {
            for (int i = 0; i < remarks.length; i++)
            {
                this.remarks.addElement(remarks[i]);
            }
        }
        this.productClass = productClass;
        this.icon = icon;
        this.departureStationId = departureStationId;
        this.arrivalStationId = arrivalStationId;
        this.cancelled = cancelled;
    }

    /**
     * Takes one section of a connection as a journey row, with its journey id and polyline.
     * Delays come over as minutes (0 when unknown).
     */
    public JourneyItem(Connection source, int section)
    {
        // A source status of -2 becomes cancelled here; the delay comes from the source's
        // departure delay, which is never Integer.MIN_VALUE when unknown, so such a row always
        // counts as having real-time info.
        this(source.getDepartureName(section), source.getArrivalName(section),
             source.getProductName(section), source.getDeparturePlatform(section), source.getDate(),
             source.getDepartureTime(section), source.getArrivalTime(section),
             source.getRealtimePlatform(section, true), source.getDepartureDelay(section),
             source.getArrivalPlatform(section), source.getServiceDaysText(), null,
             source.getProductClass(section), null, source.getSectionIcon(section),
             source.getDepartureStationId(section), source.getArrivalStationId(section), null, null,
             null, source.getStatus() == -2);
        // Replaces the direction that the full constructor set from the arrival name.
        this.direction = source.getDirection(section);
        // The source's attributes become this row's remarks, which the full constructor left empty
        // because it was given null.
        for (int i = 0; i < source.getAttributeCount(section); i++)
        {
            this.remarks.addElement(source.getAttribute(section, i));
        }
        this.journeyId = source.getJourneyId(section);
        // The section's polyline becomes section 0 of this row.
        setPolyline(source.getPolyline(section, true), 0);
    }

    /** A journey row has one section, so section is 0. */
    public void setJourneyId(String journeyId, int section)
    {
        // The section argument is ignored; the one id serves section 0.
        this.journeyId = journeyId;
    }

    @Override
    public String getJourneyId(int section)
    {
        return journeyId;
    }

    public void setJourneyDetailsAvailable(boolean available)
    {
        this.journeyDetailsAvailable = available;
    }

    /** Distance from the place the vehicles were searched around; rows sort by it. */
    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    @Override
    public int getSortKey()
    {
        // Rows sort by distance from the searched place.
        return distance;
    }

    public void setDirectionText(String direction)
    {
        this.direction = direction;
    }

    @Override
    public String getDirection(int section)
    {
        return direction;
    }

    /** Adds a remark "code - text" unless the same one is there already. */
    public void addRemark(String code, String text)
    {
        // The check is on the joined text, so the same code and text added twice are kept once,
        // while the same code with another text is a new remark.
        String remark = code + " - " + text;
        if (!remarks.contains(remark))
        {
            remarks.addElement(remark);
        }
    }

    @Override
    public int getAttributeCount(int section)
    {
        return remarks.size();
    }

    @Override
    public String getAttribute(int section, int index)
    {
        // The section is ignored; an index outside the remark list throws from elementAt.
        return remarks.elementAt(index);
    }

    public void addHimMessage(Hashtable<Integer, String> message)
    {
        himMessages.addElement(message);
    }

    /**
     * Global messages get the ids 11, 12, ... and journey messages 100, 101, ..., both in the order
     * they were added.
     */
    @Override
    public int getNextMessageId(int id, boolean global)
    {
        // With messages [journey, global, journey]: id 0 or 99 gives 100, id 100 gives 101, id 101
        // gives 0; for global, 0 gives 11 and 11 gives 0. So 0 means no further message, and a
        // caller starts below the first id.
        int first = global ? 11 : 100;
        int number = 0;
        for (int i = 0; i < himMessages.size(); i++)
        {
            if (isGlobal(himMessages.elementAt(i)) == global)
            {
                if (first + number > id)
                {
                    return first + number;
                }
                number++;
            }
        }
        return 0;
    }

    private static boolean isGlobal(Hashtable<Integer, String> message)
    {
        // Key 5 holding "1" marks a global message; a missing key counts as a journey message.
        return "1".equals(message.get(Integer.valueOf(5)));
    }

    private String getMessageValue(int id, int key)
    {
        // Reverses the numbering of getNextMessageId: id 101 is the second journey message, id 11
        // the first global one; an id beyond the stored messages gives null.
        boolean global = id < 100;
        int number = id - (global ? 11 : 100);
        for (int i = 0; i < himMessages.size(); i++)
        {
            if (isGlobal(himMessages.elementAt(i)) == global)
            {
                if (number == 0)
                {
                    return himMessages.elementAt(i).get(Integer.valueOf(key));
                }
                number--;
            }
        }
        return null;
    }

    @Override
    public String getMessageHead(int id)
    {
        return getMessageValue(id, 0);
    }

    @Override
    public String getMessageText(int id)
    {
        return getMessageValue(id, 1);
    }

    @Override
    public String getMessageIcon(int id)
    {
        return getMessageValue(id, 2);
    }

    @Override
    public String getMessagePriority(int id)
    {
        return getMessageValue(id, 3);
    }

    @Override
    public String getMessageHimId(int id)
    {
        return getMessageValue(id, 4);
    }

    @Override
    public String getMessageTitle(int id)
    {
        // The title is the same as the head.
        return getMessageHead(id);
    }

    /** Journey messages belong to section 0; global ones to none. */
    @Override
    public int getMessageSectionIndex(int id)
    {
        // Any id from 100 up is a journey message, even one with no stored message behind it.
        return (id >= 100) ? 0 : -1;
    }

    /** The departure time on the row's date, or the arrival time when there is no departure. */
    public CalendarHelper getTime()
    {
        // Negative times mean none: departure -1 with arrival 1430 gives 1430 on the row's date;
        // both negative give null.
        int time = (departureTime >= 0) ? departureTime : arrivalTime;
        return (time < 0) ? null : CalendarHelper.combine(date, time);
    }

    @Override
    public int getSectionCount()
    {
        return 1;
    }

    @Override
    public int getSectionKind(int section)
    {
        return 2;
    }

    @Override
    public int getDate()
    {
        return date;
    }

    @Override
    public int getDepartureTime(int section)
    {
        return departureTime;
    }

    @Override
    public int getArrivalTime(int section)
    {
        return arrivalTime;
    }

    @Override
    public String getDepartureName(int section)
    {
        return departureName;
    }

    @Override
    public String getArrivalName(int section)
    {
        return arrivalName;
    }

    @Override
    public String getProductName(int section)
    {
        return productName;
    }

    @Override
    public String getProductClass(int section)
    {
        return productClass;
    }

    @Override
    public String getSectionIcon(int section)
    {
        return icon;
    }

    @Override
    public String getDeparturePlatform(int section)
    {
        // A missing platform reads the same "---" as one given as "---".
        return (departurePlatform == null) ? "---" : departurePlatform;
    }

    @Override
    public String getArrivalPlatform(int section)
    {
        return (arrivalPlatform == null) ? "---" : arrivalPlatform;
    }

    /** A row has one real-time platform, the one of its board (departure or arrival). */
    @Override
    public String getRealtimePlatform(int section, boolean departure)
    {
        // The departure flag is ignored, since the row keeps only one real-time platform.
        return (realtimePlatform == null) ? "---" : realtimePlatform;
    }

    /** A row has one delay, the one its board or position reply gave. */
    @Override
    public int getDepartureDelay(int section)
    {
        // An unknown delay reads as 0, the same as no delay; hasRealtimeInfo tells the two apart.
        return (delay == Integer.MIN_VALUE) ? 0 : delay;
    }

    @Override
    public int getArrivalDelay(int section)
    {
        return (delay == Integer.MIN_VALUE) ? 0 : delay;
    }

    @Override
    public boolean hasRealtimeInfo()
    {
        // Real-time data counts as present when a delay came, the departure platform changed, or
        // any HIM message was added.
        return delay != Integer.MIN_VALUE || isPlatformChanged(0, true) || !himMessages.isEmpty();
    }

    @Override
    public String getServiceDaysText()
    {
        return (serviceDaysText == null) ? "" : serviceDaysText;
    }

    @Override
    public int getDepartureStationId(int section)
    {
        return departureStationId;
    }

    @Override
    public int getArrivalStationId(int section)
    {
        return arrivalStationId;
    }

    @Override
    public int getStatus()
    {
        // A cancelled row always reports -2; otherwise the status comes from Connection.
        return cancelled ? -2 : super.getStatus();
    }
}
