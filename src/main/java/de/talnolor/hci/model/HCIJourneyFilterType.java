/*
 * Lists the thirteen filter-type codes an HCIJourneyFilter can carry and converts between each
 * JSON string and its constant; Gson reads the SerializedName annotations, while fromValue reads a
 * table built once from every constant's value.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterType
{
    @SerializedName("PROD")
    PROD("PROD"),
    @SerializedName("ATTR")
    ATTR("ATTR"),
    @SerializedName("ATTRF")
    ATTRF("ATTRF"),
    @SerializedName("ATTRL")
    ATTRL("ATTRL"),
    @SerializedName("ATTRJ")
    ATTRJ("ATTRJ"),
    @SerializedName("OP")
    OP("OP"),
    @SerializedName("META")
    META("META"),
    @SerializedName("BC")
    BC("BC"),
    @SerializedName("SLEEP")
    SLEEP("SLEEP"),
    @SerializedName("COUCH")
    COUCH("COUCH"),
    @SerializedName("STATIONS")
    STATIONS("STATIONS"),
    @SerializedName("INFOTEXTS")
    INFOTEXTS("INFOTEXTS"),
    @SerializedName("UIC")
    UIC("UIC");
    private final String value;
    private static Map<String, HCIJourneyFilterType> constants = new HashMap<String, HCIJourneyFilterType>();

    static
    {
        for (HCIJourneyFilterType c : values())
        {
            // Each value is distinct, so no entry overwrites another; a duplicate code would leave
            // only the later constant reachable.
            constants.put(c.value, c);
        }
    }

    private HCIJourneyFilterType(String value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return value;
    }

    /**
     * For example "ATTRL" yields ATTRL, while "attrl" or null throws IllegalArgumentException with
     * that input as its message.
     */
    public static HCIJourneyFilterType fromValue(String value)
    {
        HCIJourneyFilterType constant = constants.get(value);
        if (constant == null)
        {
            throw new IllegalArgumentException(value);
        } else
        {
            return constant;
        }
    }

}
