/*
 * Stores two location lists, the history and the favourites, in DataStore under the key
 * "locations", each as a count followed by its entries. Every change reads the whole list, edits
 * it in memory and writes it all back. The changing and reading methods share the class lock, so
 * two adds at once cannot both read the old list and lose one of the changes.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.DataStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The locations the user has used, newest first and each once, kept across restarts (store
 * "history"). The favourites are a second such list (store "favorites").
 */
public class LocationHistory
{
    /** Entries kept; older ones drop off. */
    private static final int MAX_ENTRIES = 30;
    /**
     * Store names, passed as the list argument of the methods below.
     */
    static final String HISTORY = "history";
    static final String FAVORITES = "favorites";

    /**
     * Puts location first, removing an equal older entry.
     */
    public static void add(AppContext context, MapLocation location)
    {
        add(context, HISTORY, location);
    }

    /**
     * The entries, newest first; empty when none are stored or the stored data is unreadable.
     */
    public static Vector<MapLocation> getAll(AppContext context)
    {
        return getAll(context, HISTORY);
    }

    /** Puts location first in the list, removing an equal older entry. */
    static synchronized void add(AppContext context, String list, MapLocation location)
    {
        // A null location is ignored and leaves the list untouched.
        if (location == null)
            return;
        Vector<MapLocation> all = getAll(context, list);
        // Removal uses MapLocation equality, so re-adding moves an entry to the front: [A, B, C]
        // with B added becomes [B, A, C].
        all.removeElement(location);
        all.insertElementAt(location, 0);
        // A 31st entry cuts the list back to 30, dropping the oldest one at the end.
        if (all.size() > MAX_ENTRIES)
            all.setSize(MAX_ENTRIES);
        write(context, list, all);
    }

    /** Takes location out of the list. */
    static synchronized void remove(AppContext context, String list, MapLocation location)
    {
        Vector<MapLocation> all = getAll(context, list);
        all.removeElement(location);
        write(context, list, all);
    }

    static synchronized Vector<MapLocation> getAll(AppContext context, String list)
    {
        Vector<MapLocation> all = new Vector<MapLocation>();
        // A list that was never written has no data and reads as empty.
        byte[] data = DataStore.open(context, list).read("locations");
        if (data == null)
            return all;
        try
        {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            // A negative count reads no entries; a count larger than the data ends in an
            // EOFException, caught below.
            int count = in.readInt();
            for (int i = 0; i < count; i++)
                all.addElement(MapLocation.read(in));
        }
        catch (IOException ex)
        {
            // Any read error drops even the entries read so far, so the next write replaces the
            // damaged data with a fresh list.
            all.removeAllElements();
        }
        return all;
    }

    private static void write(AppContext context, String list, Vector<MapLocation> all)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // This layout, a count then each entry's own form, must match what getAll reads.
            out.writeInt(all.size());
            for (MapLocation entry : all)
                entry.write(out);
            // Flushing makes sure every written byte is in the array before it is taken.
            out.flush();
            DataStore.open(context, list).write("locations", bytes.toByteArray());
        }
        catch (IOException ex)
        {
            // A byte array stream does not fail.
            throw new IllegalStateException(ex);
        }
    }
}
