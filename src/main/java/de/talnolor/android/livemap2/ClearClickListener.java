/*
 * On a click, clears the map controller and then refreshes the owner's buttons so they match the
 * cleared map.
 */
package de.talnolor.android.livemap2;

import android.view.View;

class ClearClickListener implements View.OnClickListener
{
    final LiveMapController owner;
    
    ClearClickListener( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick( View v )
    {
        owner.mapController.clear();
        owner.updateButtons();
    }
}
