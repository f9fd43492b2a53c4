/*
 * Shows the camera preview and scans QR codes in a loop. openCamera puts a CameraPreview into the
 * container, and the preview starts autofocus. onAutoFocus asks for one preview frame, and
 * onPreviewFrame starts a DecodeTask. A miss refocuses; a hit calls handleScanResult. That method
 * checks the text against configured values, builds a request carrying the code, and dispatches it
 * for departures. releaseResources releases the camera and sets the field to null, which the task
 * classes check before using it. Camera errors replace the preview with a centred message.
 */
package de.talnolor.framework;

import android.content.Context;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;

import de.talnolor.main.CalendarHelper;
import de.talnolor.main.DepartureScreen;
import de.talnolor.main.MainMenu;
import de.talnolor.main.MapLocation;
import de.talnolor.main.RequestConfig;
import de.talnolor.main.RequestDispatcher;

public class QrScannerView extends Screen implements Camera.AutoFocusCallback, Camera.PreviewCallback, CommandListener
{
	private Command backCommand = new Command(ResourceStrings.get("CMD_BACK"), Command.BACK, 1);
	
	/**
	 * This field is package-visible because DecodeTask, AutoFocusTask and CameraPreview use it; it
	 * is null before opening and after release.
	 */
	Camera camera;
	DecodeTask decodeTask;
	/**
	 * One reader is shared by all decode tasks and is reset after every attempt.
	 */
	final Reader reader = new MultiFormatReader();
	private Screen parentScreen;
	private MainMenu commandHandler;
	private FrameLayout container;
	private Vibrator vibrator;
	
	public QrScannerView(AppContext appContext, Screen parentScreen)
	{
		super(appContext, parentScreen);
		
		this.parentScreen = parentScreen;
		
		this.addCommand(this.backCommand);
		
		commandHandler = new MainMenu(this.appContext);
		commandHandler.setupCommands(this);
		setCommandListener(this);
		
		// The container exists from construction on, so getContentView never returns null even
		// when the camera is not opened.
		this.createContainer();
		
		// get vibrator service
		vibrator = (Vibrator)this.appContext.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	
	@Override
	public void openCamera()
	{
		// Error 1 means no camera hardware and 2 means opening failed; other codes, such as -1
		// from CameraPreview, show the generic message.
		if(!AppHelper.hasCamera(appContext))
			this.showError(1);
		else
		{
			// try and open camera
			camera = AppHelper.openCamera();
			
			if(camera == null)
				this.showError(2);
			else
			{
				// fix orientation
				AppHelper.setCameraDisplayOrientation(appContext, 0, camera);
				
				showPreview();
			}
		}
	}

	@Override
	public void releaseResources()
	{
		// The field is set to null after release, so callbacks and tasks that arrive later skip
		// the camera.
		if(this.camera != null)
			this.camera.release();
		
		this.camera = null;
		
		// cancel(false) does not stop a decode already running, but a cancelled AsyncTask does not
		// run onPostExecute.
		if(this.decodeTask != null)
			this.decodeTask.cancel(false);
		
		this.decodeTask = null;
		
		super.releaseResources();
	}

	@Override
	public void onCommand(Command cmd, Screen sender)
	{
		if(cmd == this.backCommand)
			appContext.getDispatcher().show(this.parentScreen, this.parentScreen, 9);
		else
			this.commandHandler.handleCommand(cmd);
	}
	
	private void showPreview()
	{
		if(this.container == null)
			this.createContainer();
		// The preview replaces any previous preview or error message.
		this.container.removeAllViews();

		CameraPreview preview = new CameraPreview(this, appContext.getActivity(), camera); 
		this.container.addView(preview);
	}

	void handleScanResult(Result scanResult)
	{
	    // trigger vibrator
		vibrator.vibrate(100);
		
		String qrCode = scanResult.getText();
		
		String qrCodeBaseUri = appContext.getConfig().get("QR_BASE_URI");
		String qrCodePrefix = appContext.getConfig().get("QR_CODE_PREFIX");
		
		// For example, text from another site, or text lacking QR_CODE_PREFIX anywhere, is
		// rejected with a toast.
		if(!qrCode.startsWith(qrCodeBaseUri) || !qrCode.contains(qrCodePrefix))
		{
			Toast.makeText(appContext.getActivity(), ResourceStrings.get("QR_CODE_INVALID"), Toast.LENGTH_LONG).show();
			// Scanning stopped when a code was found, so it resumes one second later.
			container.postDelayed(new AutoFocusTask(this), 1000);
			return;
		}
		
		// create L parameter to be appended to the base uri
		String lParam = "&L=vs_java3";
		
		String correctedUrl = qrCode + lParam;
		
		// correct dox to dn
		if(qrCode.contains("/dox?"))
			correctedUrl = correctedUrl.replace("/dox?", "/dn?");

		// When this flag is set, the URL above is discarded and only the raw text after "qrcode="
		// is used, so "x?qrcode=ABC" gives "ABC".
		if(appContext.getConfig().useQrCodeParameter())
			correctedUrl = qrCode.substring(qrCode.indexOf("qrcode=") + 7);
		
		// The request carries only the QR code, with a placeholder start location.
		RequestConfig journey = new RequestConfig(new MapLocation("-DummyStart-"), "", new CalendarHelper());
		
		journey.setQrCode(correctedUrl);
		
		// Without the departure screen, the request is dispatched with no target screen. Otherwise
		// the screen is shown first and then receives the results.
		if(appContext.getConfig().skipDepartureScreen())
			RequestDispatcher.dispatch(this.appContext, journey, null, null, "departure");
		else
		{
			DepartureScreen depsListScreen = new DepartureScreen(this.appContext, null);
			appContext.getDispatcher().show(depsListScreen, null, "departure", 12);
			RequestDispatcher.dispatch(this.appContext, journey, depsListScreen, null, "departure");
		}
	}
	
	void showError(int error)
	{
		if(this.container == null)
			this.createContainer();
		
		this.container.removeAllViews();

		TextView tv = new TextView(appContext.getActivity()); 
		tv.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ));
		tv.setGravity(Gravity.CENTER);
		
		switch(error)
		{
			case 1:
				tv.setText(ResourceStrings.get("CAM_ERROR_MISSING"));
				break;
			case 2:
				tv.setText(ResourceStrings.get("CAM_ERROR_NO_INSTANCE"));
				break;
			default:
				tv.setText(ResourceStrings.get("CAM_ERROR_UNKNOWN"));
				break;
		}

		this.container.addView(tv);
	}
	
	private void createContainer()
	{
		this.container = new FrameLayout(appContext.getActivity());
		this.container.setLayoutParams(new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ));
	}

	@Override
	public View getContentView()
	{
		return this.container;
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera)
	{
		// A one-shot callback delivers only the next frame, so each focus cycle yields at most one
		// decode. The success flag is ignored, so decoding runs even after a failed focus.
		this.camera.setOneShotPreviewCallback(this);		
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		// Any earlier decode is cancelled so that only the newest frame reports back.
		if(this.decodeTask != null)
			decodeTask.cancel(false);

		this.decodeTask = new DecodeTask(this);
		this.decodeTask.execute(data);
	}
}
