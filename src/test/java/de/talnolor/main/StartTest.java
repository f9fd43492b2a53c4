/*
 * Checks the app's first screen through Ui: the main menu rows in order, the About text with its
 * Legal Notices link, the Info help page with its Licences link, and the Quit confirmation. Each
 * test builds its own Ui, so each starts the server and a fresh TalnolorApp activity.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, the About box with its Legal Notices link, and Quit, through the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void startShowsTheMainMenuInOrder()
    {
        Ui ui = new Ui();
        // Comparing whole lists makes the order part of the check, so any row that is added,
        // hidden, renamed or moved fails it; only visible views with non-empty text count.
        assertEquals(Arrays.asList("Kielius Bus Radar", "Live map", "Connections", "Departures", "Location search", "My train", "Favourites",
                "History", "News", "Settings", "Info", "Last search", "Quit"), ui.texts());
    }

    @Test
    public void aboutShowsNameVersionAndLegalNotices()
    {
        Ui ui = new Ui();
        new MainMenu(ui.app.getAppContext()).showAbout();
        String about = ui.text();
        assertTrue(about, about.contains("Kielius Bus Radar 1.0"));
        assertTrue(about, about.contains("Bus radar for Kielius"));
        assertTrue(about, about.contains("Build 1"));
        assertTrue(about, about.contains("Gson, licensed under the Apache License 2.0"));
        ui.tap("Legal Notices");
        assertTrue(ui.text(), ui.text().contains("ZXing are licensed under the Apache License"));
        // After the positive button the menu must be readable again, which the Connections row
        // shows.
        ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ui.text(), ui.texts().contains("Connections"));
    }

    @Test
    public void infoOpensTheHelpPageWhoseLinkShowsTheLicences()
    {
        Ui ui = new Ui();
        ui.tap("Info");
        // The help page comes from a background request, so waitFor polls up to ten seconds for
        // its text before the checks run.
        ui.waitFor("tpl: about");
        assertTrue(ui.text(), ui.text().contains("lang: en"));
        assertTrue(ui.text(), ui.text().contains("verno: 1.0"));
        ui.tap("Licences");
        assertTrue(ui.text(), ui.text().contains("ZXing are licensed under the Apache License"));
    }

    @Test
    public void quitAsksAndNoReturnsYesCloses()
    {
        Ui ui = new Ui();
        ui.tap("Quit");
        assertTrue(ui.text(), ui.text().contains("Do you want to quit the app?"));
        // No must leave the activity running with the menu shown again; yes on a second Quit only
        // marks the activity as finishing.
        ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ui.app.isFinishing());
        assertTrue(ui.texts().contains("Connections"));
        ui.tap("Quit");
        ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(ui.app.isFinishing());
    }
}
