/*
 * Takes a photo through an external camera app and returns it to a PhotoListener as two encoded
 * JPEG strings, a small image and a thumbnail. capture registers this object for activity results,
 * then starts the camera intent with a fixed file on external storage as output. onActivityResult
 * reads that same file back. It decodes the file downsampled, rotates it upright from its EXIF
 * orientation, and encodes it twice at different sizes. Every failure path, cancellation included,
 * ends in onPhotoFailed.
 */
package de.talnolor.framework;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;

import de.talnolor.android.ActivityResultListener;
import de.talnolor.main.PhotoListener;
import de.talnolor.main.StringUtil;

public class PhotoCapture implements ActivityResultListener
{
	private AppContext appContext;
	private PhotoListener listener;
	/**
	 * Density is truncated to an int, so 1.5 becomes 1 and 3.0 stays 3. It multiplies the 250 and
	 * 100 pixel target sizes.
	 */
	private int density;
	
	public PhotoCapture(AppContext appContext, PhotoListener listener)
	{
		this.listener = listener;
		this.appContext = appContext;
		density = (int) (this.appContext.getActivity().getResources().getDisplayMetrics().density);
	}

	public void capture()
	{
		try
		{
			// Registration comes before the intent is launched, so the camera app's answer reaches
			// onActivityResult.
			this.appContext.getActivity().addActivityResultListener(this);
	
			File photoFile = this.getPhotoFile();
			
			// A null file means external storage is not mounted.
			if(photoFile == null)
				listener.onPhotoFailed();
			else
			{
				
				Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera app write the full image to this file, where
				// onActivityResult expects it.
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				
				// see if this intent creates any activity, otherwise go back
				if (appContext.getActivity().getPackageManager().resolveActivity(
						takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY) == null)
					listener.onPhotoFailed();
				else
					appContext.getActivity().startActivityForResult(takePictureIntent, 99);
			}
		}
		catch (Exception e)
		{
			// Any exception while preparing or starting the intent is reported as a failed photo.
			listener.onPhotoFailed();
		}
	}
	
	private File getPhotoFile()
	{
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) 
			mExternalStorageAvailable = true;
		
		if(!mExternalStorageAvailable)
			return null;
		
		File picturesDirectory = Environment.getExternalStorageDirectory();
		// The path is the same on every call, so each capture overwrites the last one, and the
		// result handler can find the file again.
		return new File(picturesDirectory, "tmpphoto.jpg");
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 99 is the request code used by capture.
		if(requestCode == 99)
		{
			if(resultCode != Activity.RESULT_OK)
			{
				// A cancelled photo is no photo either.
				this.listener.onPhotoFailed();
			}
			else
			{
				try
				{
					File photoFile = this.getPhotoFile();
					
					// scale down and set
					BitmapFactory.Options options = new BitmapFactory.Options();
					// This first pass only fills outWidth and outHeight; no pixel data is decoded.
					options.inJustDecodeBounds = true;
					Bitmap bm = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
					// For example, at density 2 the target is 500, so a 3000x4000 photo gets
					// sample size round(4000/500) = 8 and decodes at 375x500.
					options.inSampleSize = this.calculateSampleSize(options, 250 * this.density);
					options.inJustDecodeBounds = false;
					bm = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
					
					// get proper photo orientation from EXIF data
		            ExifInterface exif = new ExifInterface(photoFile.getAbsolutePath());
		            // A missing tag counts as normal. Only the three pure rotations are handled;
		            // any other value leaves the bitmap as decoded.
		            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		            switch (orientation) 
		            {

		                case ExifInterface.ORIENTATION_ROTATE_90:
		                    // rotateBitmap recycles its input, so bm must be replaced by the
		                    // returned bitmap.
		                    bm = this.rotateBitmap(bm, 90);
		                    break;
		                case ExifInterface.ORIENTATION_ROTATE_180:
		                	bm = this.rotateBitmap(bm, 180);
		                    break;
		                case ExifInterface.ORIENTATION_ROTATE_270:
		                	bm = this.rotateBitmap(bm, 270);
		                    break;
		            }
		            
		            // Both strings come from the same rotated bitmap, at 250 and 100 pixels times
		            // density on the longer side.
		            String base64small = this.encodeScaledJpeg(250 * this.density, bm);
		            String base64thumb = this.encodeScaledJpeg(100 * this.density, bm);
		            
		            // Recycling waits until both encodings are done, because encodeScaledJpeg
		            // reads bm.
		            bm.recycle();
		            
		            listener.onPhotoTaken(base64small, base64thumb);
				}
				catch (Exception e)
				{
					this.listener.onPhotoFailed();
				}
			}
		}
		
