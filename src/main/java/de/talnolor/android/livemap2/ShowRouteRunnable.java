/*
 * Posted to the UI thread by LoadRouteRunnable; it draws the owner's current route on the map.
 */
package de.talnolor.android.livemap2;

class ShowRouteRunnable implements Runnable
{
    final LoadRouteRunnable owner;
    
    ShowRouteRunnable( LoadRouteRunnable owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.owner.mapController.showRoute( owner.owner.currentRoute );
    }
}
