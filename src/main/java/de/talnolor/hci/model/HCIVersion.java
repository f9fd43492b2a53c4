/*
 * Maps protocol version strings to enum constants and back. Gson writes the @SerializedName
 * string, toString gives the same string, and fromValue looks it up in a map filled once in the
 * static block.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Protocol versions, declared in ascending order: callers compare them with compareTo, which goes
 * by ordinal, so a new version goes at the end. fromValue throws IllegalArgumentException for
 * unknown strings and for null.
 */
public enum HCIVersion {

    /**
     * A constant name can't start with a digit, hence the underscore form. The wire value is the
     * string, e.g. "1.10", which is kept distinct from "1.1" only because it is compared as text.
     */
    @SerializedName("1.06")
    _1_06("1.06"),
    @SerializedName("1.07")
    _1_07("1.07"),
    @SerializedName("1.08")
    _1_08("1.08"),
    @SerializedName("1.09")
    _1_09("1.09"),
    @SerializedName("1.10")
    _1_10("1.10");
    private final String value;
    private static Map<String, HCIVersion> constants = new HashMap<String, HCIVersion>();

    static {
        for (HCIVersion c : values()) {
            constants.put(c.value, c);
        }
    }

    private HCIVersion(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIVersion fromValue(String value) {
        HCIVersion constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
