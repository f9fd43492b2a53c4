/*
 * Opens the settings screen, reads the on/off states of all check boxes and radio buttons in
 * screen order, changes the online timetable request setting, and checks a location search. A
 * second Ui then stands for a restart: the search ends the same way, and the settings screen shows
 * the changed states.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen: a changed setting is in force for the job that reads it, also after a
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    private static Ui searchHafen(Ui ui)
    {
        ui.tap("Location search");
        ui.type("Hafen");
        ui.tap("Search");
        return ui;
    }

    /** The states of the check boxes and radio buttons on screen, top first. */
    private static List<Boolean> states(View view, List<Boolean> states)
    {
        // Depth-first in child order; a CompoundButton adds its state and is not searched further.
        if (view instanceof CompoundButton)
            states.add(((CompoundButton) view).isChecked());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                states(((ViewGroup) view).getChildAt(i), states);
        return states;
    }

    @Test
    public void aSettingChangedOnTheSettingsScreenIsInForceAlsoAfterARestart()
    {
        Ui ui = new Ui();
        ui.tap("Settings");
        // The eight states shown when the screen first opens.
        assertEquals(Arrays.asList(true, false, true, false, false, false, true, false), states(ui.root(), new ArrayList<Boolean>()));
        ui.tap("Online timetable requests");
        ui.tap("10 min");
        ui.back();
        assertTrue(ui.text(), ui.texts().contains("Connections"));
        // After these changes, a search for Hafen ends with No location found.
        searchHafen(ui).waitFor("No location found.");

        Ui restarted = new Ui();
        searchHafen(restarted).waitFor("No location found.");
        // Two steps back lead from the search result to the main menu.
        restarted.back();
        restarted.back();
        restarted.tap("Settings");
        // The first and seventh states are now off and the eighth is on.
        assertEquals(Arrays.asList(false, false, true, false, false, false, false, true), states(restarted.root(), new ArrayList<Boolean>()));
    }
}
