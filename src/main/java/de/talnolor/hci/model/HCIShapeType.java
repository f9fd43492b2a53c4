/*
 * Maps the wire codes U, R and C to constants in both directions: toString gives the code, and
 * fromValue turns the code back into its constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIShapeType {

    @SerializedName("U")
    U("U"),
    @SerializedName("R")
    R("R"),
    @SerializedName("C")
    C("C");
    private final String value;
    private static Map<String, HCIShapeType> constants = new HashMap<String, HCIShapeType>();

    static {
        for (HCIShapeType c : HCIShapeType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIShapeType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Exact, case-sensitive lookup: "R" returns R, while "r", an unknown code or null throws
     * IllegalArgumentException with the input as message.
     */
    public static HCIShapeType fromValue(String value) {
        HCIShapeType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
