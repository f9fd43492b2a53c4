/*
 * Maps the sort codes PT, RT and EVAID to constants; @SerializedName gives Gson the same strings,
 * and the enum is tagged version 1.08.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.08)
public enum HCIStationBoardSortType {

    @SerializedName("PT")
    PT("PT"),
    @SerializedName("RT")
    RT("RT"),
    @SerializedName("EVAID")
    EVAID("EVAID");
    private final String value;
    /**
     * Built from values() when the class initializes, keyed by each constant's code, so fromValue
     * needs no loop over the constants.
     */
    private static Map<String, HCIStationBoardSortType> constants = new HashMap<String, HCIStationBoardSortType>();

    static {
        for (HCIStationBoardSortType c : HCIStationBoardSortType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIStationBoardSortType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException naming the input when no code matches, for example "pt" or
     * null.
     */
    public static HCIStationBoardSortType fromValue(String value) {
        HCIStationBoardSortType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        }
        return constant;
    }

}
