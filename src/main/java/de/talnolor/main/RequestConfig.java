/*
 * Holds all inputs of one search and stores them in a versioned binary form. getData writes a
 * version tag and then every field in a fixed order. Locations and nullable text use MapLocation's
 * write and writeText, a null location array is written as a count of -1, and each time is written
 * as a presence flag plus epoch milliseconds. The byte constructor reads the same order back and
 * turns a version mismatch or any read failure into IllegalArgumentException.
 */
package de.talnolor.main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One request: a trip search (start, target, vias, time, options) or a departure board (the start
 * is the station, the destinations give the direction). {@link #getData()} stores it as bytes that
 * {@link #RequestConfig(byte[])} reads back.
 */
public class RequestConfig
{
    /** Marks the layout of {@link #getData()}. */
    private static final String DATA_VERSION = "RC1";

    private MapLocation start;
    private MapLocation target;
    /**
     * Starts as an array of Settings.MAX_VIAS empty slots. The byte constructor replaces it with
     * the stored array, whatever its length.
     */
    private MapLocation[] vias = new MapLocation[Settings.MAX_VIAS];
    private MapLocation[] stops;
    private MapLocation[] destinations;
    private String title;
    private CalendarHelper startTime;
    private CalendarHelper endTime;
    /** A departure time or departure board; false: an arrival time or arrival board. */
    private boolean departure = true;
    private int mode;
    private String products;
    private String profile;
    private int minChangeTime;
    private int maxChanges = -1;
    private boolean directOnly;
    private String qrCode;
    private String context;
    private boolean contextForward;
    private boolean option;
    private int options;

    /**
     * Reads what {@link #getData()} wrote; other data throws IllegalArgumentException.
     */
    public RequestConfig(byte[] data)
    {
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            // The tag is checked before any field is read, so bytes in another layout are refused
            // rather than misread.
            if (!DATA_VERSION.equals(in.readUTF()))
                throw new IllegalArgumentException("not request data");
            // Fields are read in exactly the order getData writes them. A new field must be
            // written and read at the same place, and bytes stored in the old layout will then be
            // misread or end early.
            this.start = readLocation(in);
            this.target = readLocation(in);
            this.vias = readLocations(in);
            this.stops = readLocations(in);
            this.destinations = readLocations(in);
            this.title = MapLocation.readText(in);
            this.startTime = readTime(in);
            this.endTime = readTime(in);
            this.departure = in.readBoolean();
            this.mode = in.readInt();
            this.products = MapLocation.readText(in);
            this.profile = MapLocation.readText(in);
            this.minChangeTime = in.readInt();
            this.maxChanges = in.readInt();
            this.directOnly = in.readBoolean();
            this.qrCode = MapLocation.readText(in);
            this.context = MapLocation.readText(in);
            this.contextForward = in.readBoolean();
            this.option = in.readBoolean();
            this.options = in.readInt();
        }
        catch (IOException ex)
        {
            // Truncated data ends in EOFException, which is an IOException, so it also becomes
            // IllegalArgumentException with the cause kept.
            throw new IllegalArgumentException("broken request data", ex);
        }
    }

    /**
     * A request from start at time; title names it (e.g. the heading of a departure board).
     */
    public RequestConfig(MapLocation start, String title, CalendarHelper time)
    {
        this.start = start;
        this.title = title;
        // Target and destinations stay null, departure stays true and maxChanges stays -1 until
        // they are set.
        this.startTime = time;
    }

    public RequestConfig(MapLocation from, MapLocation to, CalendarHelper time)
    {
        this.start = from;
        this.target = to;
        this.startTime = time;
    }

    /**
     * Each call returns a new array. flush runs before toByteArray so all written data is in the
     * buffer.
     */
    public byte[] getData()
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(DATA_VERSION);
            writeLocation(out, this.start);
            writeLocation(out, this.target);
            writeLocations(out, this.vias);
            writeLocations(out, this.stops);
            writeLocations(out, this.destinations);
            MapLocation.writeText(out, this.title);
            writeTime(out, this.startTime);
            writeTime(out, this.endTime);
            out.writeBoolean(this.departure);
            out.writeInt(this.mode);
            MapLocation.writeText(out, this.products);
            MapLocation.writeText(out, this.profile);
            out.writeInt(this.minChangeTime);
            out.writeInt(this.maxChanges);
            out.writeBoolean(this.directOnly);
            MapLocation.writeText(out, this.qrCode);
            MapLocation.writeText(out, this.context);
            out.writeBoolean(this.contextForward);
            out.writeBoolean(this.option);
            out.writeInt(this.options);
            out.flush();
            return bytes.toByteArray();
        }
        catch (IOException ex)
        {
            // A byte array stream does not fail.
            throw new IllegalStateException(ex);
        }
    }

    public MapLocation getStart()
    {
        return this.start;
    }

    public void setStart(MapLocation start)
    {
        this.start = start;
    }

    public MapLocation getTarget()
    {
        return this.target;
    }

    public void setTarget(MapLocation target)
    {
        this.target = target;
    }

    /**
     * Via index (0 to Settings.MAX_VIAS - 1), or null when that slot is empty or out of range.
     */
    public MapLocation getVia(int index)
    {
        // Example: getVia(-1) and getVia(Settings.MAX_VIAS) both return null instead of throwing.
        return index >= 0 && index < this.vias.length ? this.vias[index] : null;
    }

    public void setVia(int index, MapLocation via)
    {
        // Unlike getVia, this does no range check, so an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        this.vias[index] = via;
    }

    public MapLocation[] getStops()
    {
        // stops has no setter here and is filled only by the byte constructor.
        return this.stops;
    }

    public MapLocation[] getDestinations()
    {
        return this.destinations;
    }

    public void setDestinations(MapLocation[] destinations)
    {
        this.destinations = destinations;
    }

    public CalendarHelper getStartTime()
    {
        return this.startTime;
    }

    public void setEndTime(CalendarHelper endTime)
    {
        this.endTime = endTime;
    }

    public boolean isDeparture()
    {
        return this.departure;
    }

    public void setDeparture(boolean departure)
    {
        this.departure = departure;
    }

    /**
     * 0 connection (stops or start), 1 departures (start with a direction), 2 optional start,
     * other: target and vias.
     */
    public int getMode()
    {
        return this.mode;
    }

    public void setRequestMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * The product filter, one "0"/"1" per product bit; null for all products.
     */
    public String getProducts()
    {
        return this.products;
    }

    public void setProducts(String products)
    {
        this.products = products;
    }

    public String getProfile()
    {
        return this.profile;
    }

    public int getMinChangeTime()
    {
        return this.minChangeTime;
    }

    /**
     * -1 when not limited.
     */
    public int getMaxChanges()
    {
        return this.maxChanges;
    }

    public boolean isDirectOnly()
    {
        return this.directOnly;
    }

    /**
     * The request data read from a departure-board QR code.
     */
    public String getQrCode()
    {
        return this.qrCode;
    }

    public void setQrCode(String qrCode)
    {
        this.qrCode = qrCode;
    }

    /**
     * The scroll context for earlier or later results (null for a new search) and its direction.
     */
    public void setContext(String context, boolean forward)
    {
        this.context = context;
        this.contextForward = forward;
    }

    public void setOption(boolean option)
    {
        this.option = option;
    }

    public int getOptions()
    {
        return this.options;
    }

    public void setOptions(int options)
    {
        this.options = options;
    }

    private static void writeLocation(DataOutputStream out, MapLocation location) throws IOException
    {
        out.writeBoolean(location != null);
        if (location != null)
            location.write(out);
    }

    private static MapLocation readLocation(DataInputStream in) throws IOException
    {
        return in.readBoolean() ? MapLocation.read(in) : null;
    }

    private static void writeLocations(DataOutputStream out, MapLocation[] locations) throws IOException
    {
        // -1 stands for a null array and 0 for an empty one, so the two stay distinct after a
        // round trip. Example: [A, null] writes 2, then true and A's fields, then false.
        out.writeInt(locations == null ? -1 : locations.length);
        if (locations != null)
            for (MapLocation location : locations)
                writeLocation(out, location);
    }

    private static MapLocation[] readLocations(DataInputStream in) throws IOException
    {
        int count = in.readInt();
        // Any negative count gives null.
        if (count < 0)
            return null;
        MapLocation[] locations = new MapLocation[count];
        for (int i = 0; i < count; i++)
            locations[i] = readLocation(in);
        return locations;
    }

    private static void writeTime(DataOutputStream out, CalendarHelper time) throws IOException
    {
        out.writeBoolean(time != null);
        if (time != null)
            out.writeLong(time.getTimeInMillis());
    }

    private static CalendarHelper readTime(DataInputStream in) throws IOException
    {
        if (!in.readBoolean())
            return null;
        CalendarHelper time = new CalendarHelper();
        time.setTimeInMillis(in.readLong());
        return time;
    }
}
