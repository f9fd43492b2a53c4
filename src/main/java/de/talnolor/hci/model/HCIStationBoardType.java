/*
 * Maps the board codes DEP and ARR to constants; toString returns the code that @SerializedName
 * also uses for Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIStationBoardType {

    @SerializedName("DEP")
    DEP("DEP"),
    @SerializedName("ARR")
    ARR("ARR");
    private final String value;
    private static Map<String, HCIStationBoardType> constants = new HashMap<String, HCIStationBoardType>();

    static {
        for (HCIStationBoardType c : HCIStationBoardType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIStationBoardType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Looks the code up in the static map: "ARR" gives ARR, while any other string, including null
     * or lower case, throws IllegalArgumentException with the input as message.
     */
    public static HCIStationBoardType fromValue(String value) {
        HCIStationBoardType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }
}
