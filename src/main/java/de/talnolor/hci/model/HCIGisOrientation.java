package de.talnolor.hci.model;

import de.talnolor.a.a.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * U plus eight one- and two-letter codes, all parsed only by exact upper-case text.
 */
public enum HCIGisOrientation {

    @EnumValue(value = "U")
    U("U"),
    @EnumValue(value = "N")
    N("N"),
    @EnumValue(value = "S")
    S("S"),
    @EnumValue(value = "E")
    E("E"),
    @EnumValue(value = "W")
    W("W"),
    @EnumValue(value = "NE")
    NE("NE"),
    @EnumValue(value = "SE")
    SE("SE"),
    @EnumValue(value = "NW")
    NW("NW"),
    @EnumValue(value = "SW")
    SW("SW");
    private final String value;
    private static Map<String, HCIGisOrientation> constants = new HashMap<>();

    static {
        for (HCIGisOrientation c : HCIGisOrientation.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisOrientation(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIGisOrientation fromValue(String value) {
        // Unknown or null text throws IllegalArgumentException carrying that text.
        HCIGisOrientation constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
