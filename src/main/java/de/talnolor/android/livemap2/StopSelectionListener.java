/*
 * Turns any command into a call to the owner's onStopSelected, without looking at the command
 * code.
 */
package de.talnolor.android.livemap2;

import de.talnolor.main.CommandTarget;

class StopSelectionListener implements CommandTarget
{
	final LiveMapController owner;
	
	StopSelectionListener( LiveMapController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public void onCommand( int cmd )
	{
		owner.onStopSelected();
	}
}
