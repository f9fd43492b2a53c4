package de.talnolor.hci.model;

import de.talnolor.a.a.c;
import de.talnolor.a.a.d;

import java.util.HashMap;
import java.util.Map;

@d(a = 1.09)
public enum HCISubscrError {

    /**
     * UNDEF is an ordinary constant. Unknown codes are not mapped to it.
     */
    @c(a = "UNDEF")
    UNDEF("UNDEF"),
    @c(a = "NO_SUCH_SUBSCRIPTION")
    NO_SUCH_SUBSCRIPTION("NO_SUCH_SUBSCRIPTION"),
    @c(a = "BAD_USER_INPUT")
    BAD_USER_INPUT("BAD_USER_INPUT"),
    @c(a = "TECHNICAL_ERROR")
    TECHNICAL_ERROR("TECHNICAL_ERROR"),
    @c(a = "TOO_MANY_SUBSCRIPTIONS")
    TOO_MANY_SUBSCRIPTIONS("TOO_MANY_SUBSCRIPTIONS");
    private final String value;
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
     * An error code missing from this enum throws IllegalArgumentException here, so a new server
     * code fails parsing instead of becoming UNDEF.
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
