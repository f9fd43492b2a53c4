package de.talnolor.main;

import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.Screen;

/**
 * A list of locations to choose from: the candidates of a typed name, or the stations and places
 * near a location (category 2 stations, 4 places, 6 both).
 */
public class TicketDialog extends ListScreen
{
    public TicketDialog(AppContext context, MapLocation center, ConnectionSink controller, int index, Screen parent, int category, String poiIds)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public TicketDialog(AppContext context, MapLocation unresolved, ConnectionSink sink, int type, Screen parent)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setKeepOpen(boolean keepOpen)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setFinished()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setLocations(Vector<MapLocation> locations)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
