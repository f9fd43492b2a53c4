/*
 * Maps each route-mode code to an enum constant in both directions. Gson reads and writes the
 * @SerializedName code, toString yields the same code, and fromValue looks it up in a map that the
 * static block fills once all four constants exist.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisRouteMode {

	/** 
	 * unknown
	 */
	@SerializedName("U")
	U("U"),

	/**
	 * car (fast)
	 */
	@SerializedName("F")
	F("F"),

	/**
	 * car (short)
	 */
	@SerializedName("B")
	B("B"),

	/**
	 * on foot
	 */
	@SerializedName("T")
	T("T");
	
    private final String value;

    HCIGisRouteMode(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    /**
     * The lookup is exact and case-sensitive, so "f" or null finds nothing and throws
     * IllegalArgumentException.
     */
    public static HCIGisRouteMode fromValue(String v) {
        HCIGisRouteMode c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    private static Map<String, HCIGisRouteMode> constants = new HashMap<>();
    
    static {
        for (HCIGisRouteMode c: HCIGisRouteMode.values()) {
            constants.put(c.toString(), c);
        }
    }

}
