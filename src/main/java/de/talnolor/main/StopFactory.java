/*
 * Builds StopEntry rows for the stops of one journey section, each carrying the six-slot data
 * Vector described below. createStop handles a stop given by raw values: it picks arrival or
 * departure data, a platform and a parsed delay. createStops walks a section's intermediate stops
 * through Connection and computes each delay from the planned and real-time hhmm values. Both feed
 * createRow, which is the only place the row and its data are assembled. The class holds only
 * static helpers.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.StopEntry;

import java.util.Vector;

/**
 * Makes the stop rows of a journey section. A row shows the stop's name (with its platform as the
 * detail) and carries as data a Vector: [0] name (String), [1] delay in minutes (Integer),
 * [2] the stop's time on the connection's date (CalendarHelper, null when the stop has no time),
 * [3] station id (Integer, 0 when unknown), [4] section index (Integer), [5] time as hhmm
 * (Integer, -1 when none).
 */
public class StopFactory
{
    /**
     * Private so the class is never instantiated.
     */
    private StopFactory()
    {
    }

    /**
     * A stop of the section's journey. Its time is the departure time; the arrival time is taken
     * for the last stop, for the section's destination (eva equal to arrStationId, unless first)
     * and for a stop without departure. The delays come as text ("+3", "-1", "", "cancel"); a text
     * that is not a number counts as 0.
     */
    public static StopEntry createStop(AppContext appContext, int eva, String name, int arrTime,
                                       int depTime, String arrDelayText, String depDelayText,
                                       String arrPlatform, String arrRealtimePlatform,
                                       String depPlatform, int depStationId, int arrStationId,
                                       Connection connection, int section, boolean first,
                                       boolean last)
    {
        // The first stop uses departure data unless it is also the last. For example, a first stop
        // with depTime 830 uses departure, while a middle stop with depTime -1 uses arrival.
        boolean arrival = last || (!first && (depTime < 0 || eva == arrStationId));
        String platform;
        if (arrival)
        {
            // On arrival the real-time platform is preferred and the planned one is the fallback.
            platform = isGiven(arrRealtimePlatform) ? arrRealtimePlatform : arrPlatform;
        }
        else
        {
            // The departure side has no real-time platform, so the planned one is always used.
            platform = depPlatform;
        }
        // The delay text of the same side as the time is parsed, so "+3" gives 3, "-1" gives -1
        // and "cancel" gives 0.
        return createRow(appContext, eva, name, arrival ? arrTime : depTime,
                         parseDelay(arrival ? arrDelayText : depDelayText), platform, connection,
                         section);
    }

    /**
     * The rows of the intermediate stops of one section, in the order of its geo points.
     */
    public static Vector<StopEntry> createStops(AppContext appContext, Connection connection, int section)
    {
        Vector<StopEntry> rows = new Vector<StopEntry>();
        // Stops are read in index order from 0 up to the section's intermediate stop count.
        for (int stop = 0; stop < connection.getIntermediateStopCount(section); stop++)
        {
            // Departure times are used when the planned departure exists (it is not negative);
            // otherwise the arrival times are used.
            boolean departure = connection.getStopTime(section, stop, false, true) >= 0;
            int time = connection.getStopTime(section, stop, false, departure);
            int realtime = connection.getStopTime(section, stop, true, departure);
            // The delay is computed only when both times exist. For example, planned 2358 and real
            // 2403 give 1443 - 1438 = 5.
            int delay = (time >= 0 && realtime >= 0) ? minutes(realtime) - minutes(time) : 0;
            // Intermediate stops get station id 0 and no platform, so their rows never show a
            // detail.
            rows.addElement(createRow(appContext, 0, connection.getStopName(section, stop), time,
                                      delay, null, connection, section));
        }
        return rows;
    }

    /**
     * The slot order of the data Vector is fixed, and readers of rows from both builders depend on
     * it.
     */
    private static StopEntry createRow(AppContext appContext, int stationId, String name, int time,
                                       int delay, String platform, Connection connection,
                                       int section)
    {
        StopEntry row = new StopEntry(appContext, name);
        if (isGiven(platform))
        {
            row.setDetail(platform);
        }
        Vector<Object> data = new Vector<Object>();
        data.addElement(name);
        data.addElement(Integer.valueOf(delay));
        // The full date and time is built only when the stop has a time and a connection is given;
        // otherwise slot 2 is null.
        data.addElement((time >= 0 && connection != null) ? CalendarHelper.combine(connection.getDate(), time) : null);
        data.addElement(Integer.valueOf(stationId));
        data.addElement(Integer.valueOf(section));
        // Slot 5 keeps the raw time, so -1 here matches a null in slot 2.
        data.addElement(Integer.valueOf(time));
        row.setData(data);
        return row;
    }

    /** A platform is given unless it is null, empty or "---". */
    private static boolean isGiven(String platform)
    {
        return platform != null && platform.length() > 0 && !platform.equals("---");
    }

    private static int parseDelay(String text)
    {
        // A missing delay text counts as no delay.
        if (text == null)
        {
            return 0;
        }
        String value = text.trim();
        // Only one leading "+" is removed, because Integer.parseInt would not accept the sign text
        // as given.
        if (value.startsWith("+"))
        {
            value = value.substring(1);
        }
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            // Empty or non-numeric texts such as "" or "cancel" end up here and give 0.
            return 0;
        }
    }

    /** hhmm (hours may pass 24) to minutes, e.g. 2630 gives 1590. */
    private static int minutes(int time)
    {
        // For example 2630 gives 26 * 60 + 30 = 1590. Unlike StringUtil.toMinutes, this reads the
        // hhmm value plainly and not as a day-coded time.
        return (time / 100) * 60 + time % 100;
    }
}
