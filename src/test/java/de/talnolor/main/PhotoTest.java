/*
 * Runs PhotoCapture against a simulated camera app. start() launches the activity with storage
 * mounted and one app answering the capture intent. capture() starts a capture and returns the
 * intent that was sent out. take() writes a half-red JPEG with an EXIF orientation to that
 * intent's output path, reports success, and decodes the two Base64 results. The test class itself
 * is the PhotoListener, so callbacks land in results, which take() clears first. Native graphics
 * mode gives real pixels for the colour checks.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.talnolor.framework.PhotoCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A photo from the camera app comes back as two JPEGs, turned by its EXIF orientation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest implements PhotoListener
{
    /**
     * Filled in call order: the image then the thumbnail on success, or "failed".
     */
    private final List<String> results = new ArrayList<String>();
    /**
     * The same intent registers the camera app and later removes it again.
     */
    private final Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    public void onPhotoTaken(String image, String thumbnail)
    {
        this.results.add(image);
        this.results.add(thumbnail);
    }

    public void onPhotoFailed()
    {
        this.results.add("failed");
    }

    /**
     * The app on a phone with storage and a camera app. (No stand-in: its port is taken by the
     * tests of the other graphics mode.)
     */
    private TalnolorApp start()
    {
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The last test removes this package name again to leave no camera app.
        info.activityInfo.packageName = "camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(this.camera, info);
        return app;
    }

    /** Starts a capture; gives the intent the camera app got. */
    private Intent capture(TalnolorApp app)
    {
        new PhotoCapture(app.getAppContext(), this).capture();
        // The shadow records the started activity together with its request, which receiveResult
        // needs to route the result back.
        return shadowOf(app).getNextStartedActivityForResult().intent;
    }

    /** The camera app writes a photo, top half red, with the EXIF orientation; gives both JPEGs. */
    private Bitmap[] take(int width, int height, int orientation) throws IOException
    {
        this.results.clear();
        TalnolorApp app = this.start();
        Intent request = this.capture(app);
        String path = ((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        // A blue frame with red clipped to its top half, so each rotation shows in where the red
        // half ends up.
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, width, height / 2);
        canvas.drawColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(path))
        {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is added after compressing and written into the file by
        // saveAttributes.
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + orientation);
        exif.saveAttributes();
        // RESULT_OK carries no data; the photo is read from the output path, and both callbacks
        // arrive before this call returns.
        shadowOf(app).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(2, this.results.size());
        Bitmap[] jpegs = new Bitmap[2];
        for (int i = 0; i < 2; i++)
        {
            byte[] data = Base64.decode(this.results.get(i), Base64.DEFAULT);
            // The first two bytes read little-endian: FF D8, the JPEG start marker, gives 0xd8ff.
            assertEquals(0xd8ff, (data[0] & 0xff) | (data[1] & 0xff) << 8);
            jpegs[i] = BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return jpegs;
    }

    /** Size and colours of the quarters, top left to bottom right: R red, B blue. */
    private static String look(Bitmap b)
    {
        String look = b.getWidth() + "x" + b.getHeight() + " ";
        for (int i = 0; i < 4; i++)
            look += Color.red(b.getPixel(b.getWidth() * (1 + i % 2 * 2) / 4, b.getHeight() * (1 + i / 2 * 2) / 4)) > 128 ? "R" : "B";
        return look;
    }

    @Test
    public void aPortraitPhotoTurnedBy90ComesBackAsAnImageAndAThumbnail() throws IOException
    {
        // 600x800 turned 90° clockwise becomes 800x600 with the red half on the right. Scaled to
        // 250 wide, the height is 600 × 250 / 800 = 187.5, so the result is 250x187 BRBR, and the
        // thumbnail is 100x75.
        Bitmap[] jpegs = this.take(600, 800, ExifInterface.ORIENTATION_ROTATE_90);
        assertEquals("250x187 BRBR", look(jpegs[0]));
        assertEquals("100x75 BRBR", look(jpegs[1]));
    }

    @Test
    public void landscapePhotosTurnBy270And180() throws IOException
    {
        // Turned by 270°, the red top goes to the left and the result is portrait, 187x250. Turned
        // by 180°, it goes to the bottom.
        assertEquals("187x250 RBRB", look(this.take(800, 600, ExifInterface.ORIENTATION_ROTATE_270)[0]));
        assertEquals("250x187 BBRR", look(this.take(800, 600, ExifInterface.ORIENTATION_ROTATE_180)[0]));
    }

    @Test
    public void aCancelledResultOrNoCameraAppCallsOnPhotoFailed()
    {
        TalnolorApp app = this.start();
        // A cancelled result reports one failure.
        shadowOf(app).receiveResult(this.capture(app), Activity.RESULT_CANCELED, null);
        assertEquals("[failed]", this.results.toString());
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(this.camera, "camera");
        // With no app for the intent, the capture fails at once.
        new PhotoCapture(app.getAppContext(), this).capture();
        assertEquals("[failed, failed]", this.results.toString());
    }
}
