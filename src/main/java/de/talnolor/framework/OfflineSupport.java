/*
 * isAvailable answers false on every call.
 */
package de.talnolor.framework;

/**
 * Offline timetable data. None is shipped with this app, so offline mode is never available.
 */
public class OfflineSupport
{
    public static boolean isAvailable()
    {
        return false;
    }
}
