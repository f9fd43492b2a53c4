/*
 * Lists the three filter modes EXC, INC and BIT, each serialized and printed as its own name.
 * Incoming text is resolved back to a constant through a map built once in the static block.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterMode {

    @SerializedName("EXC")
    EXC("EXC"), 
    
    @SerializedName("INC")
    INC("INC"), 
    
    @SerializedName("BIT")
    BIT("BIT");

    private final String value;

    HCIHimFilterMode(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    /**
     * Throws IllegalArgumentException carrying the rejected text when no constant has that exact
     * code, including for null.
     */
    public static HCIHimFilterMode fromValue(String v) {
        HCIHimFilterMode c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    private static Map<String, HCIHimFilterMode> constants = new HashMap<>();
    
    static {
        for (HCIHimFilterMode c: HCIHimFilterMode.values()) {
            constants.put(c.toString(), c);
        }
    }

}
