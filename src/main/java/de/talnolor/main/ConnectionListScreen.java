package de.talnolor.main;

import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ListScreen;

/**
 * The connections found by a search, one row each.
 */
public class ConnectionListScreen extends ListScreen
{
    public ConnectionListScreen(AppContext context, TalnolorRequest request, ConnectionSearchScreen parent)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public void setConnections(Vector<Connection> connections)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
