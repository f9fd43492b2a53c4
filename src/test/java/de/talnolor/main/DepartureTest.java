/*
 * Checks the station board and journey details. board opens the departure form, can switch it to
 * arrivals, and fills its text fields in screen order before searching. rows then reads the board
 * as groups of four texts, each starting at a time. The tests check time order counted from now,
 * the direction filter, arrivals, the refusals, a trip's stop list, and that both HCI reply time
 * formats give the same screen.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Station boards and journey details through the departure form and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartureTest
{
    /** Fills the departure form (station, direction, time; null leaves a field empty) and searches. */
    private static Ui board(Ui ui, boolean arrivals, String... fields)
    {
        ui.tap("Departures");
        // The form opens as departures, and tapping this toggle switches it to arrivals, as
        // arrivalsWork shows by its "Arrivals" heading.
        if (arrivals)
            ui.tap("Board: departures");
        List<EditText> edits = new ArrayList<EditText>();
        // The fields are found by walking the view tree, so fields[i] goes to the i-th EditText in
        // that order: station 0, direction 1, time 2. A null leaves a field as it is, which lets a
        // caller set the time without a direction.
        collect(ui.root(), edits);
        for (int i = 0; i < fields.length; i++)
            if (fields[i] != null)
                edits.get(i).setText(fields[i]);
        ui.tap("Search");
        return ui;
    }

    /**
     * The walk is depth-first with children in index order. An EditText is taken and not searched
     * further.
     */
    private static void collect(View view, List<EditText> edits)
    {
        if (view instanceof EditText)
            edits.add((EditText) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), edits);
    }

    /** The board's rows as {time, line, direction, platform}, once they are there. */
    private static List<String[]> rows(Ui ui)
    {
        ui.waitFor("Bus ");
        List<String> texts = ui.texts();
        List<String[]> rows = new ArrayList<String[]>();
        // Each HH:MM text starts a row, and the next three texts fill it. The bound i + 3 < size
        // keeps the whole window inside the list. Example: the texts 08:05, Bus 11, Kielius
        // Hauptbahnhof, Platform 2 give one row.
        for (int i = 0; i + 3 < texts.size(); i++)
            if (texts.get(i).matches("\\d\\d:\\d\\d"))
                rows.add(new String[] { texts.get(i), texts.get(i + 1), texts.get(i + 2), texts.get(i + 3) });
        return rows;
    }

    /** Minutes from now to an "HH:MM" time, within the next day. */
    private static int fromNow(String time)
    {
        Calendar now = Calendar.getInstance();
        // Adding 1440 before % keeps the result in 0..1439 even for a time earlier than now.
        // Example: at 23:50 the time 00:10 gives (10 - 1430 + 1440) % 1440 = 20, and a time one
        // minute ago gives 1439.
        int minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
        return (minutes - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE) + 1440) % 1440;
    }

    private static void assertFromNowInTimeOrder(List<String[]> rows)
    {
        // previous starts at 0, so any first row passes. Each later row must be at least as far
        // from now as the one before, so a board that runs past midnight still counts as ordered.
        int previous = 0;
        for (String[] row : rows)
        {
            assertTrue(row[0] + " after " + previous, fromNow(row[0]) >= previous);
            previous = fromNow(row[0]);
        }
    }

    @Test
    public void aStationGivesItsNextDeparturesInTimeOrder()
    {
        Ui ui = board(new Ui(), false, "Hafen");
        List<String[]> rows = rows(ui);
        assertEquals("Departures Kielius Hafen", ui.texts().get(0));
        assertTrue(rows.size() > 10);
        assertFromNowInTimeOrder(rows);
        for (String[] row : rows)
            assertTrue(row[0], String.join("|", row[1], row[2], row[3]).matches(
                    "Bus 11\\|Kielius Hauptbahnhof\\|Platform 2|Bus 33\\|Kielius (Universität\\|Platform 2|Ostufer\\|Platform 1)"));
        // a service message on line 11, a remark on line 33
        assertTrue(ui.texts().contains("Kielius Markt: the stop is moved towards the Rathaus"));
        assertTrue(ui.texts().contains("FK - Bicycles carried"));
    }

    /** Only trips that reach the direction later: line 44 runs on past the Hauptbahnhof. */
    @Test
    public void aDirectionKeepsTheTripsThatReachIt()
    {
        Set<String> lines = new TreeSet<String>();
        for (String[] row : rows(board(new Ui(), false, "Kielius Rathaus", "Kielius Hauptbahnhof")))
            lines.add(row[1] + " " + row[2]);
        assertEquals("[Bus 11 Kielius Hauptbahnhof, Bus 44 Kielius Südfriedhof]", lines.toString());
    }

    @Test
    public void arrivalsWork()
    {
        Ui ui = board(new Ui(), true, "Hafen");
        List<String[]> rows = rows(ui);
        assertEquals("Arrivals Kielius Hafen", ui.texts().get(0));
        assertFromNowInTimeOrder(rows);
        // line 11 ends here, so it only arrives from the Hauptbahnhof
        assertTrue(ui.text().contains("Bus 11\nKielius Hafen\nPlatform 1"));
    }

    @Test
    public void anEmptyOrUnknownStationIsRefused()
    {
        Ui ui = board(new Ui(), false);
        assertTrue(ui.text(), ui.text().contains("Please enter a station."));
        ui.press(android.content.DialogInterface.BUTTON_POSITIVE);
        ui.type("Atlantis");
        ui.tap("Search");
        ui.waitFor("No location found.");
    }

    @Test
    public void choosingADepartureListsItsStopsWithTimes()
    {
        Ui ui = board(new Ui(), false, "Kielius Markt");
        // rows is called here only to wait until the board has loaded, and its result is dropped.
        rows(ui);
        ui.tap("Bus 44");
        ui.waitFor("Kielius Rathaus");
        List<String> stops = new ArrayList<String>();
        String previous = null;
        for (String text : ui.texts())
        {
            // Stop texts are HH:MM, two spaces, then the name, so substring(7) is the name.
            // fromNow reads only the first five characters of such a text.
            if (text.matches("\\d\\d:\\d\\d  .*"))
            {
                stops.add(text.substring(7));
                // a few minutes to the next stop, also across midnight
                assertTrue(text, previous == null || (fromNow(text) - fromNow(previous) + 1440) % 1440 < 10);
                previous = text;
            }
        }
        List<String> line = List.of("Kielius Ostufer", "Kielius Markt", "Kielius Rathaus", "Kielius Hauptbahnhof", "Kielius Südfriedhof");
        List<String> back = new ArrayList<String>(line);
        java.util.Collections.reverse(back);
        // The trip may run either way along the line, so the stop order and its reverse are both
        // accepted.
        assertTrue(stops.toString(), stops.equals(line) || stops.equals(back));
    }

    /** Reply times are "[d]HHMMSS" from HCI 1.07 and "[Nd]HH:MM" before; both read alike. */
    @Test
    @SuppressWarnings("unchecked")
    public void timesReadAlikeInEveryHciVersion() throws ReflectiveOperationException
    {
        List<String> seen = null;
        for (String version : new String[] { "1.10", "1.06" })
        {
            Ui ui = new Ui();
            // The configuration table is a private field, so it is read by reflection and
            // HCI_VERSION is changed in place before the board is searched.
            Field config = AppConfig.class.getDeclaredField("config");
            config.setAccessible(true);
            ((Hashtable<String, String>) config.get(ui.app.getAppContext().getConfig())).put("HCI_VERSION", version);
            // the station is chosen among the matches, the Ostuferbad among them
            board(ui, true, "Ostufer", null, "23:55");
            ui.waitFor("Kielius Ostuferbad");
            ui.tap("Kielius Ostufer");
            List<String[]> rows = rows(ui);
            // the last trip of the day arrives after midnight
            assertEquals("00:00 Bus 44", rows.get(0)[0] + " " + rows.get(0)[1]);
            // From the second version on, the whole screen must equal what the first version
            // showed.
            if (seen != null)
                assertEquals(seen, ui.texts());
            seen = ui.texts();
        }
    }
}
