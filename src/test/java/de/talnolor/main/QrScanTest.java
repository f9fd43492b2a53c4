/*
 * Opens the departure form's QR scanner in the app's Ui and feeds it a preview frame containing a
 * generated QR code. addCamera declares a camera, so the scanner opens one. show() takes that
 * camera from the scanner, paints the code into the luminance plane of an NV21 frame the size of
 * the preview, reports a finished focus, and hands the frame to the preview callback.
 * ShadowYuvImage, registered through @Config, gives YuvImage.compressToJpeg a working body.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import de.talnolor.framework.QrScannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * The QR scanner of the departure form: the camera shadow delivers a frame holding a code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QrScanTest.ShadowYuvImage.class)
public class QrScanTest
{
    /** Robolectric has no YuvImage; this one makes a JPEG of the frame's luminance. */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage
    {
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) throws IOException
        {
            // Only the first width × height bytes, the Y plane, are written, as a grey image; the
            // rectangle and quality are not used.
            BufferedImage jpeg = new BufferedImage(this.image.getWidth(), this.image.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            jpeg.getRaster().setDataElements(0, 0, this.image.getWidth(), this.image.getHeight(), this.image.getYuvData());
            return ImageIO.write(jpeg, "jpg", stream);
        }
    }

    private static void addCamera(Ui ui)
    {
        // Sets both the feature flag and a camera info entry; without them the second test sees
        // the no-camera message.
        shadowOf(ui.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /** The scanner's camera focuses and delivers a preview frame (NV21) showing the code. */
    private static Camera show(Ui ui, String code) throws Exception
    {
        QrScannerView scanner = (QrScannerView) ui.app.getAppContext().getDispatcher().getCurrentScreen(false);
        // The scanner keeps its camera in a private field named camera, which is read by
        // reflection.
        Field field = QrScannerView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds a full-size Y plane followed by chroma interleaved at half resolution in both
        // directions, so the frame takes 1.5 bytes per pixel. Filling it with 128 leaves the
        // chroma neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++)
            for (int x = 0; x < size.width; x++)
                frame[y * size.width + x] = (byte) (x < 300 && y < 300 && matrix.get(x, y) ? 16 : 235);
        // The focus is reported successful before the frame arrives.
        scanner.onAutoFocus(true, camera);
        shadowOf(camera).invokePreviewCallback(frame);
        return camera;
    }

    @Test
    public void aStopCodeOpensItsBoard() throws Exception
    {
        Ui ui = new Ui();
        addCamera(ui);
        ui.tap("Departures");
        ui.tap("Scan QR code");
        // A stop code of the Kielius site. Its number opens the Hafen board, which then lists bus
        // 33.
        show(ui, "https://www.kielius-bus.example/stboard/dox?qrcode=8000006");
        ui.waitFor("Departures Kielius Hafen");
        ui.waitFor("Bus 33");
    }

    @Test
    public void aCodeOfAnotherSiteIsRefusedAndScanningGoesOn() throws Exception
    {
        Ui ui = new Ui();
        ui.tap("Departures");
        ui.tap("Scan QR code");
        // Before addCamera, the scanner screen only says there is no camera.
        assertTrue(ui.texts().contains("This device has no camera."));
        ui.back();
        addCamera(ui);
        ui.tap("Scan QR code");
        Camera camera = show(ui, "https://www.other-bus.example/stboard/dox?qrcode=8000006");
        // The refusal comes as a toast once the frame is decoded. The loop idles every 20 ms for
        // up to 10 s while it waits.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
            Ui.idle();
        }
        assertEquals("This is not a stop code of Kielius.", ShadowToast.getTextOfLatestToast());
        // After a second of main-looper time, the camera must have been asked to focus again,
        // which shows that scanning goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }
}
