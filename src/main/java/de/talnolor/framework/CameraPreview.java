package de.talnolor.framework;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Preview surface for the scanner's camera. Starting the preview also starts the first autofocus
 * of the scan loop.
 */
class CameraPreview extends SurfaceView implements SurfaceHolder.Callback 
{
	final QrScannerView owner;
	private Camera camera;
	private SurfaceHolder holder;

	public CameraPreview(QrScannerView owner, Context context, Camera camera) 
	{
	    super(context);
	    this.owner = owner;
	    
	    this.camera = camera;

	    // Install a holder for the camera
	    holder = getHolder();
	    holder.addCallback(this);
	    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
	{
	    // If the preview surface does not exist, just quit here
		if (this.holder.getSurface() == null)
	        return;

	    // If preview frames are running, stop here
		try
		{
			// Stopping first lets a size or format change restart the preview.
			this.camera.cancelAutoFocus();
			this.camera.stopPreview();
		}
		catch (Exception e) 
		{
	        // If the preview had not been running before anyway, continue here
	    }

	    try 
	    {
	    	this.camera.setPreviewDisplay(this.holder);
	    	this.camera.startPreview();
	    	this.camera.autoFocus(this.owner);
	    } 
	    catch (Exception e)
	    {
	    	// Any failure replaces the preview with the unknown-error text.
	    	this.owner.showError(-1);
	    }
	}
}
