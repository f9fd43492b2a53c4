/*
 * Enum of the four anti-via status codes. Each constant's @SerializedName fixes the JSON text Gson
 * reads and writes, and the static lookup converts that text back to a constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.09)
public enum HCIAntiViaStatus {

    @SerializedName("NPAVM")
    NPAVM("NPAVM"),
    @SerializedName("NPAVO")
    NPAVO("NPAVO"),
    @SerializedName("NCAVM")
    NCAVM("NCAVM"),
    @SerializedName("NCAVO")
    NCAVO("NCAVO");
    private final String value;
    /**
     * Filled once by the static block from each constant's value, so lookups are exact and
     * case-sensitive.
     */
    private static Map<String, HCIAntiViaStatus> constants = new HashMap<String, HCIAntiViaStatus>();

    static {
        for (HCIAntiViaStatus c : HCIAntiViaStatus.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIAntiViaStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Text that is unknown or null throws IllegalArgumentException carrying that text instead of
     * returning null.
     */
    public static HCIAntiViaStatus fromValue(String value) {
        HCIAntiViaStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
