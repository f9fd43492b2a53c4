/*
 * Decodes one NV21 camera preview frame in the background and hands the result back on the UI
 * thread. The frame is compressed to JPEG and decoded to a Bitmap. Its ARGB pixels feed a
 * luminance source, which is binarized and passed to the owner's shared reader. A miss re-arms
 * autofocus, whose callback on the owner requests the next frame, so scanning loops. A hit goes to
 * the owner's handleScanResult.
 */
package de.talnolor.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;

class DecodeTask extends AsyncTask<byte[], Void, Result>
{
	final QrScannerView owner;
	
	DecodeTask(QrScannerView owner)
	{
		this.owner = owner;
	}

	@Override
	protected Result doInBackground(byte[]... params) 
	{
		return this.decodeFrame(params);
	}
	
	@Override
	protected void onPostExecute(Result result)
	{
		this.onDecoded(result);
	}
	
	protected Result decodeFrame(byte[]... requestParams)
	{
		Result result = null;
		
		// The raw byte array carries no dimensions, so width and height come from the camera's
		// current preview size.
		Camera.Parameters params = owner.camera.getParameters();
		Camera.Size previewSize = params.getPreviewSize();
		
		YuvImage img = new YuvImage(requestParams[0], ImageFormat.NV21, previewSize.width, previewSize.height, null);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole frame is encoded at JPEG quality 80, only so that BitmapFactory can turn it
		// into ARGB pixels.
		img.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 80, out);
		
		byte[] imageBytes = out.toByteArray();
		
		Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

		int[] intArray = new int[bmp.getWidth()*bmp.getHeight()];

		// Rows are packed with stride equal to the width, which is the layout RGBLuminanceSource
		// expects.
		bmp.getPixels(intArray, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

		LuminanceSource source = new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), intArray);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		
		try 
		{
			// When no code is found, ZXing reports it by throwing, so the catch below turns that
			// case into a null result.
			result = owner.reader.decode(bitmap);
		} 
		catch (Exception e) 
		{
			// result stays NULL
		} 
		finally
		{
			// The reader is shared by every task of the owner, so it is reset after each attempt,
			// successful or not.
			owner.reader.reset();
		}
		
		return result;
	}

	protected void onDecoded(Result result) 
	{
		// The camera is null after releaseResources, so a task that finishes after the screen is
		// left neither refocuses nor reports.
		if(owner.camera != null)
		{
			if (result == null)
		    {
		    	//no qr code found, try again!
		    	owner.camera.autoFocus(owner);
		    }
		    else
		    {
		    	//qr code found, abort
		    	owner.handleScanResult(result);
		    }
		}
	}
}
