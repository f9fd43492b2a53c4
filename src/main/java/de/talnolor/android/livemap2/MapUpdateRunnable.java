/*
 * Refreshes the map and the owner's status, then cancels the owner's update loop, if one exists,
 * once AppHelper.cancelled is set.
 */
package de.talnolor.android.livemap2;

import de.talnolor.framework.AppHelper;

class MapUpdateRunnable implements Runnable
{
    final LiveMapController owner;
    
    MapUpdateRunnable( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.mapController.refresh();
        owner.updateStatus();
        
        if( AppHelper.cancelled && owner.updateLoop != null )
            owner.updateLoop.cancel();
    }
}
