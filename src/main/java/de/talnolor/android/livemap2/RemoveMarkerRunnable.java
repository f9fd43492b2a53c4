/*
 * Wraps the removal of a single marker location from the map controller, so the removal can be
 * posted as a Runnable.
 */
package de.talnolor.android.livemap2;

import de.talnolor.main.MapLocation;

class RemoveMarkerRunnable implements Runnable
{
    final LiveMapController owner;
    final MapLocation marker;
    
    RemoveMarkerRunnable( LiveMapController owner, MapLocation marker )
    {
        this.owner = owner;
        this.marker = marker;
    }
    
    @Override
    public void run()
    {
        owner.mapController.removeMarker( marker );
    }
}
