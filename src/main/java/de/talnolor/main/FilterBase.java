package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.FilterListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.StopEntry;

import java.util.Vector;

/**
 * Base of the filter list screens: a list of filter rows, with the product filters kept in
 * productItems.
 */
public class FilterBase extends ListScreen implements FilterListener
{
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
    }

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
}
