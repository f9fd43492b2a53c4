/*
 * Runs connection searches through the UI and checks the text shown in the details of one
 * connection. The texts cover rides, changes, platforms, messages, stops and the walk segments.
 * Tests reuse ConnectionSearchTest's search and row helpers, wait for the result list and then for
 * detail text before they read the screen. Two tests first change one config key by reflection on
 * a fresh Ui, to switch off the stop lists or the HCI server.
 */
package de.talnolor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The details of a connection: rides, change, platforms, messages, stops, and the route segments
 * of walks from either server.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionDetailsTest
{
    @SuppressWarnings("unchecked")
    private static Ui config(String key, String value) throws ReflectiveOperationException
    {
        Ui ui = new Ui();
        Field table = AppConfig.class.getDeclaredField("config");
        table.setAccessible(true);
        ((Hashtable<String, String>) table.get(ui.app.getAppContext().getConfig())).put(key, value);
        return ui;
    }

    /** The details of the first connection from a typed address to the main station. */
    private static Ui fromAddress(Ui ui)
    {
        ConnectionSearchTest.search(ui, "Schlossstraße 5", "Hauptbahnhof", "", "08:00");
        // "Later" appears once the results are listed, so the rows can be read only after it.
        ui.waitFor("Later");
        ui.tap(ConnectionSearchTest.rows(ui).get(0));
        // Waiting for the first walk instruction makes sure the segments have arrived before the
        // caller reads texts.
        ui.waitFor("Turn left and walk east");
        return ui;
    }

    @Test
    public void aChangeShowsBothRidesTheWalkPlatformsMessagesAndStops()
    {
        Ui ui = ConnectionSearchTest.search(new Ui(), "Hauptbahnhof", "Schlossgarten", "", "08:00");
        ui.waitFor("Later");
        // The row is found by its time range text.
        ui.tap("08:10 - 08:22");
        List<String> texts = ui.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bus 11 towards Kielius Hafen", "08:10 (08:12)",
                "Platform 3 (changed from 1)", "Kielius Bahnhofstraße", "Change at Kielius Rathaus: walk 2 min",
                "Bus 33 towards Kielius Ostufer", "Platform 1", "NF - Low-floor bus", "daily",
                "Line 33: building works (Kielius Rathaus - Kielius Schlossgarten)")));
        // Comparing indexes checks that each stop is listed under the ride it belongs to: first
        // ride, then its stops, then the second ride.
        assertTrue(texts.indexOf("Bus 11 towards Kielius Hafen") < texts.indexOf("Kielius Bahnhofstraße"));
        assertTrue(texts.indexOf("Kielius Bahnhofstraße") < texts.indexOf("Bus 33 towards Kielius Ostufer"));
    }

    @Test
    public void withoutStopListsTheStopsComeFromTheJourneyDetails() throws ReflectiveOperationException
    {
        Ui ui = ConnectionSearchTest.search(config("HCI_CONFIG_PLST_ENABLED", "0"), "Hauptbahnhof", "Hafen", "", "08:00");
        ui.waitFor("Later");
        ui.tap("08:10 - 08:22");
        // The stops load later from the journey details, so the test waits for one of them before
        // reading.
        ui.waitFor("Kielius Alter Marktplatz");
        assertTrue(ui.texts().containsAll(Arrays.asList("08:12", "Kielius Bahnhofstraße", "Kielius Rathaus", "Kielius Markt")));
    }

    @Test
    public void anAddressStartWalksWithTheSegmentsOfGisRoute()
    {
        List<String> texts = fromAddress(new Ui()).texts();
        // Two segments, 278 m and 227 m, add up to the 505 m of the walk.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Walk 7 min, 505 m", "Walk south", "Schlossstraße", "278 m",
                "Kielius Schlossgarten", "227 m")));
    }

    @Test
    public void withHciOffTheFwServerGivesTheSegments() throws ReflectiveOperationException
    {
        List<String> texts = fromAddress(config("HCI_ENABLED", "0")).texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Walk south", "Schlossstraße")));
        // the FW server gives no lengths
        assertFalse(texts.toString(), texts.contains("278 m"));
    }
}
