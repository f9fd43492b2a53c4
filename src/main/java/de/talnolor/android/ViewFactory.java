/*
 * Creates a radio button on the given context with its text set, ready to be added to a row.
 */
package de.talnolor.android;

import android.content.Context;
import android.widget.RadioButton;

/**
 * Makes the Android widgets of list rows.
 */
public class ViewFactory
{
    public static RadioButton createRadioButton(Context context, String text)
    {
        RadioButton button = new RadioButton(context);
        button.setText(text);
        return button;
    }
}
