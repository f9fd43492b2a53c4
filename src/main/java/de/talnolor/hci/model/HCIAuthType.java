/*
 * Enum of the five authentication kinds a request can name. Each constant's JSON text equals its
 * name, and fromValue converts text back through a map built once in the static block.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIAuthType {

    @SerializedName("OFF")
    OFF("OFF"),
    @SerializedName("CIP")
    CIP("CIP"),
    @SerializedName("AID")
    AID("AID"),
    @SerializedName("USER")
    USER("USER"),
    @SerializedName("HASH")
    HASH("HASH");
    private final String value;
    private static Map<String, HCIAuthType> constants = new HashMap<String, HCIAuthType>();

    static {
        for (HCIAuthType c : HCIAuthType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIAuthType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Only the exact upper-case spellings are found; any other text, including null, throws
     * IllegalArgumentException.
     */
    public static HCIAuthType fromValue(String value) {
        HCIAuthType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
