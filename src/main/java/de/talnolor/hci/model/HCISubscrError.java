/*
 * Maps five subscription error codes to constants and back, with UNDEF first and each code equal
 * to its constant's name.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.09)
public enum HCISubscrError {

    /**
     * UNDEF is an ordinary constant, so fromValue("UNDEF") returns it rather than throwing.
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    @SerializedName("NO_SUCH_SUBSCRIPTION")
    NO_SUCH_SUBSCRIPTION("NO_SUCH_SUBSCRIPTION"),
    @SerializedName("BAD_USER_INPUT")
    BAD_USER_INPUT("BAD_USER_INPUT"),
    @SerializedName("TECHNICAL_ERROR")
    TECHNICAL_ERROR("TECHNICAL_ERROR"),
    @SerializedName("TOO_MANY_SUBSCRIPTIONS")
    TOO_MANY_SUBSCRIPTIONS("TOO_MANY_SUBSCRIPTIONS");
    private final String value;
    /**
     * Built from values() during class initialization, one entry per code.
     */
    private static Map<String, HCISubscrError> constants = new HashMap<String, HCISubscrError>();

    static {
        for (HCISubscrError c : HCISubscrError.values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrError(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Any string outside the five codes, null included, throws IllegalArgumentException whose
     * message is the input, for example "TIMEOUT".
     */
    public static HCISubscrError fromValue(String value) {
        HCISubscrError constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
