/*
 * Lists the core error codes a response can carry and converts them between wire string and
 * constant; because toString returns the same string that fromValue looks up,
 * fromValue(e.toString()) returns e.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCICoreError {

    @SerializedName("OK")
    OK("OK"),
    @SerializedName("NULLPTR")
    NULLPTR("NULLPTR"),
    @SerializedName("MEMORY")
    MEMORY("MEMORY"),
    @SerializedName("PARSE")
    PARSE("PARSE"),
    @SerializedName("VERSION")
    VERSION("VERSION"),
    @SerializedName("AUTH")
    AUTH("AUTH"),
    @SerializedName("WRITE")
    WRITE("WRITE"),
    @SerializedName("ERROR")
    ERROR("ERROR"),
    @SerializedName("CLIENTVERSION")
    CLIENTVERSION("CLIENTVERSION");
    private final String value;
    private static Map<String, HCICoreError> constants = new HashMap<>();

    static {
        // Runs after every constant is built, so the table is complete before fromValue can be
        // called; each value is distinct, so no entry overwrites another.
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
        HCICoreError constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
