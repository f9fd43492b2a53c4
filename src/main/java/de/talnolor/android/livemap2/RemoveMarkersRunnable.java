/*
 * Removes from the map controller the location of each entry in a raw Vector; every element must
 * be a MarkerEntry or the cast throws.
 */
package de.talnolor.android.livemap2;

import java.util.Vector;

class RemoveMarkersRunnable implements Runnable
{
    final LiveMapController owner;
    final Vector markers;
    
    RemoveMarkersRunnable( LiveMapController owner, Vector markers )
    {
        this.owner = owner;
        this.markers = markers;
    }
    
    @Override
    public void run()
    {
        for( Object obj : markers )
            owner.mapController.removeMarker( ((MarkerEntry) obj).location );
    }
}
