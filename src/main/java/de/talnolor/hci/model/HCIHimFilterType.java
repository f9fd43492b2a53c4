/*
 * Enumerates the ten codes used by a filter's type field. Each code appears twice: in
 * @SerializedName for Gson, and in the value string for toString and fromValue. A change must be
 * made in both places, or JSON mapping and fromValue will disagree.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIHimFilterType {

    @SerializedName("HIMID")
    HIMID("HIMID"), 
    
    @SerializedName("PROD")
    PROD("PROD"), 
    
    @SerializedName("TRAIN")
    TRAIN("TRAIN"), 
    
    @SerializedName("ADMIN")
    ADMIN("ADMIN"), 
    
    @SerializedName("OPR")
    OPR("OPR"), 
    
    @SerializedName("CAT")
    CAT("CAT"), 
    
    @SerializedName("LINE")
    LINE("LINE"), 
    
    @SerializedName("EID")
    EID("EID"), 
    
    @SerializedName("REG")
    REG("REG"), 
    
    @SerializedName("CH")
    CH("CH");

    private final String value;

    HCIHimFilterType(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    public static HCIHimFilterType fromValue(String v) {
        HCIHimFilterType c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    private static Map<String, HCIHimFilterType> constants = new HashMap<>();
    
    static {
        // The map key is toString(), so lookups match the value string rather than the constant
        // name.
        for (HCIHimFilterType c: HCIHimFilterType.values()) {
            constants.put(c.toString(), c);
        }
    }

}
