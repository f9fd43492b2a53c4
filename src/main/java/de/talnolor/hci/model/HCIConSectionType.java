/*
 * Enum of the kinds of connection section, from a vehicle journey to walking, cycling, parking,
 * taxi and transfer legs. Each constant carries its JSON text, toString returns that text, and
 * fromValue maps it back through a static map built once, throwing IllegalArgumentException for
 * anything else.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIConSectionType {

    @SerializedName("HIDE")
    HIDE("HIDE"),
    @SerializedName("JNY")
    JNY("JNY"),
    @SerializedName("WALK")
    WALK("WALK"),
    @SerializedName("BIKE")
    BIKE("BIKE"),
    @SerializedName("KISS")
    KISS("KISS"),
    @SerializedName("PARK")
    PARK("PARK"),
    @SerializedName("TAXI")
    TAXI("TAXI"),
    @SerializedName("TRSF")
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
