/*
 * Wraps a string-valued PersistentStore: byte arrays are Base64-encoded on write and decoded on
 * read. The private constructor leaves open as the only way to get an instance.
 */
package de.talnolor.framework;

import android.util.Base64;

/**
 * A named store of byte records that survives restarts, kept Base64-encoded in a
 * {@link PersistentStore} of the same name.
 */
public class DataStore
{
    private final PersistentStore store;

    private DataStore(PersistentStore store)
    {
        this.store = store;
    }

    public static DataStore open(AppContext context, String name)
    {
        return new DataStore(PersistentStore.open(context, name));
    }

    /**
     * The record, or null when there is none.
     */
    public byte[] read(String record)
    {
        String value = this.store.get(record);
        // NO_WRAP on both sides: no line breaks are written, and none are expected.
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void write(String record, byte[] data)
    {
        this.store.put(record, Base64.encodeToString(data, Base64.NO_WRAP));
    }
}
