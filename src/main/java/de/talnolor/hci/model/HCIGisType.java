package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind of a GIS element by code; codes can be longer than one letter, as TE shows.
 */
public enum HCIGisType {

	/** 
	 * unknown
	 */
	@c(a="U")
	U("U"),

	@c(a="F")
	F("F"),

	@c(a="B")
	B("B"),
	
	/**
	 * a point
	 */
	@c(a="P")
	P("P"),

	@c(a="K")
	K("K"),
	
	/**
	 * a traffic message
	 */
	@c(a="T")
	T("T"),
	
	/**
	 * a traffic event
	 */
	@c(a="TE")
	TE("TE");
	
    private final String value;

    HCIGisType(String v) {
        value = v;
    }

    @Override
	public String toString() {
        return value;
    }

    /**
     * Exact match on the code: "t" or null throws IllegalArgumentException, while "T" returns T.
     */
    public static HCIGisType fromValue(String v) {
        HCIGisType c = constants.get(v);
        if (c == null) {
            throw new IllegalArgumentException(v);
        }
        return c;
    }

    private static Map<String, HCIGisType> constants = new HashMap<>();
    
    static {
        for (HCIGisType c: HCIGisType.values()) {
            constants.put(c.toString(), c);
        }
    }
}
