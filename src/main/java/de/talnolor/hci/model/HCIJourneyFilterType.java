package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

public enum HCIJourneyFilterType
{
    @c(a = "PROD")
    PROD("PROD"),
    @c(a = "ATTR")
    ATTR("ATTR"),
    @c(a = "ATTRF")
    ATTRF("ATTRF"),
    @c(a = "ATTRL")
    ATTRL("ATTRL"),
    @c(a = "ATTRJ")
    ATTRJ("ATTRJ"),
    @c(a = "OP")
    OP("OP"),
    @c(a = "META")
    META("META"),
    @c(a = "BC")
    BC("BC"),
    @c(a = "SLEEP")
    SLEEP("SLEEP"),
    @c(a = "COUCH")
    COUCH("COUCH"),
    @c(a = "STATIONS")
    STATIONS("STATIONS"),
    @c(a = "INFOTEXTS")
    INFOTEXTS("INFOTEXTS"),
    @c(a = "UIC")
    UIC("UIC");
    private final String value;
    /**
     * Built once in the static block below. A duplicated string would let the later constant
     * overwrite the earlier one in the map.
     */
    private static Map<String, HCIJourneyFilterType> constants = new HashMap<String, HCIJourneyFilterType>();

    static
    {
        for (HCIJourneyFilterType c : values())
        {
            constants.put(c.value, c);
        }
    }

    /**
     * This string is what toString returns and what fromValue looks up, so it must stay unique
     * across constants.
     */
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
     * Exact, case-sensitive lookup. Unknown or null input throws IllegalArgumentException with
     * that input as the message.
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
