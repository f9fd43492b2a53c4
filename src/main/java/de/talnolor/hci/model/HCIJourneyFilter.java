package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

/**
 * One filter criterion. type selects what value is compared against and mode how the match is
 * applied. All fields start null except locIdx.
 */
public class HCIJourneyFilter
{

    /**
     * The type of the filter.
     */
    @Expose
    private HCIJourneyFilterType type;

    /**
     * The mode of the filter.
     */
    @Expose
    private HCIJourneyFilterMode mode;

    /**
     * The value of the filter.
     */
    @Expose
    private String value;

    /**
     * A second value of this filter, for example a station identifier.
     */
    @Expose
    @Since(1.09)
    private String meta;

    /**
     * The first stop which matches this filter on the stop list.
     */
    @DefaultValue("-1")
    @Expose
    @Since(1.10)
    private int locIdx = -1;

    /**
     * @return The type
     */
    public HCIJourneyFilterType getType()
    {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(HCIJourneyFilterType type)
    {
        this.type = type;
    }

    /**
     * @return The mode
     */
    public HCIJourneyFilterMode getMode()
    {
        return mode;
    }

    /**
     * @param mode The mode
     */
    public void setMode(HCIJourneyFilterMode mode)
    {
        this.mode = mode;
    }

    /**
     * @return The value
     */
    public String getValue()
    {
        return value;
    }

    /**
     * @param value The value
     */
    public void setValue(String value)
    {
        // Held as a raw string whatever the type. No parsing or validation is done here.
        this.value = value;
    }

    /**
     * @return The meta
     */
    public String getMeta()
    {
        return meta;
    }

    /**
     * @param meta The meta
     */
    public void setMeta(String meta)
    {
        this.meta = meta;
    }

    /**
     * @return The locIdx
     */
    public int getLocIdx()
    {
        return locIdx;
    }

    /**
     * @param locIdx The locIdx
     */
    public void setLocIdx(int locIdx)
    {
        // The initial -1 is no valid stop index. Any other value must point into the stop list,
        // which this setter does not check.
        this.locIdx = locIdx;
    }
}
