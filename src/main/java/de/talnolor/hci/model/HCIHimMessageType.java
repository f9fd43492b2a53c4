package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Message scope by code; UNDEF is the type HCIHimMessage starts with.
 */
public enum HCIHimMessageType {

    @c
    (a="UNDEF")
    UNDEF("UNDEF"), 
    
    @c
    (a="JNY")
    JNY("JNY"), 
    
    @c
    (a="ROU")
    ROU("ROU"), 
    
    @c
    (a="LIN")
    LIN("LIN"), 
    
    @c
    (a="REG")
    REG("REG"), 
    
    @c
    (a="CNTY")
    CNTY("CNTY"), 
    
    @c
    (a="GLOB")
    GLOB("GLOB"), 
    
    @c
    (a="LOC")
    LOC("LOC"), 
    
    @c
    (a="FOOT")
    FOOT("FOOT"), 
    
    @c
    (a="PSGR")
    PSGR("PSGR"), 
    
    @c
    (a="IFRA")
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
     * Returns the constant for an exact code; unknown, lowercase or null input throws
     * IllegalArgumentException, so callers parsing outside input must catch it.
     */
    public static HCIHimMessageType fromValue(String v) {
        HCIHimMessageType c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    /**
     * Filled by the static block below, which runs after the constants exist, so every constant is
     * present before fromValue can run.
     */
    private static Map<String, HCIHimMessageType> constants = new HashMap<>();
    
    static {
        for (HCIHimMessageType c: HCIHimMessageType.values()) {
            constants.put(c.toString(), c);
        }
    }

}
