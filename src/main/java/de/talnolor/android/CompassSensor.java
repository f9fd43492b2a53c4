/*
 * Keeps the latest accelerometer and magnetometer readings and turns them into a heading on
 * request. Sensor callbacks copy each reading into its own array and mark it present, and
 * getHeading needs both before it computes anything. Both methods are synchronized on the
 * instance, so a heading is never computed from an array halfway through a copy.
 */
package de.talnolor.android;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The device's compass heading from the accelerometer and the magnetometer. One instance listens
 * for the whole application.
 */
public class CompassSensor implements SensorEventListener
{
    /** Returned while the heading is unknown. */
    public static final float NO_HEADING = -1f;

    /**
     * Keyed by application context, so every activity of one app gets the same listener. The weak
     * keys let an entry go once the context is no longer referenced elsewhere.
     */
    private static final Map<Context, CompassSensor> instances = new WeakHashMap<Context, CompassSensor>();

    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    private CompassSensor(Context context)
    {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor manager, or without one of the two sensors, the matching flag never
        // turns true and getHeading keeps returning NO_HEADING.
        if (manager != null)
        {
            Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (accelerometer != null)
                manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            if (magnetometer != null)
                manager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /** One sensor per application. */
    public static synchronized CompassSensor getInstance(Context context)
    {
        CompassSensor instance = instances.get(context.getApplicationContext());
        if (instance == null)
        {
            instance = new CompassSensor(context.getApplicationContext());
            instances.put(context.getApplicationContext(), instance);
        }
        return instance;
    }

    /**
     * Degrees clockwise from magnetic north, 0 to under 360, or NO_HEADING.
     */
    public synchronized float getHeading()
    {
        if (!this.hasGravity || !this.hasGeomagnetic)
            return NO_HEADING;
        float[] rotation = new float[9];
        // getRotationMatrix reports failure, for example in free fall, and then no heading is
        // given.
        if (!SensorManager.getRotationMatrix(rotation, null, this.gravity, this.geomagnetic))
            return NO_HEADING;
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        float degrees = (float) Math.toDegrees(orientation[0]);
        // The azimuth runs from -180 to 180 degrees; adding 360 and taking the remainder maps -90
        // to 270 and keeps 45 at 45.
        return (degrees + 360) % 360;
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event)
    {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
            System.arraycopy(event.values, 0, this.gravity, 0, 3);
            this.hasGravity = true;
        }
        else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
        {
            System.arraycopy(event.values, 0, this.geomagnetic, 0, 3);
            this.hasGeomagnetic = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }
}
