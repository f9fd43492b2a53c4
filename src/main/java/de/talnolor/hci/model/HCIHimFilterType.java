package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Filter type codes; each constant's code equals its name.
 */
public enum HCIHimFilterType {

    @c
    (a="HIMID")
    HIMID("HIMID"), 
    
    @c
    (a="PROD")
    PROD("PROD"), 
    
    @c
    (a="TRAIN")
    TRAIN("TRAIN"), 
    
    @c
    (a="ADMIN")
    ADMIN("ADMIN"), 
    
    @c
    (a="OPR")
    OPR("OPR"), 
    
    @c
    (a="CAT")
    CAT("CAT"), 
    
    @c
    (a="LINE")
    LINE("LINE"), 
    
    @c
    (a="EID")
    EID("EID"), 
    
    @c
    (a="REG")
    REG("REG"), 
    
    @c
    (a="CH")
    CH("CH");

    private final String value;

    HCIHimFilterType(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "PROD" returns PROD while "prod" or null throws
     * IllegalArgumentException.
     */
    public static HCIHimFilterType fromValue(String v) {
        HCIHimFilterType c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    /**
     * Built once when the class loads; a newly added constant is registered here with no other
     * change.
     */
    private static Map<String, HCIHimFilterType> constants = new HashMap<>();
    
    static {
        for (HCIHimFilterType c: HCIHimFilterType.values()) {
            constants.put(c.toString(), c);
        }
    }

}
