package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonName;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire strings equal the constant names. fromValue throws IllegalArgumentException for unknown
 * strings and null. toString returns the wire string.
 */
public enum HCIConSectionType {

    @JsonName(value = "HIDE")
    HIDE("HIDE"),
    @JsonName(value = "JNY")
    JNY("JNY"),
    @JsonName(value = "WALK")
    WALK("WALK"),
    @JsonName(value = "BIKE")
    BIKE("BIKE"),
    @JsonName(value = "KISS")
    KISS("KISS"),
    @JsonName(value = "PARK")
    PARK("PARK"),
    @JsonName(value = "TAXI")
    TAXI("TAXI"),
    @JsonName(value = "TRSF")
    TRSF("TRSF");
    private final String value;
    private static Map<String, HCIConSectionType> constants = new HashMap<String, HCIConSectionType>();

    static {
        for (HCIConSectionType c : HCIConSectionType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIConSectionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIConSectionType fromValue(String value) {
        HCIConSectionType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
