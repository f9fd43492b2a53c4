/*
 * Names the eleven message type codes, with UNDEF as the starting type of a message. Gson maps the
 * JSON text through @SerializedName; toString returns the stored value, and fromValue reverses it
 * through a map filled by the static block.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimMessageType {

    @SerializedName("UNDEF")
    UNDEF("UNDEF"), 
    
    @SerializedName("JNY")
    JNY("JNY"), 
    
    @SerializedName("ROU")
    ROU("ROU"), 
    
    @SerializedName("LIN")
    LIN("LIN"), 
    
    @SerializedName("REG")
    REG("REG"), 
    
    @SerializedName("CNTY")
    CNTY("CNTY"), 
    
    @SerializedName("GLOB")
    GLOB("GLOB"), 
    
    @SerializedName("LOC")
    LOC("LOC"), 
    
    @SerializedName("FOOT")
    FOOT("FOOT"), 
    
    @SerializedName("PSGR")
    PSGR("PSGR"), 
    
    @SerializedName("IFRA")
    IFRA("IFRA");

    private final String value;

    HCIHimMessageType(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    /**
     * A code not among the eleven, such as a lowercase "jny", or null makes this throw
     * IllegalArgumentException instead of falling back to UNDEF.
     */
    public static HCIHimMessageType fromValue(String v) {
        HCIHimMessageType c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    private static Map<String, HCIHimMessageType> constants = new HashMap<>();
    
    static {
        for (HCIHimMessageType c: HCIHimMessageType.values()) {
            constants.put(c.toString(), c);
        }
    }

}
