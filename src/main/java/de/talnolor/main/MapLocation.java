/*
 * Holds one place's name, id, type, micro-degree coordinates and search extras, and defines its
 * identity and a binary form. equals and hashCode both prefer the id and fall back to coordinates
 * and name only when neither side has one, so a location can serve as a map or set key. write and
 * read mirror each other field by field, and RequestConfig uses them with writeText and readText
 * to store whole requests. The extra object is left out of both identity and storage.
 */
package de.talnolor.main;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A place: station (type 1), address (2), POI (3), current position (98) or other (0), with its id
 * and coordinates in micro-degrees (x = longitude, y = latitude).
 */
public class MapLocation
{
    private String name;
    private String locationId;
    private int type;
    private int x;
    private int y;
    private int distance;
    private boolean matched;
    private int productClasses;
    private boolean generated;
    private Object extra;

    public MapLocation()
    {
    }

    public MapLocation(String name)
    {
        this.name = name;
    }

    public MapLocation(String name, String locationId)
    {
        this.name = name;
        this.locationId = locationId;
    }

    /**
     * A station with a numeric id at (x, y), as listed in the live map's station file.
     */
    public MapLocation(String name, int id, int x, int y)
    {
        this.name = name;
        this.locationId = String.valueOf(id);
        // Only this constructor sets a type; the others leave it at 0.
        this.type = 1;
        this.x = x;
        this.y = y;
    }

    /**
     * The order is latitude, then longitude, the reverse of the x-then-y order of the
     * four-argument constructor: latitude goes to y and longitude to x.
     */
    public MapLocation(String name, int latitude, int longitude)
    {
        this.name = name;
        this.y = latitude;
        this.x = longitude;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getLocationId()
    {
        return this.locationId;
    }

    public void setLocationId(String locationId)
    {
        this.locationId = locationId;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getX()
    {
        return this.x;
    }

    public void setX(int x)
    {
        this.x = x;
    }

    public int getY()
    {
        return this.y;
    }

    public void setY(int y)
    {
        this.y = y;
    }

    public int getLatitude()
    {
        return this.y;
    }

    public int getLongitude()
    {
        return this.x;
    }

    /**
     * Distance in metres from the point a nearby search was made around.
     */
    public int getDistance()
    {
        return this.distance;
    }

    public void setDistance(int distance)
    {
        this.distance = distance;
    }

    /**
     * Set for a location that the server marked as to be matched again (HCI state M).
     */
    public void setMatched(boolean matched)
    {
        this.matched = matched;
    }

    public boolean isMatchRequired()
    {
        return this.matched;
    }

    public void setProductClasses(int productClasses)
    {
        this.productClasses = productClasses;
    }

    /**
     * The product classes of a station, or the category id of a POI.
     */
    public int getProductClasses()
    {
        return this.productClasses;
    }

    /**
     * Set for a location whose name was made up (e.g. from reverse geocoding) rather than typed.
     */
    public void setGenerated(boolean generated)
    {
        this.generated = generated;
    }

    /**
     * Data a caller attaches to the location; it is not stored with it.
     */
    public Object getExtra()
    {
        return this.extra;
    }

    public void setExtra(Object extra)
    {
        this.extra = extra;
    }

    /**
     * A typed name that is not matched to a place yet: a name but neither an id nor coordinates.
     */
    public boolean isUnresolved()
    {
        // Example: new MapLocation("Markt") is unresolved. Once it gets an id or a non-zero
        // coordinate, it is not. A place without an id lying exactly at 0,0 also counts as
        // unresolved.
        return this.name != null && this.name.length() > 0 && (this.locationId == null || this.locationId.length() == 0)
                && this.x == 0 && this.y == 0;
    }

    /**
     * Equal ids make equal locations; without an id, name and coordinates decide.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof MapLocation))
            return false;
        MapLocation o = (MapLocation) other;
        // If either side has an id, both must have one and the ids must match. So a location with
        // id "12" never equals one without an id, even with the same name and coordinates, and two
        // with id "12" are equal whatever their names.
        if (this.hasId() || o.hasId())
            return this.hasId() && o.hasId() && this.locationId.equals(o.locationId);
        return this.x == o.x && this.y == o.y && (this.name == null ? o.name == null : this.name.equals(o.name));
    }

    @Override
    public int hashCode()
    {
        // Mirrors equals, so equal ids give equal hashes. Without an id, x = 2, y = 3 and a null
        // name give 31 * (31 * 2 + 3) = 2015.
        if (this.hasId())
            return this.locationId.hashCode();
        return 31 * (31 * this.x + this.y) + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public String toString()
    {
        // Returns null when no name was set.
        return this.name;
    }

    private boolean hasId()
    {
        return this.locationId != null && this.locationId.length() > 0;
    }

    /**
     * Writes everything but the extra data; {@link #read(DataInputStream)} reads it back.
     */
    void write(DataOutputStream out) throws IOException
    {
        // The order here must match read exactly. A new field has to go in at the same place in
        // both, and doing so changes the layout that RequestConfig reads back.
        writeText(out, this.name);
        writeText(out, this.locationId);
        out.writeInt(this.type);
        out.writeInt(this.x);
        out.writeInt(this.y);
        out.writeInt(this.distance);
        out.writeBoolean(this.matched);
        out.writeInt(this.productClasses);
        out.writeBoolean(this.generated);
    }

    static MapLocation read(DataInputStream in) throws IOException
    {
        // Java evaluates arguments left to right, so the name is read before the id, matching
        // write.
        MapLocation location = new MapLocation(readText(in), readText(in));
        location.type = in.readInt();
        location.x = in.readInt();
        location.y = in.readInt();
        location.distance = in.readInt();
        location.matched = in.readBoolean();
        location.productClasses = in.readInt();
        location.generated = in.readBoolean();
        return location;
    }

    /**
     * A string that may be null.
     */
    static void writeText(DataOutputStream out, String text) throws IOException
    {
        // A presence flag comes before the text so that null survives a round trip. writeUTF
        // throws UTFDataFormatException for text over 65535 encoded bytes.
        out.writeBoolean(text != null);
        if (text != null)
            out.writeUTF(text);
    }

    static String readText(DataInputStream in) throws IOException
    {
        return in.readBoolean() ? in.readUTF() : null;
    }
}
