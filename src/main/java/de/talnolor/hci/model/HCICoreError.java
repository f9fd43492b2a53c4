package de.talnolor.hci.model;

import de.talnolor.a.a.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Constant names equal their wire text here, but parsing still goes through the map rather than
 * valueOf.
 */
public enum HCICoreError {

    @EnumValue(value = "OK")
    OK("OK"),
    @EnumValue(value = "NULLPTR")
    NULLPTR("NULLPTR"),
    @EnumValue(value = "MEMORY")
    MEMORY("MEMORY"),
    @EnumValue(value = "PARSE")
    PARSE("PARSE"),
    @EnumValue(value = "VERSION")
    VERSION("VERSION"),
    @EnumValue(value = "AUTH")
    AUTH("AUTH"),
    @EnumValue(value = "WRITE")
    WRITE("WRITE"),
    @EnumValue(value = "ERROR")
    ERROR("ERROR"),
    @EnumValue(value = "CLIENTVERSION")
    CLIENTVERSION("CLIENTVERSION");
    private final String value;
    private static Map<String, HCICoreError> constants = new HashMap<>();

    static {
        // The static block runs after all constants exist, so values() is complete. A duplicate
        // wire text would overwrite the earlier entry.
        for (HCICoreError c : HCICoreError.values()) {
            constants.put(c.value, c);
        }
    }

    private HCICoreError(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCICoreError fromValue(String value) {
        // Unknown or null text throws IllegalArgumentException with the text as message. Nothing
        // falls back to ERROR.
        HCICoreError constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
