/*
 * Callback that does nothing with the events it receives: errors, data, messages and failures are
 * all dropped. Cancellation is read live from the wrapped ServiceConnection.
 */
package de.talnolor.main;

import de.talnolor.framework.ServiceConnection;

/**
 * The result callback of a request whose result the caller reads itself: it hands on the
 * connection and its cancel state, and leaves errors to the empty result they end in.
 */
public class ConnectionCallback implements ResultCallback
{
    private final ServiceConnection connection;

    public ConnectionCallback(ServiceConnection connection)
    {
        this.connection = connection;
    }

    @Override
    public void onError(TalnolorException e)
    {
    }

    @Override
    public void onData(byte[] data)
    {
    }

    @Override
    public void onMessage(String message)
    {
    }

    @Override
    public void onFailure(int count, String errorString)
    {
    }

    @Override
    public boolean isCancelled()
    {
        // Asked on each call rather than stored, so a later cancel of the connection shows at
        // once.
        return this.connection.isCancelled();
    }

    @Override
    public ServiceConnection getConnection()
    {
        return this.connection;
    }
}
