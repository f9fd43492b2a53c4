/*
 * Holds what a list row shows and builds a fresh Android view from it each time createView is
 * called. The plain setters only change fields, so a change shows in the next view, not in one
 * already made. Subclasses add their own controls through addControls, which createView calls
 * after the detail and attribute lines. Subclasses supply their value through getValue.
 * isSelectable decides, from the tag and the read-only flag, whether a choice counts.
 */
package de.talnolor.framework;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a list screen: texts side by side (with their alignments), an optional detail line,
 * an icon, a style name and a tag. The tag "no select" makes a row that cannot be chosen.
 */
public class StopEntry
{
    protected AppContext appContext;
    /**
     * Kind of the row: "entry" unless a subclass overwrites it.
     */
    protected String type = "entry";
    private String[] texts;
    private String[] alignments;
    private String detail;
    private BitmapLoader icon;
    private String style;
    private String tag;
    private String[] attributes;
    private Object data;
    private boolean visible = true;
    private boolean readOnly;
    /**
     * 0 means unset, and createText then uses getBaseFontSize.
     */
    private int fontSize;

    public StopEntry(AppContext appContext, String text)
    {
        this(appContext, null, new String[] { text }, null);
    }

    public StopEntry(AppContext appContext, BitmapLoader icon, String text)
    {
        this(appContext, icon, new String[] { text }, null);
    }

    public StopEntry(AppContext appContext, BitmapLoader icon, String[] texts, String[] alignments)
    {
        this.appContext = appContext;
        this.icon = icon;
        this.texts = texts;
        this.alignments = alignments;
    }

    public static float getBaseFontSize()
    {
        return 16f;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void setReadOnly(boolean readOnly)
    {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly()
    {
        return this.readOnly;
    }

    public void setTag(String tag)
    {
        this.tag = tag;
    }

    /**
     * Untagged rows answer "", so callers may compare without a null check.
     */
    public String getTag()
    {
        return this.tag == null ? "" : this.tag;
    }

    public void setStyle(String style)
    {
        this.style = style;
    }

    public String getStyle()
    {
        return this.style;
    }

    public void setText(String text)
    {
        // Replaces all texts with this one, so a row with several columns becomes a single text.
        this.texts = new String[] { text };
    }

    public String[] getTexts()
    {
        return this.texts;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public void setIcon(BitmapLoader icon)
    {
        this.icon = icon;
    }

    public void setAttributes(String[] attributes)
    {
        this.attributes = attributes;
    }

    public String getType()
    {
        return this.type;
    }

    public void setData(Object data)
    {
        this.data = data;
    }

    public Object getData()
    {
        return this.data;
    }

    public void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;
    }

    public void setAlignment(String[] alignments)
    {
        this.alignments = alignments;
    }

    /**
     * The value a form reads from the row; plain rows have none.
     */
    public Object getValue()
    {
        return null;
    }

    /**
     * Whether choosing the row runs the screen's select command.
     */
    public boolean isSelectable()
    {
        // A row tagged "no select" or set read-only cannot be chosen, whatever its other state.
        return !"no select".equals(this.tag) && !this.readOnly;
    }

    /**
     * The row's view: icon, the texts side by side, the detail line and the attributes below.
     */
    public View createView(Context context)
    {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // setPadding takes pixels, so the padding and the 64 by 64 icon keep their pixel size on
        // every screen density.
        row.setPadding(16, 12, 16, 12);
        // The icon is added only once its bitmap is there. A row whose loader still has a null
        // bitmap gets no image.
        if (this.icon != null && this.icon.getBitmap() != null)
        {
            ImageView image = new ImageView(context);
            image.setImageBitmap(this.icon.getBitmap());
            row.addView(image, new LinearLayout.LayoutParams(64, 64));
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout line = new LinearLayout(context);
        for (int i = 0; this.texts != null && i < this.texts.length; i++)
        {
            TextView text = this.createText(context, this.texts[i]);
            // Only an alignment ending in "R" right-aligns its text; for example, {"L", "R"}
            // right-aligns the second text. Texts without an alignment entry keep the default.
            if (this.alignments != null && i < this.alignments.length && this.alignments[i].endsWith("R"))
                text.setGravity(Gravity.END);
            // Width 0 with weight 1 gives every text an equal share of the line, so two texts take
            // half each.
            line.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        column.addView(line);
        // detail and attributes each add a line only when set. Attributes are joined with ", ", so
        // {"a", "b"} gives "a, b".
        if (this.detail != null)
            column.addView(this.createText(context, this.detail));
        if (this.attributes != null)
            column.addView(this.createText(context, TextUtils.join(", ", this.attributes)));
        // Subclass controls go below the detail and attribute lines, inside the column that takes
        // the row's remaining width.
        this.addControls(context, column);
        row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // For these styles, only the first text of the line is made bold.
        if ("TA_NEXT".equals(this.style) || "TA_GROUP".equals(this.style) || "TA_CONGROUP_TITLE".equals(this.style))
            ((TextView) line.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
        if ("TA_SEPARATOR".equals(this.style))
            row.setBackgroundColor(Color.LTGRAY);
        return row;
    }

    /**
     * Adds the controls of a row kind (a check box, a text field) below the texts.
     */
    protected void addControls(Context context, LinearLayout column)
    {
    }

    protected TextView createText(Context context, String text)
    {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        // The size is in scaled pixels (sp), the unit setTextSize(float) uses.
        view.setTextSize(this.fontSize > 0 ? this.fontSize : getBaseFontSize());
        return view;
    }
}
