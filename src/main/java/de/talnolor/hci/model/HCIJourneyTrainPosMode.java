/*
 * Maps between the wire strings and the four constants in both directions. @SerializedName sets
 * the name Gson uses, toString returns the same string, and fromValue finds a constant in a map
 * built once when the enum loads.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * How vehicle positions are found: computed from the timetable, taken from reports, or both.
 * fromValue throws IllegalArgumentException for unknown strings and for null.
 */
public enum HCIJourneyTrainPosMode {

    @SerializedName("CALC_ONLY")
    CALC_ONLY("CALC_ONLY"),
    @SerializedName("REPORT_ONLY")
    REPORT_ONLY("REPORT_ONLY"),
    @SerializedName("CALC_FOR_REPORT")
    CALC_FOR_REPORT("CALC_FOR_REPORT"),
    @SerializedName("CALC_REPORT")
    CALC_REPORT("CALC_REPORT");
    private final String value;
    /**
     * Declared before the static block, so the map exists when the block fills it with each
     * constant's value.
     */
    private static Map<String, HCIJourneyTrainPosMode> constants = new HashMap<String, HCIJourneyTrainPosMode>();

    static {
        for (HCIJourneyTrainPosMode c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIJourneyTrainPosMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIJourneyTrainPosMode fromValue(String value) {
        // Only an exact match is found: "CALC_REPORT" gives CALC_REPORT, but "calc_report" is not
        // found.
        HCIJourneyTrainPosMode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
