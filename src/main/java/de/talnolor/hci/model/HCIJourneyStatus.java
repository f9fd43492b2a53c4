/*
 * Holds the four journey status codes; HCIJourney starts its status at P, and Gson uses the
 * SerializedName annotations while callers use fromValue.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyStatus
{
    @SerializedName("P")
    P("P"),
    @SerializedName("R")
    R("R"),
    @SerializedName("A")
    A("A"),

    /**
     * Denotes a journey which is in preparation.
     */
    @SerializedName("S")
    S("S");
    private final String value;
    /**
     * Keyed by each constant's one-letter code, filled once in the static block below.
     */
    private static Map<String, HCIJourneyStatus> constants = new HashMap<String, HCIJourneyStatus>();

    static
    {
        for (HCIJourneyStatus c : values())
        {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyStatus(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return this.value;
    }

    /**
     * "S" yields S; codes are case-sensitive, so "s" or null throws IllegalArgumentException.
     */
    public static HCIJourneyStatus fromValue(String value)
    {
        HCIJourneyStatus constant = constants.get(value);
        if (constant == null)
        {
            throw new IllegalArgumentException(value);
        } else
        {
            return constant;
        }
    }

}
