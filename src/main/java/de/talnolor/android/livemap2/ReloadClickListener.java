/*
 * On a click, reloads the owner's map by calling reload(null, 0).
 */
package de.talnolor.android.livemap2;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final LiveMapController owner;
    
    ReloadClickListener( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick( View v )
    {
        owner.reload( null, 0 );
    }
}
