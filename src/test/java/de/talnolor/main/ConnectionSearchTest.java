/*
 * Runs the connection search from the form to the result list. search fills the form fields and
 * starts the search, and rows keeps the texts shaped like two times joined by a dash. The tests
 * check the first page, paging with Later and Earlier, a chosen via, and what happens when a field
 * is empty, the places are equal or nothing runs. MenuJobsTest reuses search and rows.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The connection search through the form, its list with earlier and later, and its refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionSearchTest
{
    /**
     * Fields are addressed by index: the start is 0, the destination 1, the via 3 and the time 5.
     */
    static Ui search(Ui ui, String from, String to, String via, String time)
    {
        ui.tap("Connections");
        ui.type(from, 0);
        ui.type(to, 1);
        ui.type(via, 3);
        ui.type(time, 5);
        ui.tap("Search");
        return ui;
    }

    static List<String> rows(Ui ui)
    {
        // Only texts of the exact form HH:MM - HH:MM count as rows, so the duration "0:10" and
        // "Changes: 1" are left out.
        return ui.texts().stream().filter(t -> t.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d")).collect(Collectors.toList());
    }

    @Test
    public void twoStationsGiveConnectionsInOrderAndEarlierAndLaterAddMore()
    {
        Ui ui = search(new Ui(), "Bahnhofstr", "Schlossgarten", "", "08:00");
        ui.waitFor("Later");
        assertEquals(Arrays.asList("08:12 - 08:22", "08:32 - 08:47", "08:52 - 09:17"), rows(ui));
        assertTrue(ui.texts().containsAll(Arrays.asList("0:10", "Changes: 1", "Bus 11, Bus 33")));
        ui.tap("Later");
        ui.waitFor("09:52 - 10:17");
        ui.tap("Earlier");
        ui.waitFor("07:12 - 07:22");
        List<String> rows = rows(ui);
        // Three rows from the first page, three more from Later and three from Earlier give nine.
        // Sorting and removing repeats must leave the list unchanged, so the rows are in order
        // with no duplicate.
        assertEquals(9, rows.size());
        assertEquals(rows.stream().sorted().distinct().collect(Collectors.toList()), rows);
    }

    @Test
    public void aViaIsRespected()
    {
        // the second via, chosen among two matches
        Ui ui = search(new Ui(), "Hafen", "Universität", "Markt", "08:00");
        ui.waitFor("Kielius Alter Marktplatz");
        ui.tap("Kielius Markt");
        ui.waitFor("Later");
        ui.tap("08:10 - 08:29");
        assertTrue(ui.texts().containsAll(Arrays.asList("Kielius Markt", "Change at Kielius Rathaus: walk 2 min")));
    }

    @Test
    public void startEqualToTargetOrAnEmptyFieldIsRefused()
    {
        Ui ui = search(new Ui(), "Hafen", "", "", "08:00");
        assertTrue(ui.text(), ui.text().contains("Please enter start and destination."));
        // This closes the refusal dialog and fills only the destination. The start still holds
        // Hafen, so both sides now name the same place.
        ui.press(DialogInterface.BUTTON_POSITIVE);
        ui.type("Kielius Hafen", 1);
        ui.tap("Search");
        ui.waitFor("Start and destination are the same.");
    }

    @Test
    public void noConnectionSaysSo()
    {
        search(new Ui(), "Hafen", "Universität", "", "23:59").waitFor("No connection found.");
    }
}
