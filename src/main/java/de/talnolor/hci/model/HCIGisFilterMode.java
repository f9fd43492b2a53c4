package de.talnolor.hci.model;

import de.talnolor.a.a.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant's name equals its wire text. Parsing still requires the exact upper-case text,
 * such as "FB".
 */
public enum HCIGisFilterMode {

    @EnumValue(value = "U")
    U("U"),
    @EnumValue(value = "F")
    F("F"),
    @EnumValue(value = "B")
    B("B"),
    @EnumValue(value = "FB")
    FB("FB"),
    @EnumValue(value = "T")
    T("T");
    private final String value;
    private static Map<String, HCIGisFilterMode> constants = new HashMap<>();

    static {
        for (HCIGisFilterMode c : HCIGisFilterMode.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisFilterMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIGisFilterMode fromValue(String value) {
        // "F" and "FB" are separate keys. Lookup matches whole strings, never prefixes.
        HCIGisFilterMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
