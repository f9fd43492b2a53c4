/*
 * Drives the app through its Ui helper and Robolectric shadows of the location and sensor
 * services, checking the current-position page, the category-filtered nearby list ordered by
 * distance, and the arrow rows that turn with the compass. Positions are given as micro-degree
 * pairs to at(), which builds GPS locations for the shadow location manager. Headings come from
 * heading(), which sends one accelerometer and one magnetic event to the sensor listeners;
 * addCompass() must have registered both sensors first. Arrows are found in the view tree by the
 * text of their row.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import de.talnolor.android.ArrowView;
import de.talnolor.android.CompassSensor;
import de.talnolor.framework.DistanceArrowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The current position, the nearby list with its categories, and its distance arrows.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest
{
    /**
     * Longitude and latitude in micro-degrees. at() divides them by 1E6, giving 10.142° E and
     * 54.325° N, the position the first test expects to see written out.
     */
    private static final int HAFEN_X = 10142000, HAFEN_Y = 54325000;

    @Test
    public void theGpsPageHandsTheCurrentPositionToTheLocationScreen()
    {
        Ui ui = new Ui();
        ui.tap("Location search");
        ui.tap("Current position");
        // Until a location arrives, the page shows a waiting text and no Accept button.
        ui.waitFor("..");
        assertFalse(ui.text(), ui.text().contains("Accept"));
        // A location with 12 m accuracy makes Accept appear. The typed name and this position then
        // go back to the location screen as one entry.
        locations(ui).simulateLocation(at(HAFEN_X, HAFEN_Y, 12));
        ui.waitFor("Accept");
        ui.type("Home");
        ui.tap("Accept");
        ui.waitFor("What to look for nearby");
        // Going back from the nearby form shows the accepted position under its typed name, with
        // five decimals.
        ui.back();
        ui.waitFor("Home-54.32500° N, 10.14200° E");
    }

    @Test
    public void theNearbyListShowsStationsAndTheTickedPlacesNearestFirst()
    {
        Ui ui = form("Hafen");
        // The location is set as the last known one before the list opens, so the list has a
        // position from the start.
        locations(ui).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(HAFEN_X, HAFEN_Y, 12));
        // Stations start ticked, so this tap leaves nothing ticked, and Continue answers with a
        // dialog.
        ui.tap("Stations");
        ui.tap("Continue");
        ui.waitFor("Please tick at least one category.");
        // Dismissing the dialog keeps the form open; stations are ticked again and museums added.
        ui.press(DialogInterface.BUTTON_POSITIVE);
        ui.tap("Stations");
        ui.tap("Museums");
        ui.tap("Continue");
        ui.waitFor("Kielius Schifffahrtsmuseum\n112m");
        List<String> texts = ui.texts();
        // The third text is the nearest row's distance, which reads Close by rather than a figure.
        assertEquals("Close by", texts.get(2));
        assertTrue(texts.toString(), texts.contains("Kielius Markt") && texts.contains("Kielius Zoologisches Museum"));
        // Places of unticked categories are left out.
        assertFalse(texts.toString(), texts.contains("Kielius Westbad") || texts.contains("Kielius Schlosspark"));
        float previous = 0;
        for (String text : texts.subList(3, texts.size()))
        {
            // Only distance entries such as 112m or 1.3km match; names and the Close by label are
            // skipped.
            if (text.matches("[\\d.]+k?m"))
            {
                // 1.3km becomes 1300 and 112m becomes 112, so both units are compared in metres.
                float metres = text.endsWith("km") ? 1000 * Float.parseFloat(text.replace("km", "")) : Float.parseFloat(text.replace("m", ""));
                // Distances must not decrease down the list, starting from the 0 that stands for
                // Close by.
                assertTrue(texts.toString(), metres >= previous);
                previous = metres;
            }
        }
    }

    @Test
    public void theArrowTurnsWithTheHeadingAndSaysWhenThePositionIsMissingOrPoor() throws InterruptedException
    {
        Ui ui = form("Hafen");
        addCompass(ui);
        ui.tap("Continue");
        // No last known location is set, so the row says its position is unknown.
        ui.waitFor("Kielius Hafen\nPosition unknown");
        heading(ui, 0);
        // With this location of 1000 m accuracy, the Hafen row reads Close by instead of a figure,
        // while the farther Ostufer still shows 1.3km.
        locations(ui).simulateLocation(at(10136000, 54320000, 1000));
        ui.waitFor("Kielius Hafen\nClose by");
        assertTrue(ui.text(), ui.text().contains("Kielius Ostufer\n1.3km"));
        // The orientation while the phone's top points to magnetic north.
        float north = arrow(ui, "Kielius Hafen").getOrientation();
        heading(ui, 90);
        // The arrow changes only after the new sensor events are handled. The loop idles the main
        // looper every 20 ms until the orientation changes or 5 s pass.
        for (long end = System.currentTimeMillis() + 5000; arrow(ui, "Kielius Hafen").getOrientation() == north && System.currentTimeMillis() < end; Ui.idle())
            Thread.sleep(20);
        // Turning the phone 90° east turns the arrow 90° back: a north value of 30 must become
        // 300, within 1°.
        assertEquals((north + 270) % 360, arrow(ui, "Kielius Hafen").getOrientation(), 1);
    }

    @Test
    public void placesOnlyKeepTheTickedCategoriesAndNoStations()
    {
        Ui ui = form("Hafen");
        // This tap unticks stations, and the next two tick museums and parks.
        ui.tap("Stations");
        ui.tap("Museums");
        ui.tap("Parks");
        ui.tap("Continue");
        // A park row appearing means the list is loaded.
        ui.waitFor("Kielius Südpark");
        String text = ui.text();
        assertTrue(text, text.contains("Kielius Schlosspark") && text.contains("Kielius Stadtmuseum"));
        // Hafen and Markt, which the station-and-museum list above shows, and any name containing
        // bad must be absent.
        assertFalse(text, text.contains("Kielius Hafen") || text.contains("Kielius Markt") || text.contains("bad"));
    }

    @Test
    public void theArrowPointsAtTheBearingLessTheHeading()
    {
        Ui ui = new Ui();
        addCompass(ui);
        // A location with 5 m accuracy at the harbour; the row measures its bearings from here.
        locations(ui).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(HAFEN_X, HAFEN_Y, 5));
        // The row is built and updated directly, without going through a screen.
        DistanceArrowView row = new DistanceArrowView(ui.app.getAppContext(), null, "Target", true, 255);
        ViewGroup view = (ViewGroup) row.createView(ui.app);
        // Each case is target latitude, heading and expected orientation. Every target has the
        // harbour's longitude, so the bearing is 0° north or 180° south, and the expected value is
        // bearing minus heading, mod 360: 0−90 gives 270, 180−0 gives 180, and 180−300 gives 240.
        int[][] cases = { { 54335000, 90, 270 }, { 54315000, 0, 180 }, { 54315000, 300, 240 } };
        for (int[] c : cases)
        {
            row.setTarget(new MapLocation("Target", c[0], HAFEN_X));
            heading(ui, c[1]);
            // The view made by createView holds the arrow that updateArrow turns.
            row.updateArrow();
            assertEquals(c[2], findArrow(view).getOrientation(), 1);
        }
    }

    private static Ui form(String name)
    {
        // Searches a location by name and returns once the nearby form's Continue button shows.
        Ui ui = new Ui();
        ui.tap("Location search");
        ui.type(name);
        ui.tap("Search");
        ui.waitFor("Continue");
        return ui;
    }

    private static Location at(int x, int y, float accuracy)
    {
        // x is the longitude and y the latitude, both in micro-degrees; the location is stamped
        // with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(x / 1E6);
        location.setLatitude(y / 1E6);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static ShadowLocationManager locations(Ui ui)
    {
        // The shadow behind the app's location service, used to set last known locations or to
        // push live ones.
        return shadowOf((LocationManager) ui.app.getApplicationContext().getSystemService(Context.LOCATION_SERVICE));
    }

    private static ShadowSensorManager sensors(Ui ui)
    {
        return shadowOf((SensorManager) ui.app.getApplicationContext().getSystemService(Context.SENSOR_SERVICE));
    }

    private static void addCompass(Ui ui)
    {
        // Both sensors must be registered so that heading() finds a default sensor for each of its
        // events.
        sensors(ui).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors(ui).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** A flat phone whose top points the given degrees east of magnetic north. */
    private static void heading(Ui ui, double degrees)
    {
        // Obtained first, so the compass exists when the events reach the listeners.
        CompassSensor.getInstance(ui.app);
        double r = Math.toRadians(degrees);
        SensorManager manager = (SensorManager) ui.app.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // Gravity lies entirely along z: the phone lies flat, face up.
        sensors(ui).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { 0, 0, 9.81f }).build());
        // The horizontal field is (−20 sin r, 20 cos r), plus a downward part. At 0° it points
        // along the phone's top; at 90° it points to its left, so the top faces east.
        sensors(ui).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[] { (float) (-20 * Math.sin(r)), (float) (20 * Math.cos(r)), -40 }).build());
    }

    /** The arrow in the row showing the name. */
    private static ArrowView arrow(Ui ui, String name)
    {
        // Takes the first view showing the text and searches its parent. This throws when no view
        // has that text.
        ArrayList<View> views = new ArrayList<View>();
        ui.root().findViewsWithText(views, name, View.FIND_VIEWS_WITH_TEXT);
        return findArrow((ViewGroup) views.get(0).getParent());
    }

    /**
     * A depth-first search that returns the first ArrowView, or null when the group holds none.
     */
    private static ArrowView findArrow(ViewGroup group)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            View child = group.getChildAt(i);
            if (child instanceof ArrowView)
                return (ArrowView) child;
            // A subtree holding an arrow is searched twice: once to test and once to return.
            if (child instanceof ViewGroup && findArrow((ViewGroup) child) != null)
                return findArrow((ViewGroup) child);
        }
        return null;
    }
}
