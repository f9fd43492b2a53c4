/*
 * Checks the bus markers that the live map draws while the server clock is held fixed. Before each
 * test the LiveMapManager singleton is cleared by reflection so that config changes take effect,
 * and then the map is opened from the home screen. markers polls the map's visible markers until a
 * condition holds or ten seconds pass. Taps are sent as raw touch events on the MapView, and menu
 * commands are picked by label. The tests cover count, lines and movement, following a tapped bus,
 * the line filter, the plain JSON service, and stopping the worker thread.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.view.MotionEvent;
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
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.server.LiveMapService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live map through the home screen, the map stand-in and the stand-in server, whose clock
 * stands at 12:12:30: six buses run then, two of each of the lines 11, 22 and 33.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMapTest
{
    private Ui ui;

    @Before
    public void setUp() throws ReflectiveOperationException
    {
        // The clock is set before the manager and the screen are created, so the number of running
        // buses stays fixed, and the size checks depend on that.
        LiveMapService.setClock(LocalTime.of(12, 12, 30));
        resetLiveMapManager();
        this.ui = new Ui();
        this.ui.tap("Live map");
    }

    /** A new LiveMapManager reads the config and synchronises the time again. */
    private static void resetLiveMapManager() throws ReflectiveOperationException
    {
        Field instance = LiveMapManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target passed to set is null.
        instance.set(null, null);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> config() throws ReflectiveOperationException
    {
        Field config = AppConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        return (Map<String, String>) config.get(this.ui.app.getAppContext().getConfig());
    }

    /** Leaving the map stops its threads. */
    @After
    public void tearDown()
    {
        this.ui.app.showMainScreen();
        Ui.idle();
    }

    private MapView view()
    {
        return (MapView) ((ViewGroup) this.ui.root()).getChildAt(0);
    }

    private GoogleMap map()
    {
        return this.view().getMap();
    }

    /** The line of a marker, by the line icon drawn into its icon. */
    private static String line(Marker marker)
    {
        // The shadow bitmap's description is searched for trainicons_ followed by digits. Because
        // the leading .* is greedy, the last match wins, and (?s) lets it span line breaks.
        // Example: "…trainicons_22…" gives 22. With no match the whole description comes back
        // unchanged.
        return shadowOf(marker.getIcon().getBitmap()).getDescription().replaceAll("(?s).*trainicons_(\\d+).*", "$1");
    }

    /** Waits until the markers shown pass the test, and returns them. */
    private List<Marker> markers(Predicate<List<Marker>> test) throws InterruptedException
    {
        // This polls every 50 ms for up to 10 s. Hidden markers are removed before the test is
        // applied. When time runs out, the assert fails and reports how many markers were shown.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(50))
        {
            Ui.idle();
            List<Marker> shown = this.map().getMarkers();
            shown.removeIf(marker -> !marker.isVisible());
            if (test.test(shown))
                return shown;
            assertTrue("markers: " + shown.size(), System.currentTimeMillis() < end);
        }
    }

    private void tap(Point p)
    {
        // A down event and an up event at the same point and time make a tap.
        this.view().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        this.view().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
        Ui.idle();
    }

    private void command(String label)
    {
        // The menu item is clicked by position, so this relies on the command's index in the
        // screen's list matching its place in the menu.
        List<de.talnolor.framework.Command> commands = this.ui.app.getAppContext().getDispatcher().getCurrentScreen(true).getCommands();
        for (int i = 0; i < commands.size(); i++)
            if (commands.get(i).getLabel().equals(label))
                shadowOf(this.ui.app).clickMenuItem(i);
        Ui.idle();
    }

    @Test
    public void busesOfTheTimetableMoveInsideTheVisibleArea() throws InterruptedException
    {
        List<String> lines = new ArrayList<>();
        Map<Marker, Double> before = new HashMap<>();
        // Every one of the six markers must lie inside the visible region, and its starting
        // latitude is kept to detect movement later.
        for (Marker marker : this.markers(m -> m.size() == 6))
        {
            lines.add(line(marker));
            before.put(marker, marker.getPosition().latitude);
            assertTrue(this.map().getProjection().getVisibleRegion().latLngBounds.contains(marker.getPosition()));
        }
        lines.sort(null);
        assertEquals(List.of("11", "11", "22", "22", "33", "33"), lines);
        // Only four of the six must change latitude, so a bus that has not moved yet does not
        // block the wait.
        this.markers(m -> m.stream().filter(marker -> before.containsKey(marker) && before.get(marker) != marker.getPosition().latitude).count() >= 4);
        // With the camera on a point away from the routes no marker may be visible, and after
        // moving back all six must return, so markers follow the visible area.
        this.map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(54.2, 10.13)));
        this.markers(List::isEmpty);
        this.map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(54.325, 10.1325)));
        this.markers(m -> m.size() == 6);
    }

    @Test
    public void aTappedBusShowsItsLineDirectionAndDelayAndIsFollowed() throws InterruptedException
    {
        // the 22 towards Südfriedhof, the southern one, runs 2 min late (the stand-in's delay rule)
        Marker bus = this.markers(m -> m.size() == 6).stream().filter(m -> "22".equals(line(m))).min(Comparator.comparingDouble(m -> m.getPosition().latitude)).get();
        // Centring on the bus at zoom 15 before tapping makes its screen point fall on the marker.
        this.map().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(bus.getPosition(), 15, 0, 0)));
        this.tap(this.map().getProjection().toScreenLocation(bus.getPosition()));
        assertEquals(List.of("22 → Kielius Südfriedhof", "2 min late"), this.ui.texts());
        this.command("Follow vehicle");
        // Following zooms to 17. Once the camera target has moved, it must match the bus's
        // latitude to within 1e-9.
        assertEquals(17, this.map().getCameraPosition().zoom, 0);
        LatLng first = this.map().getCameraPosition().target;
        this.markers(m -> this.map().getCameraPosition().target.latitude != first.latitude);
        assertEquals(bus.getPosition().latitude, this.map().getCameraPosition().target.latitude, 1e-9);
        // A tap near the corner, away from the bus, clears the info texts and ends following.
        // After the bus moves off the last camera latitude, the camera must still be exactly where
        // it was.
        this.tap(new Point(5, 5));
        assertEquals(List.of(), this.ui.texts());
        LatLng left = this.map().getCameraPosition().target;
        this.markers(m -> bus.getPosition().latitude != left.latitude);
        assertEquals(left.latitude, this.map().getCameraPosition().target.latitude, 0);
    }

    @Test
    public void aLineSwitchedOffLosesItsBusesAndStaysOff() throws InterruptedException
    {
        this.markers(m -> m.size() == 6);
        this.command("Filter");
        assertTrue(this.ui.texts().containsAll(List.of("Line network", "Journeys without real-time data", "Positions from", "11", "22", "33", "44")));
        this.ui.tap("11");
        // Leaving the filter must remove the two line-11 buses. Going home and opening the map
        // again must keep them off.
        this.ui.back();
        this.markers(m -> m.size() == 4 && m.stream().noneMatch(marker -> "11".equals(line(marker))));
        this.ui.back();
        this.ui.tap("Live map");
        this.markers(m -> m.size() == 4 && m.stream().noneMatch(marker -> "11".equals(line(marker))));
    }

    @Test
    public void thePlainJsonServiceGivesTheSameBuses() throws ReflectiveOperationException, InterruptedException
    {
        List<Marker> hci = this.markers(m -> m.size() == 6);
        this.ui.back();
        this.config().put("HCI_ENABLED", "0");
        resetLiveMapManager();
        this.ui.tap("Live map");
        List<Marker> plain = this.markers(m -> m.size() == 6);
        // Both lists are sorted by line and then latitude so that the pairs line up. Each position
        // is compared as latitude plus longitude, within 0.001.
        Comparator<Marker> order = Comparator.comparing((Marker m) -> line(m)).thenComparing(m -> m.getPosition().latitude);
        hci.sort(order);
        plain.sort(order);
        for (int i = 0; i < 6; i++)
        {
            assertEquals(line(hci.get(i)), line(plain.get(i)));
            assertEquals(hci.get(i).getPosition().latitude + hci.get(i).getPosition().longitude, plain.get(i).getPosition().latitude + plain.get(i).getPosition().longitude, 0.001);
        }
    }

    @Test
    public void thePlainJsonServiceNeedsNoPeriodOptions() throws ReflectiveOperationException, InterruptedException
    {
        this.ui.back();
        Map<String, String> config = this.config();
        config.put("HCI_ENABLED", "0");
        // Without these three period keys, the plain JSON service must still show all six buses.
        config.keySet().removeAll(List.of("URL_LIVEMAPTRAINS_NVZUGPOSMODE_KEY", "URL_LIVEMAPTRAINS_INTERVAL_KEY", "URL_LIVEMAPTRAINS_INTERVALSTEP_KEY"));
        resetLiveMapManager();
        this.ui.tap("Live map");
        this.markers(m -> m.size() == 6);
    }

    @Test
    public void stopEndsTheWorkerAlsoOutsideLiveMode() throws ReflectiveOperationException, InterruptedException
    {
        this.ui.back();
        this.config().put("ACTIVATE_LINELIVEMAPS", "0");
        resetLiveMapManager();
        // With line live maps off, the manager is built directly, and the loop waits up to 10 s
        // until getTrains has trains in the box.
        LiveMapManager manager = LiveMapManager.getInstance(this.ui.app.getAppContext());
        GeoPoint[] box = { new GeoPoint(54300000, 10100000, 0, null, null), new GeoPoint(54350000, 10160000, 0, null, null) };
        for (long end = System.currentTimeMillis() + 10000; manager.getTrains(box, 0).isEmpty(); Thread.sleep(50))
            assertTrue(System.currentTimeMillis() < end);
        Field thread = LiveMapManager.class.getDeclaredField("thread");
        thread.setAccessible(true);
        // The private worker thread is read before stop, and after a join of up to 3 s it must no
        // longer be alive.
        Thread worker = (Thread) thread.get(manager);
        manager.stop();
        worker.join(3000);
        assertFalse(worker.isAlive());
    }
}
