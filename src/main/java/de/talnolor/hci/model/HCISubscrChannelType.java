/*
 * Maps seven channel codes, UNDEF through XML, to constants and back; the code string equals each
 * constant's name.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.09)
public enum HCISubscrChannelType {

    /**
     * UNDEF is the value HCISubscrChannel starts with when no type is set.
     */
    @SerializedName("UNDEF")
    UNDEF("UNDEF"),
    @SerializedName("IPHONE")
    IPHONE("IPHONE"),
    @SerializedName("ANDROID")
    ANDROID("ANDROID"),
    @SerializedName("WINDOWS")
    WINDOWS("WINDOWS"),
    @SerializedName("EMAIL")
    EMAIL("EMAIL"),
    @SerializedName("SMS")
    SMS("SMS"),
    @SerializedName("XML")
    XML("XML");
    private final String value;
    /**
     * Keyed by code and filled once at class initialization, before any fromValue call can run.
     */
    private static Map<String, HCISubscrChannelType> constants = new HashMap<String, HCISubscrChannelType>();

    static {
        for (HCISubscrChannelType c : HCISubscrChannelType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCISubscrChannelType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException with the input as message on a miss, so "email" or null
     * fails while "EMAIL" returns EMAIL.
     */
    public static HCISubscrChannelType fromValue(String value) {
        HCISubscrChannelType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
