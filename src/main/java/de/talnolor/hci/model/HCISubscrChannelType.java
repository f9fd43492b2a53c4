package de.talnolor.hci.model;

import de.talnolor.a.a.c;
import de.talnolor.a.a.d;

import java.util.HashMap;
import java.util.Map;

@d(a = 1.09)
public enum HCISubscrChannelType {

    /**
     * UNDEF is the default that HCISubscrChannel assigns to its type field.
     */
    @c(a = "UNDEF")
    UNDEF("UNDEF"),
    @c(a = "IPHONE")
    IPHONE("IPHONE"),
    @c(a = "ANDROID")
    ANDROID("ANDROID"),
    @c(a = "WINDOWS")
    WINDOWS("WINDOWS"),
    @c(a = "EMAIL")
    EMAIL("EMAIL"),
    @c(a = "SMS")
    SMS("SMS"),
    @c(a = "XML")
    XML("XML");
    private final String value;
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
     * A channel string not listed here, or null, throws IllegalArgumentException. It is never
     * mapped to UNDEF.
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
