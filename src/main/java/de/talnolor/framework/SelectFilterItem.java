/*
 * Cycles through a fixed list of values, keeps the chosen one and shows its label as the row's
 * detail. Values and labels are matched by index, so labels needs an entry for every value.
 */
package de.talnolor.framework;

/**
 * A filter list row that chooses one of several values; its value is the chosen value, shown by
 * its label below the row's text. Choosing the row moves to the next value.
 */
public class SelectFilterItem extends StopEntry
{
    private final String key;
    private final String[] labels;
    private final String[] values;
    private final FilterListener listener;
    private String selectedValue;

    public SelectFilterItem(AppContext appContext, String label, String key, String[] labels, String[] values, String defaultValue, FilterListener listener)
    {
        super(appContext, label);
        this.key = key;
        this.labels = labels;
        this.values = values;
        this.listener = listener;
        // If defaultValue is not among the values, nothing is chosen: getValue answers null and no
        // detail is shown.
        this.setSelectedValue(defaultValue);
    }

    /**
     * Chooses a value; one that is not among the values is ignored.
     */
    public void setSelectedValue(String value)
    {
        for (int i = 0; i < this.values.length; i++)
        {
            if (this.values[i].equals(value))
            {
                this.selectedValue = value;
                this.setDetail(this.labels[i]);
                return;
            }
        }
    }

    /**
     * Chooses the value after the chosen one: the first after the last or when none is chosen.
     */
    public void selectNext()
    {
        int next = 0;
        for (int i = 0; i < this.values.length; i++)
            if (this.values[i].equals(this.selectedValue))
                next = (i + 1) % this.values.length;
        if (this.values.length > 0)
            this.setSelectedValue(this.values[next]);
    }

    @Override
    public Object getValue()
    {
        return this.selectedValue;
    }
}
