/*
 * Maps twelve option codes, from UNDEF to REFID, to constants and back; each constant's code
 * equals its name, and @SerializedName gives Gson the same string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

/**
 * Tagged 1.1, one step after the 1.09 channel types, so a Gson set to version 1.09 excludes this
 * enum.
 */
@Since(1.1)
public enum HCISubscrChannelOptionType {

    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    @SerializedName("NO_SOUND")
    NO_SOUND("NO_SOUND"),
    @SerializedName("URL_PLANDATA_CHANGED")
    URL_PLANDATA_CHANGED("URL_PLANDATA_CHANGED"),
    @SerializedName("URL_REALTIME_EVENT")
    URL_REALTIME_EVENT("URL_REALTIME_EVENT"),
    @SerializedName("URL_OBSERVATION_END")
    URL_OBSERVATION_END("URL_OBSERVATION_END"),
    @SerializedName("QUERY_LINK_PARAMS")
    QUERY_LINK_PARAMS("QUERY_LINK_PARAMS"),
    @SerializedName("CUSTOMER_TYPE")
    CUSTOMER_TYPE("CUSTOMER_TYPE"),
    @SerializedName("SALUTATION")
    SALUTATION("SALUTATION"),
    @SerializedName("TITLE")
    TITLE("TITLE"),
    @SerializedName("FIRSTNAME")
    FIRSTNAME("FIRSTNAME"),
    @SerializedName("LASTNAME")
    LASTNAME("LASTNAME"),
    @SerializedName("REFID")
    REFID("REFID");
    private final String value;
    /**
     * Filled from values() at class initialization; adding a constant with a new code is enough to
     * make fromValue accept it.
     */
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
     * Exact lookup: "NO_SOUND" returns NO_SOUND, while "No_Sound", an unknown code or null throws
     * IllegalArgumentException carrying the input.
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
