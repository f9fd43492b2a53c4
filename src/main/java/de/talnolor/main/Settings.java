/*
 * Reads and writes settings in two layers: the user store named "settings" is asked first, and the
 * app config is the fallback. Writes go only to the store, so the config always keeps its
 * defaults. The boolean helpers all read through get() and compare the text with "0" or "1", so a
 * key missing from both layers gives null and counts as neither.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.SettingsStore;

/**
 * The user's settings (SettingsStore "settings"). A setting the user has not changed falls back to
 * the config entry of the same key, so the config holds the defaults.
 */
public class Settings
{
    /** Vias a trip search can hold. */
    public static final int MAX_VIAS = 2;

    /**
     * Supplies both layers: the config through getConfig() and the store through store().
     */
    private final AppContext context;

    public Settings(AppContext context)
    {
        this.context = context;
    }

    public boolean contains(String key)
    {
        // A key that only the config has also counts, because the check accepts either layer.
        return this.store().contains(key) || this.context.getConfig().has(key);
    }

    /**
     * The user's value, else the config's, else null.
     */
    public String get(String key)
    {
        String value = this.store().get(key);
        // Any non-null stored value hides the config value for the same key.
        return value != null ? value : this.context.getConfig().get(key);
    }

    public void put(String key, String value)
    {
        // Only the user layer changes, so the config value under the same key is left as it was.
        this.store().put(key, value);
    }

    /**
     * Whether the app may send requests: on unless REQUESTS_ENABLED is "0".
     */
    public boolean isEnabled()
    {
        // Only an explicit "0" turns requests off, so a key missing from both layers gives null
        // and leaves them on.
        return !"0".equals(this.get("REQUESTS_ENABLED"));
    }

    /**
     * Whether journey details leave out stops without times (HIDE_STOPS_WITH_NO_TIMES "1").
     */
    public boolean skipStopsWithoutTimes()
    {
        // Only the exact text "1" counts as on; null, "0" and any other text give false.
        return "1".equals(this.get("HIDE_STOPS_WITH_NO_TIMES"));
    }

    /**
     * Whether the live map shows only the trains of the chosen lines (ACTIVATE_LINELIVEMAPS "1").
     */
    public boolean isFilterByProduct()
    {
        return "1".equals(this.get("ACTIVATE_LINELIVEMAPS"));
    }

    /**
     * Whether the live map turns to follow a selected train (LIVEMAP_ROTATION "1").
     */
    public boolean isRotationEnabled()
    {
        return "1".equals(this.get("LIVEMAP_ROTATION"));
    }

    private SettingsStore store()
    {
        // The store is fetched again on every call and nothing is cached in this object.
        return SettingsStore.getInstance(this.context, "settings");
    }
}
