/*
 * Wraps one call that adds a marker with its bitmap to the owner's map controller, so the addition
 * can be posted and run later as a Runnable.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;

import de.talnolor.main.MapLocation;

class AddMarkerRunnable implements Runnable
{
    final LiveMapController owner;
    final MapLocation marker;
    final Bitmap bitmap;
    
    AddMarkerRunnable( LiveMapController owner, MapLocation marker, Bitmap bitmap )
    {
        this.owner = owner;
        this.marker = marker;
        this.bitmap = bitmap;
    }
    
    @Override
    public void run()
    {
        // The third argument is the placeholder flag, which RefreshOverlaysRunnable fills from
        // entry.placeholder; markers added here are never placeholders.
        owner.mapController.addMarker( marker, bitmap, false );
    }
}
