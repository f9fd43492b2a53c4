/*
 * Static helpers over the AppContext. They read the app label, manifest meta-data and package
 * version to form the user agent and the build text. They also check the network and camera, open
 * the camera and turn its preview. Finally, they turn a GPS position into a named MapLocation
 * through reverse geocoding. The cancelled flag is the only state they share.
 */
package de.talnolor.framework;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import de.talnolor.main.ConnectionSink;
import de.talnolor.main.GpsStartPage;
import de.talnolor.main.MapLocation;

/**
 * App facts from the manifest, device checks and small helpers.
 */
public class AppHelper
{
    /** Set when the app is closed; running loops end on it. */
    public static volatile boolean cancelled;

    public static void applyIcon(Command command, BitmapLoader icon)
    {
        // Decodes the icon at once; a missing drawable leaves the command with a null icon.
        command.setIcon(icon.getBitmap());
    }

    /**
     * "MIDlet-Name" is the app's label; other names are read from the manifest's meta-data.
     */
    public static String getAppProperty(AppContext ap, String name)
    {
        Context c = ap.getContext();
        // The label comes from the application info, not from meta-data.
        if ("MIDlet-Name".equals(name))
            return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
        try
        {
            android.os.Bundle meta = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the manifest has no meta-data or no such key; Bundle.getString also gives
            // null for a value that is not a string.
            return meta == null ? null : meta.getString(name);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }

    public static String getAppVersion(AppContext ap)
    {
        return getPackageInfo(ap).versionName;
    }

    public static String getAppVersionCode(AppContext ap)
    {
        return String.valueOf(getPackageInfo(ap).versionCode);
    }

    public static String getUserAgent(AppContext ap)
    {
        // Only spaces are replaced: label "My App", version "1.0" and release "12" give My_App/1.0
        // (Android 12).
        return getAppProperty(ap, "MIDlet-Name").replace(' ', '_') + "/" + getAppVersion(ap) + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public static int getSdkVersion()
    {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isNetworkConnected(AppContext ap)
    {
        // A missing service and no active network both count as not connected.
        ConnectivityManager manager = (ConnectivityManager) ap.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The MD5 sum of the text as 32 hex digits. */
    public static String checksum(String text)
    {
        try
        {
            byte[] sum = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Sign 1 makes BigInteger read the digest as positive, and %032x pads with zeros, so a
            // sum starting with zero bytes still gives 32 digits.
            return String.format("%032x", new BigInteger(1, sum));
        }
        catch (NoSuchAlgorithmException e)
        {
            // Every Java platform must provide MD5, so this is turned into an unchecked error.
            throw new IllegalStateException(e);
        }
    }

    public static boolean hasCamera(AppContext ap)
    {
        return ap.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** The first camera, or null when none can be opened. */
    public static Camera openCamera()
    {
        try
        {
            // Camera.open throws a RuntimeException when the camera is in use or absent; that
            // becomes null.
            return Camera.open(0);
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }

    /** Turns the preview to the display's rotation. */
    public static void setCameraDisplayOrientation(AppContext ap, int cameraId, Camera camera)
    {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = ap.getActivity().getWindowManager().getDefaultDisplay().getRotation();
        // The Surface constant becomes the display's turn in degrees.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
        // Front cameras are mirrored, so the sum is negated: sensor 270 with display 0 gives 360 -
        // 270 = 90. A back camera with sensor 90 and display 90 gives (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            camera.setDisplayOrientation((360 - (info.orientation + degrees) % 360) % 360);
        else
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
    }

    /**
     * The address at the position (micro-degrees) from Android's Geocoder, else the coordinates as
     * text, e.g. "54.32500° N, 10.14200° E".
     */
    public static String reverseGeocode(AppContext ap, int y, int x)
    {
        double latitude = y / 1E6;
        double longitude = x / 1E6;
        if (Geocoder.isPresent())
        {
            try
            {
                // One result is enough. The call may block while the lookup runs. An address
                // without lines (max index -1) falls through to the coordinates.
                List<Address> found = new Geocoder(ap.getContext()).getFromLocation(latitude, longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0)
                    return found.get(0).getAddressLine(0);
            }
            catch (IOException | IllegalArgumentException e)
            {
                // no address: the coordinates are used
            }
        }
        // Locale.US keeps the decimal point a dot on devices whose locale uses a comma, and the
        // sign picks the letter, e.g. longitude -3.7 gives 3.70000° W.
        return String.format(Locale.US, "%.5f° %s, %.5f° %s", Math.abs(latitude), latitude < 0 ? "S" : "N", Math.abs(longitude), longitude < 0 ? "W" : "E");
    }

    /**
     * A "current position" location (type 98) becomes the current position; without a position the
     * GPS start page opens and answers the sink later, and null is returned. Other locations come
     * back as they are.
     */
    public static MapLocation resolveGpsLocation(AppContext ap, MapLocation location, Screen parent, String source, ConnectionSink sink, int type)
    {
        if (location == null || location.getType() != 98)
            return location;
        GpsLocator gps = GpsLocator.getInstance(ap);
        // X and y both zero count as no position yet.
        if (gps.getX() == 0 && gps.getY() == 0)
        {
            ap.getDispatcher().show(new GpsStartPage(ap, parent, sink, type, 0, true), parent, source, 7);
            return null;
        }
        // Y is latitude and x is longitude, both in micro-degrees, in the order reverseGeocode
        // takes them.
        String name = reverseGeocode(ap, gps.getY(), gps.getX());
        // The id repeats name and coordinates: name N at x 10142000 and y 54325000 gives
        // A=2@O=N@X=10142000@Y=54325000.
        MapLocation current = new MapLocation(name, "A=2@O=" + name + "@X=" + gps.getX() + "@Y=" + gps.getY());
        current.setX(gps.getX());
        current.setY(gps.getY());
        current.setType(2);
        current.setGenerated(true);
        return current;
    }

    private static PackageInfo getPackageInfo(AppContext ap)
    {
        try
        {
            // Flags 0 are enough for versionName and versionCode.
            return ap.getContext().getPackageManager().getPackageInfo(ap.getContext().getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // The app's own package is being looked up, so not finding it becomes an unchecked
            // error.
            throw new IllegalStateException(e);
        }
    }
}
