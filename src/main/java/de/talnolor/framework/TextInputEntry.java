/*
 * Keeps the typed text in value, which the form reads through getValue, and owns one EditText that
 * survives each rebuild of the row's views. A TextWatcher copies every edit into value. setValue
 * only stores the text, and the EditText takes it on the next addControls. The row itself is never
 * selectable.
 */
package de.talnolor.framework;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import de.talnolor.main.CommandTarget;

/**
 * A row with a labelled text field. Its value is the typed text.
 */
public class TextInputEntry extends StopEntry
{
    private final int maxLength;
    private final int constraints;
    private String value;
    private EditText field;

    /**
     * The target is the form the field belongs to; constraints are android.text.InputType flags
     * (0 = plain text).
     */
    public TextInputEntry(AppContext appContext, String label, String key, String value, int constraints, int maxLength, CommandTarget target)
    {
        super(appContext, label);
        // The key is stored as the row type, so getType answers the key instead of "entry".
        this.type = key;
        this.value = value;
        this.constraints = constraints;
        this.maxLength = maxLength;
    }

    @Override
    public Object getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }

    /**
     * The field is made once and moved into each new row view, so a list that refreshes while the
     * user types keeps the typed text and the focus.
     */
    @Override
    protected void addControls(Context context, LinearLayout column)
    {
        // Read before the field leaves its old parent, because removing it drops its focus.
        boolean focused = this.field != null && this.field.hasFocus();
        if (this.field == null)
        {
            this.field = new EditText(context);
            this.field.setSingleLine(true);
            if (this.constraints != 0)
                this.field.setInputType(this.constraints);
            // Typing stops at maxLength chars, and text set by code passes through the same
            // filter.
            this.field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.maxLength) });
            this.field.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                }

                @Override
                public void afterTextChanged(Editable s)
                {
                    // Runs on every change, including the setText below, so value always holds
                    // what the field shows.
                    value = s.toString();
                }
            });
        }
        else if (this.field.getParent() != null)
            ((ViewGroup) this.field.getParent()).removeView(this.field);
        // Setting equal text again would only reset the cursor, so the field is set only when its
        // text differs from value.
        if (!this.field.getText().toString().equals(this.value))
            this.field.setText(this.value);
        column.addView(this.field);
        if (focused)
            this.field.requestFocus();
    }
}
