/*
 * Maps the coordinate type strings of the wire format onto enum constants both ways: Gson uses the
 * @SerializedName names, and other code uses fromValue and toString on the raw string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

/**
 * When a Gson version below 1.08 is set, Gson leaves out fields of this type.
 */
@Since(1.08)
public enum HCICoordType {

    @SerializedName("WGS84")
    WGS_84("WGS84"),
    @SerializedName("PLANAR")
    PLANAR("PLANAR"),
    @SerializedName("HAFASGEO")
    HAFASGEO("HAFASGEO");
    private final String value;
    private static Map<String, HCICoordType> constants = new HashMap<>();

    static {
        for (HCICoordType c : HCICoordType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCICoordType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Lookup is exact and case-sensitive, so "wgs84" throws.
     */
    public static HCICoordType fromValue(String value) {
        HCICoordType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
