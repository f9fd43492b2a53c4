package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonName;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire strings equal the constant names. fromValue throws IllegalArgumentException for unknown
 * strings and for null.
 */
public enum HCIAuthType {

    @JsonName(value = "OFF")
    OFF("OFF"),
    @JsonName(value = "CIP")
    CIP("CIP"),
    @JsonName(value = "AID")
    AID("AID"),
    @JsonName(value = "USER")
    USER("USER"),
    @JsonName(value = "HASH")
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

    public static HCIAuthType fromValue(String value) {
        HCIAuthType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
