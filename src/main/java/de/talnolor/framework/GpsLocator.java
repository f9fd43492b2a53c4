package de.talnolor.framework;

/**
 * The device position (x = longitude, y = latitude, in micro-degrees) from the location manager.
 */
public class GpsLocator
{
    public static GpsLocator getInstance(AppContext ap)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public void requestUpdates(long minTime, long minDistance)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public String getStatusText()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public int getX()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public int getY()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public int getLatitude()
    {
        return this.getY();
    }

    public int getLongitude()
    {
        return this.getX();
    }

    public float getAccuracy()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public int getState()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public void stop()
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
