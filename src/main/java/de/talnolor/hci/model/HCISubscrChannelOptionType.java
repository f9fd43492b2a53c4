package de.talnolor.hci.model;

import de.talnolor.a.a.c;
import de.talnolor.a.a.d;

import java.util.HashMap;
import java.util.Map;

@d(a = 1.1)
public enum HCISubscrChannelOptionType {

    /**
     * UNDEF is listed first. fromValue does not fall back to it; an unlisted option string throws.
     */
    @c(a = "UNDEF")
    UNDEF("UNDEF"),
    @c(a = "NO_SOUND")
    NO_SOUND("NO_SOUND"),
    @c(a = "URL_PLANDATA_CHANGED")
    URL_PLANDATA_CHANGED("URL_PLANDATA_CHANGED"),
    @c(a = "URL_REALTIME_EVENT")
    URL_REALTIME_EVENT("URL_REALTIME_EVENT"),
    @c(a = "URL_OBSERVATION_END")
    URL_OBSERVATION_END("URL_OBSERVATION_END"),
    @c(a = "QUERY_LINK_PARAMS")
    QUERY_LINK_PARAMS("QUERY_LINK_PARAMS"),
    @c(a = "CUSTOMER_TYPE")
    CUSTOMER_TYPE("CUSTOMER_TYPE"),
    @c(a = "SALUTATION")
    SALUTATION("SALUTATION"),
    @c(a = "TITLE")
    TITLE("TITLE"),
    @c(a = "FIRSTNAME")
    FIRSTNAME("FIRSTNAME"),
    @c(a = "LASTNAME")
    LASTNAME("LASTNAME"),
    @c(a = "REFID")
    REFID("REFID");
    private final String value;
    private static Map<String, HCISubscrChannelOptionType> constants = new HashMap<String, HCISubscrChannelOptionType>();

    static {
        for (HCISubscrChannelOptionType c : HCISubscrChannelOptionType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrChannelOptionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Exact, case sensitive lookup among the twelve constants. For example, "no_sound" or null
     * throws IllegalArgumentException.
     */
    public static HCISubscrChannelOptionType fromValue(String value) {
        HCISubscrChannelOptionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
