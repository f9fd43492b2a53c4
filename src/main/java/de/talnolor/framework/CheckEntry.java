/*
 * A StopEntry row whose state is the checked field. Set it before the controls are built; the box
 * then writes every change back into it. getValue reports the field together with the row id.
 */
package de.talnolor.framework;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * A row with a check box. Its value is {id, "1"} when checked, else {id, "0"}.
 */
public class CheckEntry extends StopEntry
{
    private final String id;
    private boolean checked;

    public CheckEntry(AppContext appContext, String label, String key, String id)
    {
        super(appContext, label);
        this.id = id;
        // The key is stored in the inherited type field.
        this.type = key;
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
        return new String[] { this.id, this.checked ? "1" : "0" };
    }

    @Override
    protected void addControls(Context context, LinearLayout column)
    {
        CheckBox box = new CheckBox(context);
        box.setChecked(this.checked);
        // The listener keeps the field in step with the box, so getValue is current without
        // reading the view.
        box.setOnCheckedChangeListener((button, isChecked) -> this.checked = isChecked);
        column.addView(box);
        // a tap on the label ticks the box too
        column.setOnClickListener(v -> box.toggle());
    }

    /**
     * The box takes the taps, not the row.
     */
    @Override
    public boolean isSelectable()
    {
        return false;
    }
}
