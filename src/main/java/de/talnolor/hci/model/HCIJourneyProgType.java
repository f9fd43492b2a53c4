/*
 * Names how a stop's real-time arrival or departure data was produced, as held in HCIJourneyStop's
 * aProgType and dProgType, and maps each JSON code to its constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

/**
 * Gson skips this type when its configured version is below 1.09.
 */
@Since(1.09)
public enum HCIJourneyProgType
{
    @SerializedName("PROGNOSED")
    PROGNOSED("PROGNOSED"),
    @SerializedName("MANUAL")
    MANUAL("MANUAL"),
    @SerializedName("REPORTED")
    REPORTED("REPORTED"),
    @SerializedName("CORRECTED")
    CORRECTED("CORRECTED"),
    @SerializedName("CALCULATED")
    CALCULATED("CALCULATED");
    private final String value;
    private static Map<String, HCIJourneyProgType> constants = new HashMap<String, HCIJourneyProgType>();

    static
    {
        for (HCIJourneyProgType c : values())
        {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyProgType(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return this.value;
    }

    /**
     * Looks the code up in the table filled by the static block; any code outside the five listed,
     * or null, throws IllegalArgumentException.
     */
    public static HCIJourneyProgType fromValue(String value)
    {
        HCIJourneyProgType constant = constants.get(value);
        if (constant == null)
        {
            throw new IllegalArgumentException(value);
        } else
        {
            return constant;
        }
    }

}
