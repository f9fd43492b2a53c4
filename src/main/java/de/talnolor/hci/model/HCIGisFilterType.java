/*
 * Holds the GIS filter type codes, single letters plus two PRM codes, mapped between wire string
 * and constant; HCIGisFilter starts its type field at U.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisFilterType {

    @SerializedName("U")
    U("U"),
    @SerializedName("P")
    P("P"),
    @SerializedName("M")
    M("M"),
    @SerializedName("PRM_PRESELECT")
    PRM_PRESELECT("PRM_PRESELECT"),
    @SerializedName("PRM_NONE")
    PRM_NONE("PRM_NONE");
    private final String value;
    private static Map<String, HCIGisFilterType> constants = new HashMap<>();

    static {
        // Keys each constant by the string toString also returns, so fromValue(t.toString()) gives
        // back t for all five constants.
        for (HCIGisFilterType c : HCIGisFilterType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisFilterType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIGisFilterType fromValue(String value) {
        HCIGisFilterType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
