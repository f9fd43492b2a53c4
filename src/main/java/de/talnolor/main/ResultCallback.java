/*
 * Callback interface for a background request: it reports an error, data, a message or a failure
 * count, answers whether to cancel, and supplies the connection to send over.
 */
package de.talnolor.main;

import de.talnolor.framework.ServiceConnection;

/**
 * Receives the outcome of a request sent in the background and gives it the connection to send
 * with.
 */
public interface ResultCallback
{
    void onError(TalnolorException e);

    void onData(byte[] data);

    void onMessage(String message);

    void onFailure(int count, String errorString);

    boolean isCancelled();

    ServiceConnection getConnection();
}
