package de.talnolor.framework;

/**
 * A filter list row that chooses one of several values; its value is the chosen value.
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
        this.selectedValue = defaultValue;
        this.listener = listener;
    }

    /**
     * Chooses a value; one that is not among the values is ignored.
     */
    public void setSelectedValue(String value)
    {
        for (String v : this.values)
        {
            if (v.equals(value))
            {
                this.selectedValue = value;
                return;
            }
        }
    }

    @Override
    public Object getValue()
    {
        return this.selectedValue;
    }
}
