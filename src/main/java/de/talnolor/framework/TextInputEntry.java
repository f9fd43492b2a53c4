package de.talnolor.framework;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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

    /**
     * The target is the form the field belongs to; constraints are android.text.InputType flags
     * (0 = plain text).
     */
    public TextInputEntry(AppContext appContext, String label, String key, String value, int constraints, int maxLength, CommandTarget target)
    {
        super(appContext, label);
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

    @Override
    protected void addControls(Context context, LinearLayout column)
    {
        EditText field = new EditText(context);
        field.setSingleLine(true);
        if (this.constraints != 0)
            field.setInputType(this.constraints);
        field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(this.maxLength) });
        field.setText(this.value);
        field.addTextChangedListener(new TextWatcher()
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
                value = s.toString();
            }
        });
        column.addView(field);
    }
}
