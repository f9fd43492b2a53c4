/*
 * Static helpers used across the app. The split/join pair escapes text so any strings survive a
 * round trip. unzip picks GZIP or ZIP by the leading bytes and decodes the content as UTF-8. The
 * time helpers convert coded times (days * 2400 + hhmm) to minutes and back, so differences and
 * delays work across midnight. The map helpers turn a section kind or a location type into a
 * colour or an icon name.
 */
package de.talnolor.main;

import android.util.Base64;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.BitmapLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Text helpers: splitting and joining, decoding and Base64, times coded as
 * days * 2400 + hours * 100 + minutes, delays, and the colours and icons of map items.
 */
public class StringUtil
{
    /** Separator of {@link #join(String[])}; inside a part it is escaped with ESCAPE. */
    private static final char SEPARATOR = ';';
    /**
     * Marks the next character as literal, both for the separator and for itself.
     */
    private static final char ESCAPE = '\\';

    /**
     * Splits at every occurrence of separator, taken literally. Empty parts are kept, so "a::b"
     * gives "a", "", "b". A null text gives null.
     */
    public static String[] split(String text, String separator)
    {
        // Only a null text returns null; an empty text gives one empty part.
        if (text == null)
            return null;
        Vector<String> parts = new Vector<String>();
        int start = 0;
        int next;
        while ((next = text.indexOf(separator, start)) >= 0)
        {
            // Each match ends one part, so a trailing separator adds a final "", for example "a:"
            // gives "a", "".
            parts.addElement(text.substring(start, next));
            start = next + separator.length();
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Joins parts so that {@link #split(String)} gives them back, whatever text they hold. A null
     * part comes back as "".
     */
    public static String join(String[] parts)
    {
        // An empty array gives "", which split(String) reads back as one empty part.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
                result.append(SEPARATOR);
            String part = parts[i] == null ? "" : parts[i];
            for (int c = 0; c < part.length(); c++)
            {
                char ch = part.charAt(c);
                // Escaping both special characters keeps the output unambiguous; for example the
                // parts "a;b" and "" join to "a\;b;".
                if (ch == SEPARATOR || ch == ESCAPE)
                    result.append(ESCAPE);
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * The inverse of {@link #join(String[])}.
     */
    public static String[] split(String joined)
    {
        Vector<String> parts = new Vector<String>();
        StringBuilder part = new StringBuilder();
        for (int c = 0; c < joined.length(); c++)
        {
            char ch = joined.charAt(c);
            // An escape copies the next character literally and skips it; a lone escape at the
            // very end is kept as an ordinary character.
            if (ch == ESCAPE && c + 1 < joined.length())
                part.append(joined.charAt(++c));
            else if (ch == SEPARATOR)
            {
                // The separator closes a part, so "a\;b;" gives "a;b" and "".
                parts.addElement(part.toString());
                part.setLength(0);
            }
            else
                part.append(ch);
        }
        // The last part is always added, which also covers an input with no separator.
        parts.addElement(part.toString());
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * Splits text into lines at "\n", "\r\n" or "\r".
     */
    public static String[] splitLines(String text)
    {
        // "\r\n" is listed first so that it counts as one break, and the limit -1 keeps trailing
        // empty lines, so "a\n" gives "a", "".
        return text.split("\r\n|\r|\n", -1);
    }

    /**
     * Unpacks GZIP data, or the first entry of ZIP data, as UTF-8 text. Data that is neither
     * throws TalnolorException.
     */
    public static String unzip(byte[] data)
    {
        try
        {
            InputStream in;
            // Bytes are signed in Java, so they are masked with 0xff before being compared with
            // the GZIP magic bytes 0x1f and 0x8b.
            if (data.length >= 2 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b)
                in = new GZIPInputStream(new ByteArrayInputStream(data));
            else if (data.length >= 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4)
            {
                // This is the ZIP local-header signature "PK\3\4"; only the first entry is read,
                // because reading stops at the end of that entry.
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data));
                if (zip.getNextEntry() == null)
                    throw new TalnolorException(TalnolorException.ERROR_FORMAT, "empty zip data");
                in = zip;
            }
            else
                throw new TalnolorException(TalnolorException.ERROR_FORMAT, "data is not compressed");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The loop reads until read() returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            in.close();
            // The output is decoded as UTF-8 through bytesToString.
            return bytesToString(out.toByteArray());
        }
        catch (IOException ex)
        {
            // An IOException while inflating is turned into an ERROR_FORMAT failure; the
            // TalnolorExceptions thrown above are unchecked and pass through this catch unchanged.
            throw new TalnolorException(TalnolorException.ERROR_FORMAT, "broken compressed data: " + ex.getMessage());
        }
    }

    /**
     * Decodes UTF-8 text; null gives null.
     */
    public static String bytesToString(byte[] data)
    {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Base64 without line breaks.
     */
    public static String encode(byte[] data)
    {
        // NO_WRAP gives one line with no line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Minutes of a coded time, e.g. 2630 (1 day 02:30) gives 1590. A negative value gives the
     * negative minutes of its amount.
     */
    public static int toMinutes(int time)
    {
        int sign = time < 0 ? -1 : 1;
        int t = Math.abs(time);
        // This works on the absolute value so the sign is applied once at the end; for example
        // -2630 gives -(1440 + 120 + 30) = -1590.
        return sign * ((t / 2400) * 1440 + (t % 2400) / 100 * 60 + t % 100);
    }

    /**
     * first - second as a coded time, e.g. (1005, 955) gives 10 (ten minutes) and (2405, 2355),
     * across midnight, gives 10 too. A negative difference keeps its sign.
     */
    public static int timeDifference(int first, int second)
    {
        // Converting both times to minutes first is what lets a difference cross midnight and day
        // boundaries.
        int minutes = toMinutes(first) - toMinutes(second);
        int sign = minutes < 0 ? -1 : 1;
        int m = Math.abs(minutes);
        // Converts back to the coded form. For example (1130, 1000) gives 690 - 600 = 90 minutes,
        // which becomes 130 (1:30); (955, 1005) gives -10.
        return sign * ((m / 1440) * 2400 + (m % 1440) / 60 * 100 + m % 60);
    }

    /**
     * Delay in minutes of a real time against the planned time, both coded. An unreadable time
     * (negative, as HciFormatter.parseTime gives) counts as no delay.
     */
    public static int getDelay(int realTime, int plannedTime)
    {
        if (realTime < 0 || plannedTime < 0)
            return 0;
        // Across midnight, a real time of 2402 against a planned 2355 gives 1442 - 1435 = 7.
        return toMinutes(realTime) - toMinutes(plannedTime);
    }

    /**
     * A delay with its sign: "+3", "+0", "-2".
     */
    public static String formatDelay(int minutes)
    {
        // Zero counts as non-negative, so it is shown as "+0"; a negative number already carries
        // its own "-".
        return (minutes < 0 ? "" : "+") + minutes;
    }

    /**
     * Whether the app has a string resource of that name.
     */
    public static boolean hasString(AppContext context, String key)
    {
        android.content.Context android = context.getContext();
        // getIdentifier returns 0 when no resource of that name and type exists in the app
        // package.
        return android.getResources().getIdentifier(key, "string", android.getPackageName()) != 0;
    }

    /**
     * The colour (ARGB) of a section on the map: journeys blue, walks and other individual
     * transport grey, anything else dark grey.
     */
    public static int getSectionColor(AppContext context, Connection connection, int section)
    {
        // The colours are fully opaque ARGB values, which is why each starts with 0xff.
        switch (connection.getSectionKind(section))
        {
            case 2:
                return 0xff1e5aa8;
            case 1:
            case 3:
                return 0xff808080;
            default:
                return 0xff404040;
        }
    }

    /**
     * The map icon of a location by its type: station, address, POI, or a plain location.
     */
    public static BitmapLoader getLocationIcon(AppContext context, MapLocation location)
    {
        // A new loader is created on every call, and its argument names the drawable used for the
        // type.
        switch (location.getType())
        {
            case 1:
                return new BitmapLoader(context, "haf_map_halt");
            case 2:
                return new BitmapLoader(context, "haf_map_adress");
            case 3:
                return new BitmapLoader(context, "haf_map_poi");
            default:
                return new BitmapLoader(context, "haf_map_location");
        }
    }
}
