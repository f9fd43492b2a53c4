package de.talnolor.framework;

/**
 * An on/off row of a filter list. Its value is { value, "1" } when checked, { value, "0" } when
 * not.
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

    @Override
    public Object getValue()
    {
        return new String[] { this.value, this.checked ? "1" : "0" };
    }

    public void setImage(BitmapLoader image)
    {
        setIcon(image);
    }
}
