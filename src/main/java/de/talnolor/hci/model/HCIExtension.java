/*
 * Names the extension identifiers of the wire format and maps each string to its constant, so
 * fromValue("HCI.RC") returns HCI_RC.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

/**
 * Gson leaves out this type when its version is set below 1.1.
 */
@Since(1.1)
public enum HCIExtension {

    /**
     * The wildcard "*" gets its own constant, since a Java name cannot be an asterisk.
     */
    @SerializedName("*")
    __EMPTY__("*"),
    @SerializedName("HCI.RC")
    HCI_RC("HCI.RC"),
    @SerializedName("HCI.EXP")
    HCI_EXP("HCI.EXP"),
    @SerializedName("DB.REGIO.1")
    DB_REGIO_1("DB.REGIO.1"),
    @SerializedName("DK.1")
    DK_1("DK.1");
    private final String value;
    private static Map<String, HCIExtension> constants = new HashMap<>();

    static {
        for (HCIExtension c : HCIExtension.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIExtension(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Unknown or null input throws IllegalArgumentException whose message is that input.
     */
    public static HCIExtension fromValue(String value) {
        HCIExtension constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
