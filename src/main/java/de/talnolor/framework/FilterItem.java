/*
 * A CheckEntry marked with type "filter"; addControls leaves the check box and its column
 * unclickable so taps reach the enclosing row, and isSelectable makes ListScreen attach its click
 * listener to that row.
 */
package de.talnolor.framework;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An on/off row of a filter list, shown with a check box; choosing the row switches it. Its value
 * is { value, "1" } when checked, { value, "0" } when not.
 */
public class FilterItem extends CheckEntry
{
    public FilterItem(AppContext appContext, String text, String key, String value)
    {
        super(appContext, text, key, value);
        this.type = "filter";
    }

    public void setImage(BitmapLoader image)
    {
        setIcon(image);
    }

    /**
     * The box shows the state; the row takes the taps.
     */
    @Override
    protected void addControls(Context context, LinearLayout column)
    {
        super.addControls(context, column);
        // The box is taken to be the last child that CheckEntry added to the column.
        column.getChildAt(column.getChildCount() - 1).setClickable(false);
        column.setOnClickListener(null);
        column.setClickable(false);
    }

    @Override
    public boolean isSelectable()
    {
        return true;
    }
}
