/*
 * Redraws every stored route, adds a marker entry for each named stop not yet listed, and then
 * draws all markers. It rebuilds staleLocations from the placeholder entries and finally hides the
 * loading indicator if it is showing.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;

import de.talnolor.main.MapLocation;
import de.talnolor.main.StringUtil;

class RefreshOverlaysRunnable implements Runnable
{
    final LiveMapController owner;
    
    RefreshOverlaysRunnable( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        for( LiveMapRoute route : owner.routes )
        {
            owner.mapController.showRoute( route );
            
            for( GeoPoint gp : route.getStops() )
            {
                MapLocation loc = gp.getLocation();
                
                // Only named stops become markers, and a stop with no icon becomes a placeholder.
                // contains relies on MarkerEntry.equals to keep out duplicates.
                if( loc.getName() != null && loc.getName().length() > 0 && !owner.markers.contains( new MarkerEntry( owner, loc, gp.icon, gp.icon == null ) ) )
                    owner.markers.add( new MarkerEntry( owner, loc, gp.icon, gp.icon == null ) );
            }
        }
        
        // Cleared first, so it holds only the placeholders added in this pass.
        owner.staleLocations.clear();
        
        for( MarkerEntry entry : owner.markers )
        {
            // Placeholders draw the shared transparent icon, and a non-placeholder entry without a
            // bitmap falls back to the icon chosen for its location.
            Bitmap icon = entry.placeholder ? LiveMapController.transparentIcon : entry.bitmap;
            
            if( icon == null )
                icon = StringUtil.getLocationIcon( owner.appContext, entry.location ).getBitmap();
            
            owner.mapController.addMarker( entry.location, icon, entry.placeholder );
            
            if( entry.placeholder )
                owner.staleLocations.addElement( entry.location );
        }
        
        if( owner.loadingIndicator.isShowing() )
        {
            owner.loadingIndicator.hide();
            owner.loadingIndicator.setShowing( false );
        }
    }
}
