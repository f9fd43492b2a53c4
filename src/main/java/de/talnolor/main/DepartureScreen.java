package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.FormScreen;
import de.talnolor.framework.Screen;

/**
 * The departure board form: station, optional direction, departures or arrivals, time.
 */
public class DepartureScreen extends FormScreen
{
    public DepartureScreen(AppContext context, Screen parent)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setLocation(MapLocation location, int position)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
