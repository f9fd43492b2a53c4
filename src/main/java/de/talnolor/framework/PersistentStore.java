/*
 * Wraps one private SharedPreferences file per name; open makes a new wrapper each time, and all
 * wrappers of a name read and write the same file. Values are read with getString, and each put or
 * remove commits before returning.
 */
package de.talnolor.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A named store of string values that survives restarts (SharedPreferences); every change is
 * written at once.
 */
public class PersistentStore
{
    private final SharedPreferences preferences;

    protected PersistentStore(AppContext context, String name)
    {
        this.preferences = context.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PersistentStore open(AppContext context, String name)
    {
        return new PersistentStore(context, name);
    }

    /**
     * Removes every value of the store.
     */
    public static void delete(AppContext context, String name)
    {
        // Clears the values; the named file itself remains.
        open(context, name).preferences.edit().clear().commit();
    }

    public boolean contains(String key)
    {
        return this.preferences.contains(key);
    }

    /**
     * The value, or null when there is none.
     */
    public String get(String key)
    {
        // getString throws ClassCastException when the key holds a non-string value.
        return this.preferences.getString(key, null);
    }

    public void put(String key, String value)
    {
        // commit writes on the calling thread and blocks until the disk write ends.
        this.preferences.edit().putString(key, value).commit();
    }

    public void remove(String key)
    {
        this.preferences.edit().remove(key).commit();
    }

    /**
     * The keys as they are now; later changes do not affect the enumeration.
     */
    public Enumeration<String> keys()
    {
        return Collections.enumeration(new ArrayList<String>(this.preferences.getAll().keySet()));
    }
}
