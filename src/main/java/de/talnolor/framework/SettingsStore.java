/*
 * getInstance is the only way to get a store, since the constructor is private, and it builds a
 * new store on every call.
 */
package de.talnolor.framework;

/**
 * A named group of settings that survives restarts; every change is written at once.
 */
public class SettingsStore extends PersistentStore
{
    private SettingsStore(AppContext context, String name)
    {
        super(context, name);
    }

    public static SettingsStore getInstance(AppContext context, String name)
    {
        return new SettingsStore(context, name);
    }
}
