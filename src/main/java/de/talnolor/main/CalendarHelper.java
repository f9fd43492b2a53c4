/*
 * Local-time calendar, in the default time zone, with conversions between day numbers, coded times
 * and text. Day numbers are worked out through a separate UTC calendar, where each day is exactly
 * MILLIS_PER_DAY long, so daylight-saving shifts in the local zone can't move a date. Only year,
 * month and day are carried between the two calendars. Formatting uses Locale.ROOT so the digits
 * don't depend on the device locale.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A point in local time. Dates are also counted as day numbers: days since Monday 1970-01-05, so
 * day number % 7 is the weekday with 0 = Monday. Times are coded as days * 2400 + hhmm.
 */
public class CalendarHelper extends GregorianCalendar
{
    /** Days from 1970-01-01 to day 0, the Monday 1970-01-05. */
    private static final int EPOCH_OFFSET = 4;
    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    /**
     * Now.
     */
    public CalendarHelper()
    {
        super();
    }

    /**
     * The day number plus the coded time, e.g. (day, 2630) is 02:30 on the day after day.
     */
    public static CalendarHelper combine(int dayNumber, int time)
    {
        CalendarHelper result = new CalendarHelper();
        // clear() drops the current time that the constructor set, so seconds and milliseconds end
        // up 0.
        result.clear();
        // The date is laid out in UTC, where every day has the same length, and copied over.
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        // Whole days in time are moved into the date before UTC lays it out. For example,
        // combine(10, 945) gives (10 + 0 + 4) days, which is 1970-01-15.
        utc.setTimeInMillis((dayNumber + time / 2400 + EPOCH_OFFSET) * MILLIS_PER_DAY);
        // The hour comes from the hundreds and the minute from the last two digits, so 945 gives 9
        // and 45.
        result.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
                (time % 2400) / 100, time % 100, 0);
        return result;
    }

    /**
     * Midnight of a "yyyy-MM-dd" date. Other text throws NumberFormatException.
     */
    public static CalendarHelper parse(String date)
    {
        String[] parts = StringUtil.split(date.trim(), "-");
        if (parts.length != 3)
            throw new NumberFormatException("not a yyyy-MM-dd date: " + date);
        CalendarHelper result = new CalendarHelper();
        result.clear();
        // Calendar months count from 0, hence the -1. A day or month out of range is rolled over
        // by the lenient calendar rather than rejected.
        result.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]), 0, 0, 0);
        return result;
    }

    /**
     * Days since Monday 1970-01-05 of this local date.
     */
    public int getDayNumber()
    {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH));
        // floorDiv rounds down, so dates before day 0 come out negative. For example, 1970-01-05
        // is 4 days of millis and gives 0, while 1970-01-01 gives -4.
        return (int) Math.floorDiv(utc.getTimeInMillis(), MILLIS_PER_DAY) - EPOCH_OFFSET;
    }

    /**
     * Minutes since 00:00 of day 0, in local time.
     */
    public int getTimestamp()
    {
        // Unlike the hhmm coding, this counts minutes: day 1 at 02:30 is 1440 + 150 = 1590.
        return getDayNumber() * 1440 + get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE);
    }

    public long getTimeMillis()
    {
        return getTimeInMillis();
    }

    /**
     * "yyyy-MM-dd".
     */
    public String getDateString()
    {
        return String.format(Locale.ROOT, "%04d-%02d-%02d", get(Calendar.YEAR), get(Calendar.MONTH) + 1,
                get(Calendar.DAY_OF_MONTH));
    }

    /**
     * "HH:mm", or "HH:mm:ss" with seconds.
     */
    public String formatTime(boolean withSeconds)
    {
        String time = String.format(Locale.ROOT, "%02d:%02d", get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE));
        return withSeconds ? time + String.format(Locale.ROOT, ":%02d", get(Calendar.SECOND)) : time;
    }

    /**
     * "dd.MM.yyyy", the date form of the live map server.
     */
    public String formatDate(AppContext context)
    {
        return String.format(Locale.ROOT, "%02d.%02d.%04d", get(Calendar.DAY_OF_MONTH), get(Calendar.MONTH) + 1,
                get(Calendar.YEAR));
    }
}
