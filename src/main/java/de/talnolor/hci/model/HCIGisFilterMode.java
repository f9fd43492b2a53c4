/*
 * Holds the GIS filter mode codes and converts them between wire string and constant; HCIGisFilter
 * starts its mode field at U, matching its DefaultValue of "U".
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisFilterMode {

    @SerializedName("U")
    U("U"),
    @SerializedName("F")
    F("F"),
    @SerializedName("B")
    B("B"),
    @SerializedName("FB")
    FB("FB"),
    @SerializedName("T")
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

    /**
     * Lookup is exact, so "fb" throws, and a null value throws IllegalArgumentException with a
     * null message.
     */
    public static HCIGisFilterMode fromValue(String value) {
        HCIGisFilterMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
