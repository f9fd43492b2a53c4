/*
 * Maps the filter-mode codes used by HCIJourneyFilter to enum constants, for Gson through
 * SerializedName and for callers through the table behind fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterMode
{
    @SerializedName("EXC")
    EXC("EXC"),
    @SerializedName("INC")
    INC("INC"),
    @SerializedName("BIT")
    BIT("BIT");
    private final String value;
    /**
     * Built once by the static block; keys are exact, case-sensitive codes.
     */
    private static Map<String, HCIJourneyFilterMode> constants = new HashMap<String, HCIJourneyFilterMode>();

    static
    {
        for (HCIJourneyFilterMode c : values())
        {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyFilterMode(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return value;
    }

    public static HCIJourneyFilterMode fromValue(String value)
    {
        // Unknown, lower-case or null codes find nothing here and throw below.
        HCIJourneyFilterMode constant = constants.get(value);
        if (constant == null)
        {
            throw new IllegalArgumentException(value);
        } else
        {
            return constant;
        }
    }

}
