/*
 * Callback handed to the journey request in LoadRouteRunnable. It ignores errors, data, messages
 * and failures, never reports cancellation, and builds a new ServiceConnection for the owner's app
 * context on every getConnection call.
 */
package de.talnolor.android.livemap2;

import de.talnolor.framework.ServiceConnection;
import de.talnolor.main.TalnolorException;
import de.talnolor.main.ResultCallback;

class RouteRequestCallback implements ResultCallback
{
    final LoadRouteRunnable owner;
    
    RouteRequestCallback( LoadRouteRunnable owner )
    {
        this.owner = owner;
    }
    
    @Override
    public void onError( TalnolorException e )
    {
    }

    @Override
    public void onData( byte[] data )
    {
    }

    @Override
    public void onMessage( String s )
    {
    }

    @Override
    public void onFailure( int count, String errorString )
    {
    }

    @Override
    public boolean isCancelled()
    {
        return false;
    }

    @Override
    public ServiceConnection getConnection()
    {
        return new ServiceConnection( owner.owner.appContext );
    }
}
