/*
 * Binds each GIS type code, from one letter up to "TE", to a constant. Gson uses the
 * @SerializedName text, while toString and fromValue use the value field, which holds the same
 * text.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisType {

	/** 
	 * unknown
	 */
	@SerializedName("U")
	U("U"),

	@SerializedName("F")
	F("F"),

	@SerializedName("B")
	B("B"),
	
	/**
	 * a point
	 */
	@SerializedName("P")
	P("P"),

	@SerializedName("K")
	K("K"),
	
	/**
	 * a traffic message
	 */
	@SerializedName("T")
	T("T"),
	
	/**
	 * a traffic event
	 */
	@SerializedName("TE")
	TE("TE");
	
    private final String value;

    HCIGisType(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    public static HCIGisType fromValue(String v) {
        HCIGisType c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    /**
     * This static initializer runs after the constants are created, so the loop below sees all
     * seven; an unknown code, or null, makes fromValue throw rather than return a default.
     */
    private static Map<String, HCIGisType> constants = new HashMap<>();
    
    static {
        for (HCIGisType c: HCIGisType.values()) {
            constants.put(c.toString(), c);
        }
    }
}
