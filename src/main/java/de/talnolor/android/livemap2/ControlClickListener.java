/*
 * On a click, leaves the live map for the main screen, first popping the activity's screen stack
 * when the owner reports it is stacked.
 */
package de.talnolor.android.livemap2;

import android.view.View;

class ControlClickListener implements View.OnClickListener
{
    final LiveMapController owner;
    
    ControlClickListener( LiveMapController owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick( View v )
    {
        if( owner.isStacked() )
            owner.appContext.getActivity().getScreenStack().pop();
        
        owner.appContext.getActivity().showMainScreen();
    }
}
