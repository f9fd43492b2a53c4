/*
 * Restarts autofocus on the owner's camera when run, and does nothing once that camera is null.
 */
package de.talnolor.framework;

class AutoFocusTask implements Runnable 
{
	final QrScannerView owner;
	
	AutoFocusTask(QrScannerView owner)
	{
		this.owner = owner;
	}

	@Override
	public void run() 
	{
		if(this.owner.camera != null)
			owner.camera.autoFocus(owner);
	}
}
