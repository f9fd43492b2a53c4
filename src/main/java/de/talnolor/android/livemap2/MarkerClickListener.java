/*
 * Forwards a location chosen on the map to the owner's showLocation; the position argument is not
 * passed on.
 */
package de.talnolor.android.livemap2;

import de.talnolor.main.ConnectionSink;
import de.talnolor.main.MapLocation;

class MarkerClickListener implements ConnectionSink
{
    final LiveMapController owner;
    
    MarkerClickListener( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onLocationSelected( MapLocation location, int pos )
    {
        owner.showLocation( location );
    }
}
