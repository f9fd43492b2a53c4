/*
 * Loads the route of a selected train, stores it as the owner's current route and in its route
 * list, then posts ShowRouteRunnable to the UI thread to draw it. Depending on the config, the
 * route comes either from a journey request whose polyline feeds LiveMapRoute, or from JSON
 * fetched from a configured URL that contains the train's journey id. A null train does nothing,
 * and any exception is printed and ends the run before the route is shown.
 */
package de.talnolor.android.livemap2;

import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.JourneyItem;
import de.talnolor.main.MapLocation;
import de.talnolor.main.RequestConfig;
import de.talnolor.main.RequestTask;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import org.json.JSONTokener;

class LoadRouteRunnable implements Runnable
{
    final LiveMapController owner;
    final LiveMapTrain train;
    
    LoadRouteRunnable( LiveMapController owner, LiveMapTrain train )
    {
        this.owner = owner;
        this.train = train;
    }
    
    @Override
    public void run()
    {
        try
        {
            if( train != null )
            {
                // The request fills the journey item with its stops and polyline on this thread,
                // and the route is built from that polyline.
                if( owner.appContext.getConfig().useJourneyRoute() )
                {
                    CalendarHelper cal = train.getTime();
                    
                    // Without a time no request date can be formed, so the load ends here and
                    // nothing is shown.
                    if( train == null || cal == null )
                        return;
                    
                    JourneyItem journey = new JourneyItem( train, 0 );
                    journey.setJourneyId( train.getJourneyId( 0 ), 0 );
                    // from and to are empty locations, and the start and end times both equal the
                    // journey's date combined with its departure time.
                    MapLocation from = new MapLocation( "", 0, 0, 0 );
                    MapLocation to = new MapLocation( "", 0, 0, 0 );
                    RequestConfig req = new RequestConfig( from, to, CalendarHelper.combine( journey.getDate(), journey.getDepartureTime( 0 ) ) );
                    req.setEndTime( req.getStartTime() );
                    RequestTask task = new RequestTask( owner.appContext, req, journey, 0 );
                    
                    task.start( new RouteRequestCallback( this ) );
                    
                    owner.currentRoute = new LiveMapRoute( owner.appContext, journey );
                }
                else
                {
                    String url = owner.appContext.getConfig().get( "LIVEMAP_ROUTE_URL" );
                    // The {trainid} placeholder in the URL template is replaced with the train's
                    // first journey id.
                    url = url.replace( "{trainid}", train.getJourneyId( 0 ) );
                    ServiceConnection httpc = new ServiceConnection( owner.appContext );
                    byte[] data = httpc.request( UrlBuilder.build( owner.appContext, url ) );
                    
                    JSONTokener jsontok = new JSONTokener( StringUtil.bytesToString( data ) );
                    owner.currentRoute = new LiveMapRoute( jsontok, owner.appContext );
                }
                
                // owner.routes is the list that RefreshOverlaysRunnable later redraws in full.
                owner.routes.add( owner.currentRoute );

                if( owner.mapController != null )
                    owner.mapController.setRouteShown( true );
                
                owner.appContext.getActivity().runOnUiThread( new ShowRouteRunnable( this ) );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
}
