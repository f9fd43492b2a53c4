package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.FormScreen;

/**
 * The connection search form: start, target, vias, date and time.
 */
public class ConnectionSearchScreen extends FormScreen
{
    public ConnectionSearchScreen(AppContext context)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setRequest(RequestConfig request)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setLocation(MapLocation location, int position)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
