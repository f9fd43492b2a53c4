package de.talnolor.hci.model;

import de.talnolor.a.a.c;
import de.talnolor.a.a.d;

import java.util.HashMap;
import java.util.Map;

@d(a = 1.09)
public enum HCIJourneyProgType
{
    @c(a = "PROGNOSED")
    PROGNOSED("PROGNOSED"),
    @c(a = "MANUAL")
    MANUAL("MANUAL"),
    @c(a = "REPORTED")
    REPORTED("REPORTED"),
    @c(a = "CORRECTED")
    CORRECTED("CORRECTED"),
    @c(a = "CALCULATED")
    CALCULATED("CALCULATED");
    private final String value;
    /**
     * Filled once in the static block from each constant's string. Lookups only read it
     * afterwards.
     */
    private static Map<String, HCIJourneyProgType> constants = new HashMap<String, HCIJourneyProgType>();

    static
    {
        for (HCIJourneyProgType c : values())
        {
            constants.put(c.value, c);
        }
    }

    /**
     * The same string serves toString and fromValue, so it must stay unique or a map entry is
     * overwritten.
     */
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
     * Exact, case-sensitive lookup. A value not listed above, or null, throws
     * IllegalArgumentException.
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
