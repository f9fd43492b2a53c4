package de.talnolor.framework;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * An on/off row of a filter list, shown with a check box; choosing the row switches it. Its value
 * is { value, "1" } when checked, { value, "0" } when not.
 */
public class FilterItem extends StopEntry
{
    private final String key;
    private final String value;
    private boolean checked;

    public FilterItem(AppContext appContext, String text, String key, String value)
    {
        super(appContext, text);
        this.type = "filter";
        this.key = key;
        this.value = value;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public boolean isChecked()
    {
        return this.checked;
    }

    @Override
    public Object getValue()
    {
        return new String[] { this.value, this.checked ? "1" : "0" };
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
        CheckBox box = new CheckBox(context);
        box.setChecked(this.checked);
        box.setClickable(false);
        column.addView(box);
    }
}
