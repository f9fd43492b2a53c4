/*
 * Caption, status and value are plain fields read when createView builds the row, so setters take
 * effect on the next build. createView makes a vertical row and calls addContent then
 * addDecorations, which subclasses may extend; addContent leaves contentLayout for them and ends
 * with the addArrowToLayout hook.
 */
package de.talnolor.framework;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row that builds its own view: caption, status line and a content area for its controls.
 */
public abstract class ListItemView extends StopEntry
{
    /**
     * Set anew by every addContent, so it refers to the most recently built row.
     */
    protected LinearLayout contentLayout;
    private String caption;
    private String status;
    private String value;
    private ItemContainer container;

    public ListItemView(AppContext appContext, String title)
    {
        super(appContext, title);
        // The caption starts as the title given to StopEntry and can be changed on its own later.
        this.caption = title;
    }

    public void setCaption(String caption)
    {
        this.caption = caption;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getSubtitle()
    {
        return this.status;
    }

    /**
     * "NO_SELECT" makes a row that cannot be chosen.
     */
    public void setAction(String action)
    {
        // Other actions leave the tag as it is.
        if ("NO_SELECT".equals(action))
            setTag("no select");
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public Object getValue()
    {
        // The string from setValue, null before it is called.
        return this.value;
    }

    /** Rows that show live data are updated by their list with updateArrow. */
    public boolean isUpdatable()
    {
        return false;
    }

    public void updateArrow()
    {
    }

    public int getBackgroundResource()
    {
        return 0;
    }

    @Override
    public View createView(Context context)
    {
        // A fresh id each time, so rows built twice never share an id.
        return this.createView(View.generateViewId());
    }

    public View createView(int viewId)
    {
        LinearLayout row = new LinearLayout(this.appContext.getActivity());
        row.setId(viewId);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(16, 12, 16, 12);
        this.addContent(row);
        this.addDecorations(row);
        return row;
    }

    /** Adds the caption and the content area, then the arrow. */
    public void addContent(LinearLayout layout)
    {
        this.contentLayout = new LinearLayout(this.appContext.getActivity());
        TextView text = this.createText(this.appContext.getActivity(), this.caption);
        // Width 0 with weight 1 lets the caption take the space left beside controls that
        // subclasses add to contentLayout.
        this.contentLayout.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(this.contentLayout);
        // Called after contentLayout is in the row, so the hook can add to it.
        this.addArrowToLayout();
    }

    /** Adds the status line. */
    public void addDecorations(LinearLayout layout)
    {
        // A null status adds no line, so the row keeps just its caption line.
        if (this.status != null)
            layout.addView(this.createText(this.appContext.getActivity(), this.status));
    }

    protected void addArrowToLayout()
    {
    }

    public void bind(ItemContainer container)
    {
        this.container = container;
    }
}
