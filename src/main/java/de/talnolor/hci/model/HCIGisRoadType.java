/*
 * Maps between the wire string and the constant in both directions: toString gives the string, and
 * fromValue looks it up in a map built once when the enum class loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of road of a walking or driving route segment; U (unknown) is the only value so far.
 * fromValue throws IllegalArgumentException for unknown strings and for null.
 */
public enum HCIGisRoadType {

    @SerializedName("U")
    U("U");
    private final String value;
    /**
     * Declared before the static block, so the map exists when the block fills it. Lookups are
     * case-sensitive, so "u" is not found.
     */
    private static Map<String, HCIGisRoadType> constants = new HashMap<String, HCIGisRoadType>();

    static {
        for (HCIGisRoadType c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisRoadType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIGisRoadType fromValue(String value) {
        HCIGisRoadType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
