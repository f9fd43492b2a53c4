/*
 * Tests the live map's rules on a Robolectric app context. Covered are the bus position
 * interpolated between timed path points, the heading and its arrow icon steps, the skipping of
 * buses without a trip id, saving line filters as names, and the marker snippet text for each
 * delay. A new map and a LineLiveMapController are built before each test, so no state carries
 * over between tests.
 */
package de.talnolor.android.livemap3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import de.talnolor.android.livemap.LiveMapFilter;
import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.SettingsStore;
import de.talnolor.main.TalnolorApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live map's rules: positions along the path, arrow steps, line filter bits, delay texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMapRulesTest
{
    private AppContext context;
    private GoogleMap map;
    private LineLiveMapController controller;

    @Before
    public void setUp()
    {
        this.context = new AppContext(Robolectric.buildActivity(TalnolorApp.class).setup().get());
        this.map = new MapView(this.context.getContext()).getMap();
        // Shares the test's context with its host, so changes to the settings in a test reach the
        // controller.
        this.controller = new LineLiveMapController(new LiveMapHost(this.context), this.context);
    }

    /** A bus of the line from 54.30 N 10.10 E 0.02 degrees north (and dLon east) in 20 s, half way now. */
    private static LiveMapTrain bus(String line, int direction, int dLon)
    {
        LiveMapTrain train = new LiveMapTrain(line);
        long now = System.currentTimeMillis();
        train.setDirection(direction);
        // Coordinates are in millionths of a degree. The first point lies 10 s in the past and the
        // second 10 s in the future, so the bus is half way along now.
        train.addPathPoint(1, 54300000, 10100000, 0, now - 10000);
        train.addPathPoint(1, 54320000, 10100000 + dLon, 0, now + 10000);
        return train;
    }

    @Test
    public void positionsAreInterpolatedAlongThePath()
    {
        LiveMapTrain train = bus("11", 0, 20000);
        GeoPoint p = train.interpolatePosition(true, this.context);
        // Half way gives (54300000 + 54320000) / 2 = 54310000 and 10100000 + 20000 / 2 = 10110000.
        // The delta of 200 allows for the clock moving between bus() and this call.
        assertEquals(54310000, p.getLatitude(), 200);
        assertEquals(10110000, p.getLongitude(), 200);
        // This is the bearing clockwise from north of a step 0.02 degrees north and 0.02 degrees
        // east near 54.3 N. A degree east is there about 0.58 of a degree north, and atan(0.0117 /
        // 0.02) is about 30.3.
        assertEquals(30.3, train.getHeading(), 0.5);
        // a bus that has not moved on points by its direction, in steps of 11.25 degrees from east
        train = bus("11", 8, 0);
        train.interpolatePosition(true, this.context);
        // Direction 8 gives 90 - 8 * 11.25 = 0 degrees.
        assertEquals(0, train.getHeading(), 0);
        train = new LiveMapTrain("11");
        train.addPathPoint(1, 54300000, 10100000, 0, System.currentTimeMillis() + 5000);
        train.addPathPoint(1, 54320000, 10100000, 0, System.currentTimeMillis() + 9000);
        // Both path points lie in the future, so the bus has no position yet and null is returned.
        assertNull(train.interpolatePosition(true, this.context));
    }

    /** The icon of a new marker for a bus of the line in the direction. */
    private BitmapDescriptor icon(String line, int direction)
    {
        LiveMapTrain train = bus(line, direction, 0);
        train.setDelay("");
        GeoPoint p = train.interpolatePosition(true, this.context);
        LineMarker marker = new LineMarker(this.context);
        // Dividing by 1e6 turns the millionths back into degrees for the LatLng.
        marker.show(this.map, new LatLng(p.getLatitude() / 1e6, p.getLongitude() / 1e6), train);
        // The icon object itself is returned, so the assertions below can compare identity. The
        // same line and step must yield the same instance.
        return marker.marker.getIcon();
    }

    @Test
    public void arrowsTurnInSixteenStepsWithNorthWrappingAround()
    {
        // directions 8, 9, 10: headings 0, 348.75 (rounds to step 16, which is 0) and 337.5 (step 15)
        assertSame(this.icon("11", 8), this.icon("11", 9));
        assertNotSame(this.icon("11", 8), this.icon("11", 10));
        // line 11 at step 5 (direction -2, 112.5 degrees) and line 1 at step 15 keep their own icons
        assertNotSame(this.icon("11", -2), this.icon("1", 10));
    }

    @Test
    public void aBusWithoutTripIdGetsNoMarker()
    {
        this.controller.currentTrips.add(bus("11", 8, 0));
        this.controller.running = true;
        // With running set and an overlay in place, the update does its work, so an empty
        // pendingAdds means the bus was skipped and not that the update stopped early.
        this.controller.mapOverlay = this.map.addTileOverlay(new TileOverlayOptions());
        new MapUpdateRunnable(this.controller).run();
        assertTrue(this.controller.pendingAdds.isEmpty());
    }

    @Test
    public void lineFiltersAreBitsInLineOrderKeptByName()
    {
        LiveMapManager manager = LiveMapManager.getInstance(this.context);
        manager.load("livemap_stations", "livemap_routes");
        // 5 sets bits 0 and 2, the first and third line in line order. They are saved by name,
        // which is why the stored value is "11;33;".
        manager.setActiveLines(5);
        assertEquals("11;33;", SettingsStore.getInstance(this.context, "linelivemapsettings").get("linesactivated"));
        manager.load("livemap_stations", "livemap_routes");
        // Reloading rebuilds the bits from the saved names.
        assertEquals(5, manager.getActiveLines());
        LiveMapFilter filter = new LiveMapFilter(this.context, null, 0, null, false);
        filter.setProductMask(10);
        // The product mask is read back as it was set.
        assertEquals(10, filter.getProductMask());
    }

    /** The snippet of a bus of line 11 to Kielius Hafen with the delay; its title is the line and the direction. */
    private String snippet(String delay)
    {
        LiveMapTrain train = new LiveMapTrain("11");
        train.setDirectionText("Kielius Hafen");
        train.setDelay(delay);
        LineMarker m = new LineMarker(this.context);
        m.marker = this.map.addMarker(new MarkerOptions().position(new LatLng(54.3, 10.1)));
        // The last two arguments are false in every call here. The title is the line and the
        // direction text, joined by an arrow.
        this.controller.showTrip(train, m, false, false);
        assertEquals("11 → Kielius Hafen", m.marker.getTitle());
        return m.marker.getSnippet();
    }

    @Test
    public void delayTexts()
    {
        assertEquals("Early (-1 min)", this.snippet("-1"));
        assertEquals("On time", this.snippet("0"));
        assertEquals("3 min late", this.snippet("3"));
        assertNull(this.snippet(""));
        assertNull(this.snippet(null));
        this.context.getSettings().put("LIVEMAP_DELAY_FULL_TEXTS", "0");
        // With the setting at "0", the short text is shown without "late".
        assertEquals("3 min", this.snippet("3"));
    }
}
