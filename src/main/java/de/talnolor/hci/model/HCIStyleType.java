package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Definiert, wie der Text dargestellt werden soll
 *
 */
public enum HCIStyleType {

    @SerializedName("U")
    U("U"),
    @SerializedName("N")
    N("N"),
    @SerializedName("B")
    B("B"),
    @SerializedName("I")
    I("I"),
    /**
     * Bold-Italic
     *
     */
    @SerializedName("BI")
    BI("BI");
    private final String value;
    /**
     * Keyed by code; since BI is its own entry, a combined style is looked up whole as "BI" rather
     * than built from B and I.
     */
    private static Map<String, HCIStyleType> constants = new HashMap<String, HCIStyleType>();

    static {
        for (HCIStyleType c : HCIStyleType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIStyleType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Throws IllegalArgumentException with the input as message when the code is absent, so "IB"
     * or null fails.
     */
    public static HCIStyleType fromValue(String value) {
        HCIStyleType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }
}
