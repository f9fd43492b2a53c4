/*
 * Checks location search from the home screen. search opens the form, types a name and searches,
 * and each test follows the result. One match leads through Continue to the nearby stations,
 * several matches open a choice list, and no match or a blank name is refused.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Location search through the home screen and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest
{
    private Ui search(String name)
    {
        Ui ui = new Ui();
        ui.tap("Location search");
        ui.type(name);
        ui.tap("Search");
        return ui;
    }

    @Test
    public void oneMatchIsTakenAndItsNearbyStationsListNearestFirst()
    {
        Ui ui = search("hafen");
        ui.waitFor("Continue");
        ui.tap("Continue");
        ui.waitFor("Stations nearby");
        ui.waitFor("Position unknown");
        List<String> texts = ui.texts();
        // Index 1 is the first station after the heading, so the searched place must come first as
        // the nearest. A distant station must not be listed at all.
        assertEquals("Kielius Hafen", texts.get(1));
        assertTrue(texts.toString(), !texts.contains("Kielius Zoologisches Museum"));
        ui.tap("Kielius Markt");
        ui.waitFor("Location search");
        // Tapping a nearby station returns to the search form, which must then show that station.
        assertTrue(ui.texts().contains("Kielius Markt"));
    }

    @Test
    public void severalMatchesOpenTheChoiceList()
    {
        Ui ui = search("Markt");
        ui.waitFor("Kielius Alter Marktplatz");
        assertTrue(ui.texts().contains("Kielius Markt"));
        ui.tap("Kielius Alter Marktplatz");
        ui.waitFor("Continue");
        ui.tap("Continue");
        ui.waitFor("Stations nearby");
        ui.waitFor("Position unknown");
        assertEquals("Kielius Alter Marktplatz", ui.texts().get(1));
    }

    @Test
    public void noMatchSaysSo()
    {
        search("Atlantis").waitFor("No location found.");
    }

    @Test
    public void anEmptyFieldIsRefused()
    {
        // A name made only of a space is refused the same way as an empty one.
        Ui ui = search(" ");
        assertTrue(ui.text(), ui.text().contains("Please enter a place name."));
    }
}
