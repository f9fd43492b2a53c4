/*
 * Maps the subscription status between its wire string and an enum constant. Gson reads and writes
 * the @SerializedName string, toString returns the same string, and fromValue looks it up in a map
 * filled once when the enum class initialises.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

/**
 * Status of a subscription; INVALID is the only value so far and the initial status where one is
 * kept. fromValue throws IllegalArgumentException for unknown strings and for null.
 */
@Since(1.09)
public enum HCISubscrStatus {

    @SerializedName("INVALID")
    INVALID("INVALID");
    private final String value;
    /**
     * Filled in the static block rather than in the constructor, because the enum constants are
     * built before this field is initialised.
     */
    private static Map<String, HCISubscrStatus> constants = new HashMap<String, HCISubscrStatus>();

    static {
        for (HCISubscrStatus c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCISubscrStatus fromValue(String value) {
        HCISubscrStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
