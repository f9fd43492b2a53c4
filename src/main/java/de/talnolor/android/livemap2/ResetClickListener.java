/*
 * On a click, resets the map controller and then refreshes the owner's buttons to match the new
 * state.
 */
package de.talnolor.android.livemap2;

import android.view.View;

class ResetClickListener implements View.OnClickListener
{
    final LiveMapController owner;
    
    ResetClickListener( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick( View v )
    {
        owner.mapController.reset();
        owner.updateButtons();
    }
}
