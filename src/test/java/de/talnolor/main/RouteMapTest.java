/*
 * Checks how the app draws routes on its map: a connection's rides from the connection details, a
 * single section, a selected bus's route on the live map, and the map commands. The Ui helper
 * drives the screens. command() picks options-menu entries by the label of the current screen's
 * commands. map() digs the MapView out of the view tree and reads its GoogleMap, whose lines,
 * colours, markers and camera the tests inspect. waitFor() polls the map for up to 10 s, running
 * the main looper between checks. Private config entries and the LiveMapManager singleton are
 * reached by reflection.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.lang.reflect.Field;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.framework.Command;
import de.talnolor.server.LiveMapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The route map through the connection details and the live map, the map stand-in and the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest
{
    /**
     * Expected ARGB segment colours: BLUE for the rides and GREY for the change between them.
     */
    private static final int BLUE = 0xff1e5aa8;
    private static final int GREY = 0xff808080;

    /**
     * JUnit makes a new instance for each test, so every test starts with its own Ui.
     */
    private final Ui ui = new Ui();

    /** The 08:10 connection from the main station to Schlossgarten: bus 11, a change, bus 33. */
    private void details()
    {
        // Uses the search helper of ConnectionSearchTest; Later appears once the result list
        // shows.
        ConnectionSearchTest.search(this.ui, "Hauptbahnhof", "Schlossgarten", "", "08:00");
        this.ui.waitFor("Later");
        this.ui.tap("08:10 - 08:22");
    }

    private GoogleMap map()
    {
        return find(this.ui.root()).getMap();
    }

    private static MapView find(View view)
    {
        // Depth-first: the loop runs only while view is not a MapView, and it descends into each
        // child group that holds one, so a subtree holding a map is searched twice. Returns null
        // when there is no map. Callers must pass a ViewGroup or a MapView, since any other view
        // is cast.
        for (int i = 0; !(view instanceof MapView) && i < ((ViewGroup) view).getChildCount(); i++)
            if (((ViewGroup) view).getChildAt(i) instanceof ViewGroup && find(((ViewGroup) view).getChildAt(i)) != null)
                return find(((ViewGroup) view).getChildAt(i));
        return view instanceof MapView ? (MapView) view : null;
    }

    /** Waits until the map passes the test. */
    private GoogleMap waitFor(Predicate<GoogleMap> test) throws InterruptedException
    {
        // Tests before each wait, then idles the main looper and sleeps 50 ms. The assertion
        // inside fails the test once 10 s have passed.
        for (long end = System.currentTimeMillis() + 10000; !test.test(this.map()); Thread.sleep(50))
        {
            assertTrue(System.currentTimeMillis() < end);
            Ui.idle();
        }
        return this.map();
    }

    /** The stops of the route drawn, "lon,lat" in micro-degrees. */
    private List<String> points() throws InterruptedException
    {
        List<String> points = new ArrayList<>();
        // Waits for exactly one line and rounds each point back to micro-degrees, so 10.1318
        // becomes 10131800.
        for (LatLng p : this.waitFor(m -> m.getLines().size() == 1).getLines().get(0).points)
            points.add(Math.round(p.longitude * 1e6) + "," + Math.round(p.latitude * 1e6));
        return points;
    }

    private List<String> stops() throws InterruptedException
    {
        List<String> titles = new ArrayList<>();
        // Marker titles in the order the map holds them, read once at least one marker exists.
        for (Marker marker : this.waitFor(m -> !m.getMarkers().isEmpty()).getMarkers())
            titles.add(marker.getTitle());
        return titles;
    }

    private boolean inView(GoogleMap map)
    {
        // Every point of the first line must lie within the visible bounds; a drawn line is
        // needed.
        for (LatLng p : map.getLines().get(0).points)
            if (!map.getProjection().getVisibleRegion().latLngBounds.contains(p))
                return false;
        return true;
    }

    private void command(String label)
    {
        List<Command> commands = this.ui.app.getAppContext().getDispatcher().getCurrentScreen(true).getCommands();
        // Menu items are taken to follow the order of the screen's commands, so the item at the
        // command's index is clicked. Every entry with that label is clicked.
        for (int i = 0; i < commands.size(); i++)
            if (commands.get(i).getLabel().equals(label))
                shadowOf(this.ui.app).clickMenuItem(i);
        Ui.idle();
    }

    private void tap(LatLng position)
    {
        // Projects the position to screen pixels and sends a down and an up there, making a tap on
        // the map view.
        android.graphics.Point p = this.map().getProjection().toScreenLocation(position);
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
            find(this.ui.root()).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p.x, p.y, 0));
        Ui.idle();
    }

    @Test
    public void aConnectionIsDrawnWithItsStopsColoursAndInViewAndOneSectionAlone() throws InterruptedException
    {
        this.details();
        this.command("Show on map");
        // Five points for four stops: Rathaus appears twice, as the end of bus 11 and the start of
        // bus 33.
        assertEquals(List.of("10131800,54315000", "10133500,54317200", "10136000,54320000", "10136000,54320000", "10140500,54327500"), this.points());
        // The first four segment colours: two bus 11 segments in blue, the zero-length change at
        // Rathaus in grey, then bus 33 in blue.
        assertEquals(List.of(BLUE, BLUE, GREY, BLUE), Arrays.stream(this.map().getLines().get(0).colors).boxed().toList().subList(0, 4));
        assertEquals(List.of("Kielius Hauptbahnhof", "Kielius Bahnhofstraße", "Kielius Rathaus", "Kielius Schlossgarten"), this.stops());
        assertTrue(this.inView(this.map()));
        // Back on the details, tapping the bus 33 section draws only that ride and its two stops.
        this.ui.back();
        this.ui.tap("Bus 33 towards Kielius Ostufer");
        assertEquals(List.of("10136000,54320000", "10140500,54327500"), this.points());
        assertEquals(List.of("Kielius Rathaus", "Kielius Schlossgarten"), this.stops());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withGeoDetailsTheRidesFollowTheirJourneysPolyline() throws ReflectiveOperationException, InterruptedException
    {
        // The app's config keeps its entries in a private map, and LIVEMAP_GEO_DETAILS is set
        // there directly. The drawn points must still be cut to each ride.
        Field config = AppConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        ((Map<String, String>) config.get(this.ui.app.getAppContext().getConfig())).put("LIVEMAP_GEO_DETAILS", "1");
        this.details();
        this.command("Show on map");
        // each ride's part of its journey's polyline, not the whole journey
        assertEquals(List.of("10131800,54315000", "10133500,54317200", "10136000,54320000", "10136000,54320000", "10140500,54327500"), this.points());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSelectedBusShowsItsRouteFromTheRouteServerOrItsJourney() throws ReflectiveOperationException, InterruptedException
    {
        // A fixed clock, so the live map places the same buses at the same positions on every run.
        LiveMapService.setClock(LocalTime.of(12, 12, 30));
        // The manager is held in a static field; clearing it drops any manager left from an
        // earlier test.
        Field instance = LiveMapManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        this.ui.tap("Live map");
        // the southern bus 22, towards Südfriedhof
        Marker bus = this.waitFor(m -> m.getMarkers().size() == 6).getMarkers().stream()
                .filter(m -> shadowOf(m.getIcon().getBitmap()).getDescription().contains("trainicons_22")).min(Comparator.comparingDouble(m -> m.getPosition().latitude)).get();
        // Centres the camera on the bus at zoom 15, so the projected tap lands on its marker.
        this.map().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(bus.getPosition(), 15, 0, 0)));
        this.tap(bus.getPosition());
        this.command("Show route");
        List<String> route = List.of("10110000,54342000", "10115000,54338000", "10118000,54326000", "10131800,54315000", "10128000,54308000");
        assertEquals(route, this.points());
        assertTrue(this.inView(this.map()));
        this.ui.back();
        Field config = AppConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        ((Map<String, String>) config.get(this.ui.app.getAppContext().getConfig())).put("LIVEMAP_USE_JOURNEY_ROUTE", "1");
        this.command("Show route");
        assertEquals(route, this.points());
        // Returns to the main screen, leaving the live map before the test ends.
        this.ui.app.showMainScreen();
    }

    @Test
    public void clearReloadResetAndMainMenuDoWhatTheySay() throws InterruptedException
    {
        this.details();
        this.command("Show on map");
        this.points();
        // Clear removes all lines and markers; Reload then draws the same 5 points and 4 stops
        // again.
        this.ui.tap("Clear");
        assertTrue(this.map().getLines().isEmpty() && this.map().getMarkers().isEmpty());
        this.ui.tap("Reload");
        assertEquals(5, this.points().size());
        assertEquals(4, this.stops().size());
        // Moving the camera to 54.2° N, 10.0° E takes the route out of view, and Reset frames it
        // again.
        this.map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(54.2, 10.0)));
        assertTrue(!this.inView(this.map()));
        this.ui.tap("Reset");
        assertTrue(this.inView(this.map()));
        this.ui.tap("Main menu");
        assertTrue(this.ui.texts().contains("Live map"));
        // Connections reopens the last search result, which still offers the bus 33 section.
        this.ui.tap("Connections");
        assertTrue(this.ui.texts().contains("Bus 33 towards Kielius Ostufer"));
    }

    @Test
    public void locateMeMovesToThePositionAndEndsFollowingIt() throws InterruptedException
    {
        LocationManager locations = (LocationManager) this.ui.app.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // A last known location at 10.12° E, 54.33° N, set before the map opens.
        here.setLongitude(10.12);
        here.setLatitude(54.33);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        this.details();
        this.command("Show on map");
        this.points();
        this.command("Follow my position");
        // Following moves the camera target onto that location.
        this.waitFor(m -> Math.abs(m.getCameraPosition().target.longitude - 10.12) < 1e-6);
        // Locate me centres on the position at zoom 12 and ends following, so the screen offers
        // Follow my position again.
        this.ui.tap("Locate me");
        assertEquals(12, this.map().getCameraPosition().zoom, 0);
        assertEquals(54.33, this.map().getCameraPosition().target.latitude, 1e-6);
        assertTrue(this.ui.app.getAppContext().getDispatcher().getCurrentScreen(true).getCommands().stream().anyMatch(co -> co.getLabel().equals("Follow my position")));
    }

    @Test
    public void aStopMarkerOpensTheDeparturesOfItsStop() throws InterruptedException
    {
        this.details();
        this.command("Show on map");
        this.stops();
        // The Bahnhofstraße stop of the drawn route, at 10133500,54317200. Tapping its marker
        // shows the stop's name and a Show departures action.
        this.tap(new LatLng(54.3172, 10.1335));
        assertTrue(this.ui.texts().containsAll(List.of("Kielius Bahnhofstraße", "Show departures")));
        this.ui.tap("Show departures");
        this.ui.waitFor("Departures Kielius Bahnhofstraße");
        this.ui.waitFor("Bus 11\nKielius Hafen");
    }
}
