/*
 * Enum of three client info codes. Marked @Since(1.09), so Gson set to an earlier version skips
 * it, and fromValue maps the exact text back to a constant or throws.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.09)
public enum HCIClientInfoCode {

    @SerializedName("OK")
    OK("OK"),
    @SerializedName("VH")
    VH("VH"),
    @SerializedName("VD")
    VD("VD");
    private final String value;
    private static Map<String, HCIClientInfoCode> constants = new HashMap<String, HCIClientInfoCode>();

    static {
        for (HCIClientInfoCode c : HCIClientInfoCode.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIClientInfoCode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Unknown text or null throws IllegalArgumentException with the rejected value as its message.
     */
    public static HCIClientInfoCode fromValue(String value) {
        HCIClientInfoCode constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
