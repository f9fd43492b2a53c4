/*
 * Base of the filter list screens: holds the filter rows and reacts to choosing one or leaving.
 * Choosing a FilterItem flips it, choosing a SelectFilterItem steps to its next value, and each
 * change redraws the list. Back first tells the setting listener, if any, with
 * onDialogResult(true, 0), then goes back through the dispatcher.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.FilterItem;
import de.talnolor.framework.FilterListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.Screen;
import de.talnolor.framework.SelectFilterItem;
import de.talnolor.framework.StopEntry;

import java.util.Vector;

/**
 * Base of the filter list screens: a list of filter rows, with the product filters kept in
 * productItems. Choosing a row switches an on/off row or moves a choice row to its next value;
 * leaving the list (back) hands the choices over: the setting listener gets onDialogResult(true, 0)
 * and reads them from the filter.
 */
public class FilterBase extends ListScreen implements FilterListener, CommandListener
{
    /**
     * Kept for subclasses and for reaching the dispatcher on back.
     */
    protected AppContext context;
    /** The product filters (FilterItem), one per product. */
    protected Vector productItems = new Vector();
    private final SettingChangeListener settingListener;
    private final int maxFiledirs;
    private final FilterListener filterListener;
    private final boolean sort;

    public FilterBase(AppContext context, SettingChangeListener settingListener, int maxFiledirs, FilterListener filterListener, boolean sort)
    {
        super(context);
        this.context = context;
        this.settingListener = settingListener;
        this.maxFiledirs = maxFiledirs;
        this.filterListener = filterListener;
        this.sort = sort;
        this.addCommand(this.backCommand);
        this.setCommandListener(this);
    }

    /**
     * These three hand on the list's own entries under item names; they hold no separate copy.
     */
    public int getItemCount()
    {
        return getEntryCount();
    }

    public StopEntry getItem(int index)
    {
        return getEntry(index);
    }

    public void setItems(StopEntry[] items)
    {
        setEntries(items);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        // The selected entry is read for every command, back included, but only the select
        // branches use it.
        StopEntry entry = this.getSelectedEntry();
        if (command == this.selectCommand && entry instanceof FilterItem)
        {
            ((FilterItem) entry).setChecked(!((FilterItem) entry).isChecked());
            // Redraws the list so the changed row shows its new state.
            this.refresh();
        }
        else if (command == this.selectCommand && entry instanceof SelectFilterItem)
        {
            ((SelectFilterItem) entry).selectNext();
            this.refresh();
        }
        else if (command == this.backCommand)
        {
            // Without a listener back only navigates and the choices are passed to no one.
            if (this.settingListener != null)
                this.settingListener.onDialogResult(true, 0);
            this.context.getDispatcher().back();
        }
    }
}
