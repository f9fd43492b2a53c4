package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.FormScreen;

/**
 * The location search form: a place name and the search command.
 */
public class LocationScreen extends FormScreen
{
    public LocationScreen(AppContext context)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setLocation(MapLocation location, int position)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
