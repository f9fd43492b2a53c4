package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Definiert, wie der Text dargestellt werden soll
 *
 */
public enum HCIStyleType {

    @c(a = "U")
    U("U"),
    @c(a = "N")
    N("N"),
    @c(a = "B")
    B("B"),
    @c(a = "I")
    I("I"),
    /**
     * Bold-Italic
     *
     */
    @c(a = "BI")
    BI("BI");
    private final String value;
    private static Map<String, HCIStyleType> constants = new HashMap<String, HCIStyleType>();

    static {
        for (HCIStyleType c : HCIStyleType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIStyleType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Exact match on the value string. Unknown or null input throws IllegalArgumentException, so
     * callers get no fallback style.
     */
    public static HCIStyleType fromValue(String value) {
        HCIStyleType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
