/*
 * Builds the settings list and reacts to it. The constructor makes one check row per TOGGLES pair,
 * then a group heading and one radio option per LATE_MINUTES value, all sharing lateTimes as their
 * group. Choosing a check row flips it and passes the new state and the row's position to an
 * AppSettingListener. The radio choice is written only in onStop. Back shows the parent screen, or
 * else returns through the dispatcher. applySetting is the static route that writes a chosen row's
 * setting as "1" or "0".
 */
package de.talnolor.main;

import java.util.Arrays;
import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.FilterItem;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.RadioOption;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;

/**
 * The settings screen and the reading of settings. It lists the settings the app's jobs read
 * through getSettings(): the on/off ones as check rows, whose changes go through an
 * AppSettingListener, and the late-vehicle minutes of the live map as a radio group, kept when the
 * screen is left. Back returns to the screen the settings were opened from.
 */
public class SettingsHelper extends ListScreen implements CommandListener
{
    /** The on/off settings: text key and setting key. */
    private static final String[][] TOGGLES = { { "SET_REQUESTS", "REQUESTS_ENABLED" },
            { "SET_HIDE_STOPS", "HIDE_STOPS_WITH_NO_TIMES" }, { "SET_LIVEMAP_FILTER", "ACTIVATE_LINELIVEMAPS" },
            { "SET_LIVEMAP_ROTATION", "LIVEMAP_ROTATION" }, { "SET_LIVEMAP_LATE", "ACTIVATE_LIVEMAP_THREE_STATES" } };
    /**
     * Setting key for the late-vehicle minutes; it holds one of LATE_MINUTES.
     */
    private static final String LATE_TIME = "LIVEMAP_THREE_STATE_TIME";
    /**
     * The three selectable minute values, stored as text exactly as written here.
     */
    private static final String[] LATE_MINUTES = { "2", "5", "10" };

    /**
     * Screen shown again on back; when it is null the dispatcher's own back is used.
     */
    private final Screen parent;
    private final SettingChangeListener listener;
    /**
     * Shared group of the radio options; onStop scans it to find the value to store.
     */
    private final Vector<RadioOption> lateTimes = new Vector<RadioOption>();

    public SettingsHelper(AppContext context, Screen parent)
    {
        super(context);
        this.parent = parent;
        this.listener = new AppSettingListener(context.getActivity());
        Vector<StopEntry> rows = new Vector<StopEntry>();
        for (String[] toggle : TOGGLES)
        {
            // The setting key is passed in both of the last two arguments.
            FilterItem entry = new FilterItem(context, ResourceStrings.get(toggle[0]), toggle[1], toggle[1]);
            // A row is checked only when the stored text is exactly "1".
            entry.setChecked("1".equals(context.getSettings().get(toggle[1])));
            rows.addElement(entry);
        }
        // The heading row groups the minute options; its "TA_GROUP" style and "no select" tag mark
        // it apart from the choosable rows.
        StopEntry heading = new StopEntry(context, ResourceStrings.get("SET_LIVEMAP_LATE_TIME"));
        heading.setStyle("TA_GROUP");
        heading.setTag("no select");
        rows.addElement(heading);
        String selected = context.getSettings().get(LATE_TIME);
        // Each option shows the minutes through the SET_MINUTES format and is marked from the
        // currently stored value in selected.
        for (String minutes : LATE_MINUTES)
            rows.addElement(new RadioOption(context, ResourceStrings.format("SET_MINUTES", minutes), "", minutes, selected, this.lateTimes));
        this.setTitle(ResourceStrings.get("REQ_CONF"));
        // The toggle rows come first, so their positions 0 to 4 match the order of TOGGLES.
        this.setEntries(rows.toArray(new StopEntry[0]));
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
    }

    /**
     * Keeps the on/off value of the setting whose row was chosen on the settings screen on display.
     */
    public static void applySetting(TalnolorApp app, boolean on)
    {
        // Acts only while a settings screen is current and has a selected row; in any other case
        // nothing is written.
        Screen screen = app.getAppContext().getDispatcher().getCurrentScreen(true);
        if (screen instanceof SettingsHelper && ((SettingsHelper) screen).getSelectedEntry() != null)
            app.getAppContext().getSettings().put(((String[]) ((SettingsHelper) screen).getSelectedEntry().getValue())[0], on ? "1" : "0");
    }

    public static boolean isOfflineMode(AppContext context)
    {
        return context.getConfig().isOfflineMode();
    }

    /**
     * A chosen check row changes its setting; the listener gets the value and the row's index.
     */
    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
        {
            // The settings screen is passed with the parent, together with a fixed 9.
            if (this.parent != null)
                this.ap.getDispatcher().show(this.parent, this, 9);
            else
                this.ap.getDispatcher().back();
        }
        else if (this.getSelectedEntry() instanceof FilterItem)
        {
            // Only check rows reach here: the heading and the radio rows are not FilterItems, so
            // choosing them does nothing in this method.
            FilterItem entry = (FilterItem) this.getSelectedEntry();
            entry.setChecked(!entry.isChecked());
            // The index is the row's position among all entries; for example the third toggle
            // (ACTIVATE_LINELIVEMAPS) gives 2.
            this.listener.onDialogResult(entry.isChecked(), Arrays.asList(this.getEntries()).indexOf(entry));
            // Redraws so the changed check mark is shown.
            this.refresh();
        }
    }

    /** The radio group's choice is kept when the screen is left. */
    @Override
    public void onStop()
    {
        // Every option with a non-null value is written to LATE_TIME, so if several have one, the
        // last in the group wins.
        for (RadioOption option : this.lateTimes)
            if (option.getValue() != null)
                this.ap.getSettings().put(LATE_TIME, (String) option.getValue());
        // The value is stored before the base class handles the stop.
        super.onStop();
    }
}