		// Unregistration happens after every result, including results with other request codes.
		appContext.getActivity().removeActivityResultListener(this);
		
	}
	private Bitmap rotateBitmap(Bitmap srcBitmap, int degrees)
	{
		// create rotation matrix
		Matrix matrix = new Matrix();
		// The rotation is about the bitmap's centre, so the rotated bounds can start left of or
		// above the origin.
		matrix.setRotate(degrees,srcBitmap.getWidth()/2,srcBitmap.getHeight()/2);
		
		// get bounds of rotated bitmap
		RectF r = new RectF(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
		matrix.mapRect(r);
		
		// create offset rotation matrix to push the rotated bitmap into the target bitmap
		if (r.left > 0)
			matrix.postTranslate( -r.left, 0 );
		else if( r.left < 0 )
			matrix.postTranslate( -r.left , 0 );
		// Both branches shift by the negative offset, moving the rotated bounds to (0,0). For a
		// 400x300 bitmap turned by 90 degrees, the bounds become left 50 and top -50, so the shift
		// is (-50, +50) into a 300x400 target.
		if (r.top > 0)
			matrix.postTranslate( 0, -r.top );
		else if( r.top < 0 )
			matrix.postTranslate( 0, -r.top );
		
		// create target bitmap and draw
		Bitmap bitmapRotated = Bitmap.createBitmap((int) r.width(), (int) r.height(), Bitmap.Config.RGB_565);
		// The target is RGB_565, so the rotated copy has 16-bit colour and no alpha.
		Canvas canvas = new Canvas(bitmapRotated);
		canvas.drawBitmap(srcBitmap, matrix, new Paint());
	
		// The source is recycled here, so callers may use only the returned bitmap.
		srcBitmap.recycle();
		
		return bitmapRotated;
	}
	private int calculateSampleSize(BitmapFactory.Options options, int reqSize) 
	{
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    // 1 means full size when both sides already fit within reqSize.
	    int inSampleSize = 1;

	    if (height > reqSize || width > reqSize) 
	    {
	        // The longer side sets the factor, which is rounded: ratios of 1.4 give 1 and 1.6 give
	        // 2.
	        if (height > width)
	            inSampleSize = Math.round((float)height / (float)reqSize);
	        else 
	            inSampleSize = Math.round((float)width / (float)reqSize);
	    }
	    
	    return inSampleSize;
	}
	
	private String encodeScaledJpeg(int targetSize, Bitmap bm)
	{
		int origBmWidth = bm.getWidth();
		int origBmHeight = bm.getHeight();
		int origBmMax = Math.max(bm.getWidth(), bm.getHeight());
		
		Bitmap scaledBitmap = null;
		
		// if the thumbnail is larger than desired size, scale to desired size
		if(origBmMax > targetSize)
		{
			int scaledWidth;
			int scaledHeight;
			
			// Aspect ratio is kept, with integer division truncating. For example, 816x612 at
			// target 250 gives 250x187; a square gives target by target. Bitmaps not larger than
			// the target are encoded at their own size.
			if(origBmWidth == origBmMax)
				scaledWidth = targetSize;
			else
				scaledWidth = (origBmWidth * targetSize) / origBmHeight;
			
			if(origBmHeight == origBmMax)
				scaledHeight = targetSize;
			else
				scaledHeight = (origBmHeight * targetSize) / origBmWidth;
			
			scaledBitmap = Bitmap.createScaledBitmap(bm, scaledWidth, scaledHeight, true);
			bm = scaledBitmap;
		}
		
		// compress to JPEG and encode as string
		ByteArrayOutputStream baos  = new ByteArrayOutputStream();
		// JPEG quality 90; the bytes are then turned into a string by StringUtil.encode.
		bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); 
		byte[] imageB = baos.toByteArray();
		String result = StringUtil.encode(imageB);
		
		// Only the scaled copy is recycled here; the caller's bitmap is still needed for the
		// second encoding and is recycled by the caller.
		if(scaledBitmap != null)
			scaledBitmap.recycle();
		
		return result;
	}
}
