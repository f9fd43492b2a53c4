/*
 * getInstance hands out one locator per application Context and refreshes the AppContext it uses
 * for permission requests. requestUpdates drops any earlier registration, registers this listener
 * with each enabled provider on the main looper and seeds the position with the newest last known
 * fix. onLocationChanged replaces the kept Location, and the getters convert it to micro-degrees
 * or metres under the same lock.
 */
package de.talnolor.framework;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The device position (x = longitude, y = latitude, in micro-degrees) from the location manager's
 * GPS and network providers. State 0: no provider is on; 1: listening; 2: stopped. The last
 * position is kept after stop; (0, 0) means none yet.
 */
public class GpsLocator implements LocationListener
{
    /**
     * Keyed by the application Context, so every activity of the app gets the same locator.
     */
    private static final Map<Context, GpsLocator> instances = new WeakHashMap<Context, GpsLocator>();

    /**
     * The application Context, so the locator does not hold the activity it was created from.
     */
    private final Context context;
    private final LocationManager manager;
    /**
     * Used for the activity that shows the permission request; replaced on every getInstance.
     */
    private AppContext ap;
    private Location location;
    /**
     * Starts at 2, so before the first requestUpdates the state reads as stopped.
     */
    private int state = 2;

    private GpsLocator(AppContext ap)
    {
        this.context = ap.getContext().getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * One locator per application; the latest AppContext is kept for its activity.
     */
    public static synchronized GpsLocator getInstance(AppContext ap)
    {
        GpsLocator instance = instances.get(ap.getContext().getApplicationContext());
        if (instance == null)
        {
            instance = new GpsLocator(ap);
            instances.put(instance.context, instance);
        }
        instance.ap = ap;
        return instance;
    }

    /**
     * Listens to the providers that are on, reporting at most every minTime ms and minDistance
     * metres (negative values: as often as they can); asks for the permission when it is missing.
     */
    public synchronized void requestUpdates(long minTime, long minDistance)
    {
        // The permission request is asynchronous and the loop below runs at once regardless;
        // without the permission each provider throws SecurityException and is skipped.
        if (this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            this.ap.getActivity().requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
        // Removing first means a repeated call replaces the old intervals instead of adding a
        // second registration.
        this.manager.removeUpdates(this);
        // State becomes 1 as soon as one provider registers; with both providers off it stays 0.
        this.state = 0;
        for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER })
        {
            try
            {
                if (!this.manager.isProviderEnabled(provider))
                    continue;
                // Callbacks arrive on the main looper, so onLocationChanged runs on the UI thread.
                this.manager.requestLocationUpdates(provider, Math.max(0, minTime), Math.max(0, minDistance), this, Looper.getMainLooper());
                this.state = 1;
                Location last = this.manager.getLastKnownLocation(provider);
                // The newest last fix by time wins, and a position already held is kept unless a
                // cached fix is newer. Example: GPS fix at time 100, network fix at 200 keeps the
                // network one.
                if (last != null && (this.location == null || last.getTime() > this.location.getTime()))
                    this.location = last;
            }
            catch (SecurityException | IllegalArgumentException e)
            {
                // no permission or no such provider: it counts as off
            }
        }
    }

    /** What the locator is doing, for the user. */
    public synchronized String getStatusText()
    {
        if (this.state == 0)
            return ResourceStrings.get("GPS_OFF");
        if (this.location == null)
            return ResourceStrings.get("GPS_SEARCHING");
        // Accuracy is rounded to whole metres for the text, e.g. 12.6 becomes 13.
        return ResourceStrings.format("GPS_FOUND", String.valueOf(Math.round(this.location.getAccuracy())));
    }

    public synchronized int getX()
    {
        // Example: longitude 13.404954 times 1E6 rounds to 13404954; ±180 degrees in micro-degrees
        // fits the int range.
        return this.location == null ? 0 : (int) Math.round(this.location.getLongitude() * 1E6);
    }

    public synchronized int getY()
    {
        return this.location == null ? 0 : (int) Math.round(this.location.getLatitude() * 1E6);
    }

    public int getLatitude()
    {
        return this.getY();
    }

    public int getLongitude()
    {
        return this.getX();
    }

    /** Metres, 0 without a position. */
    public synchronized float getAccuracy()
    {
        return this.location == null ? 0 : this.location.getAccuracy();
    }

    public synchronized int getState()
    {
        return this.state;
    }

    public synchronized void stop()
    {
        this.manager.removeUpdates(this);
        this.state = 2;
    }

    @Override
    public synchronized void onLocationChanged(Location location)
    {
        // Replaced without comparing time or accuracy, unlike the seeding in requestUpdates.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {
    }

    @Override
    public void onProviderEnabled(String provider)
    {
    }

    @Override
    public void onProviderDisabled(String provider)
    {
    }
}
