/*
 * Callback that passes a chosen or resolved location to its slot code.
 */
package de.talnolor.main;

/**
 * Receives a location that was chosen or resolved for the slot given by code.
 */
public interface ConnectionSink
{
    void onLocationSelected(MapLocation location, int code);
}
