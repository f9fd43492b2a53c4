/*
 * Holds the entries, header, empty entry and selected entry; every setter calls refresh, which
 * does nothing until getContentView has built the ScrollView and its row column. refresh rebuilds
 * all row views in a fixed order: header, title text, visible entries, then the empty entry. Each
 * selectable non-header row gets a click listener calling select, which records the entry and
 * fires selectCommand.
 */
package de.talnolor.framework;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A screen of rows: an optional header row and title, the visible entries, and the empty entry
 * when none is visible. Choosing a row selects it and runs the select command.
 */
public class ListScreen extends Screen implements ItemContainer
{
    protected final AppContext ap;
    protected final Command backCommand = new Command(ResourceStrings.get("CMD_BACK"), Command.BACK, 1);
    protected final Command selectCommand = new Command(ResourceStrings.get("CMD_SELECT"), Command.ITEM, 1);
    /**
     * Starts as an empty array so getEntryCount and refresh work before setEntries; null elements
     * are skipped when drawing.
     */
    private StopEntry[] entries = new StopEntry[0];
    private StopEntry header;
    private StopEntry emptyEntry;
    /**
     * The last row chosen; it stays after the entries are replaced.
     */
    private StopEntry selected;
    private ScrollView view;
    private LinearLayout rows;

    public ListScreen(AppContext ap)
    {
        super(ap, null);
        this.ap = ap;
    }

    public void setEntries(StopEntry[] entries)
    {
        this.entries = entries;
        this.refresh();
    }

    public void setHeaderEntry(StopEntry header)
    {
        this.header = header;
        this.refresh();
    }

    public void setEmptyEntry(StopEntry emptyEntry)
    {
        this.emptyEntry = emptyEntry;
        this.refresh();
    }

    @Override
    public void setTitle(String title)
    {
        super.setTitle(title);
        this.refresh();
    }

    public int getEntryCount()
    {
        return this.entries.length;
    }

    public StopEntry getEntry(int index)
    {
        // The index is into the full array, hidden entries included, so it need not match the
        // row's position on screen.
        return this.entries[index];
    }

    public StopEntry[] getEntries()
    {
        return this.entries;
    }

    public boolean isSelectCommand(Command command)
    {
        return command == this.selectCommand;
    }

    public StopEntry getSelectedEntry()
    {
        return this.selected;
    }

    /**
     * Runs the select command on a row, as a tap on it does.
     */
    public void select(StopEntry entry)
    {
        // Set before the command fires, so the listener can read it with getSelectedEntry.
        this.selected = entry;
        this.fireCommand(this.selectCommand);
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    /**
     * Creates the view the rows are drawn into.
     */
    protected void initLayout()
    {
        // Built once, so getContentView returns the same ScrollView for the screen's lifetime.
        if (this.view != null)
            return;
        this.view = new ScrollView(this.ap.getActivity());
        this.view.setBackgroundColor(Color.WHITE);
        this.rows = new LinearLayout(this.ap.getActivity());
        this.rows.setOrientation(LinearLayout.VERTICAL);
        this.view.addView(this.rows);
    }

    @Override
    public View getContentView()
    {
        this.initLayout();
        this.refresh();
        return this.view;
    }

    /**
     * Draws the rows again after entries changed.
     */
    public void refresh()
    {
        // Before the layout exists there is nothing to draw into; getContentView refreshes right
        // after building it.
        if (this.rows == null)
            return;
        // All row views are recreated, so state held only in an old view is lost.
        this.rows.removeAllViews();
        if (this.header != null)
            this.addRow(this.header);
        if (this.getTitle() != null)
        {
            TextView title = new TextView(this.ap.getActivity());
            title.setText(this.getTitle());
            title.setTextColor(Color.BLACK);
            title.setTextSize(20);
            title.setPadding(16, 12, 16, 12);
            this.rows.addView(title);
        }
        boolean any = false;
        for (StopEntry entry : this.entries)
        {
            if (entry != null && entry.isVisible())
            {
                this.addRow(entry);
                any = true;
            }
        }
        // The empty entry shows whenever no entry is visible, including when all are hidden, not
        // only when the array is empty.
        if (!any && this.emptyEntry != null)
            this.addRow(this.emptyEntry);
    }

    private void addRow(StopEntry entry)
    {
        View row = entry.createView(this.ap.getActivity());
        // The binding is redone on every refresh.
        if (entry instanceof ListItemView)
            ((ListItemView) entry).bind(this);
        // The header never gets a click listener even when selectable. Example: a selectable
        // header and two visible entries give three rows, two of them clickable.
        if (entry.isSelectable() && entry != this.header)
            row.setOnClickListener(v -> this.select(entry));
        this.rows.addView(row);
    }
}
