/*
 * Holds nine orientation codes and converts them between wire string and constant; Gson uses the
 * @SerializedName names.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisOrientation {

    @SerializedName("U")
    U("U"),
    @SerializedName("N")
    N("N"),
    @SerializedName("S")
    S("S"),
    @SerializedName("E")
    E("E"),
    @SerializedName("W")
    W("W"),
    @SerializedName("NE")
    NE("NE"),
    @SerializedName("SE")
    SE("SE"),
    @SerializedName("NW")
    NW("NW"),
    @SerializedName("SW")
    SW("SW");
    /**
     * The wire string, returned by toString and used as this constant's key in the lookup table.
     */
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

    /**
     * Lookup is exact and case-sensitive; two-letter codes must match whole, so "NE" gives NE but
     * "EN" or "ne" throws IllegalArgumentException.
     */
    public static HCIGisOrientation fromValue(String value) {
        HCIGisOrientation constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
