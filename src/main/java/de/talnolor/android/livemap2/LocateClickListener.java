/*
 * On a click, moves the map to the device's current position after stopping the owner's tracking,
 * and toggles tracking again if the map controller still reports it. Nothing happens when no
 * position is known.
 */
package de.talnolor.android.livemap2;

import android.view.View;

import de.talnolor.main.MapLocation;

class LocateClickListener implements View.OnClickListener
{
    final LiveMapController owner;
    
    LocateClickListener( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick( View v )
    {
        GeoPoint currentLoc = owner.mapController.getCurrentPosition();

        if( currentLoc != null )
        {
            owner.stopTracking();
            
            if( owner.mapController != null && owner.mapController.isTracking() )
                owner.toggleTracking();
            
            owner.mapController.animateTo( new MapLocation( null, currentLoc.getLatitude(), currentLoc.getLongitude() ), 12.0F, 0.0F, 0.0F, true );
        }
    }
}
