/*
 * Checks that redrawing a live map route's overlays replaces the map markers and lines rather than
 * adding to them. One route with four stops is attached to a LiveMapController. The overlay
 * refresh runs twice, and the markers and lines are then counted both in the controller and on the
 * map view's map.
 */
package de.talnolor.android.livemap2;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import de.talnolor.framework.AppContext;
import de.talnolor.main.TalnolorApp;

import org.json.JSONException;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The route map's rules: its overlays drawn again keep one marker per named stop and one line per
 * route.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapRulesTest
{
    @Test
    public void refreshingTheOverlaysKeepsOneMarkerPerStopAndOneLinePerRoute() throws JSONException
    {
        AppContext context = new AppContext(Robolectric.buildActivity(TalnolorApp.class).setup().get());
        LiveMapController owner = new LiveMapController(context);
        // The first and third stops have the same coordinates.
        LiveMapRoute route = new LiveMapRoute(new JSONTokener("{\"stops\":[{\"x\":10131800,\"y\":54315000},{\"x\":10133500,\"y\":54317200},"
                + "{\"x\":10131800,\"y\":54315000},{\"x\":10136000,\"y\":54320000}]}"), context);
        // Two stops are named "A" and one "B", and the last stays unnamed, so two markers are
        // expected: one per distinct name, none for the unnamed stop.
        String[] names = { "A", "B", "A", null };
        for (int i = 0; i < names.length; i++)
            route.getStops()[i].name = names[i];
        owner.routes.add(route);
        new RefreshOverlaysRunnable(owner).run();
        // A second run is what shows that a refresh replaces the overlays. With markers added on
        // each run, the counts would double.
        new RefreshOverlaysRunnable(owner).run();
        GoogleMap map = ((MapView) ((ViewGroup) owner.getContentView()).getChildAt(0)).getMap();
        assertEquals(2, owner.markers.size());
        assertEquals(2, map.getMarkers().size());
        // All stops belong to the one route, so they give a single line.
        assertEquals(1, map.getLines().size());
    }
}
