package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the encoding of the resulting polylines.
 */
public enum HCIPolylineEncoding {

    /**
     * Each wire string equals the constant name here, but lookup still goes through the string
     * map.
     */
    @SerializedName("N")
	N("N"),
    @SerializedName("DLT")
	DLT("DLT"),
    @SerializedName("GPA")
	GPA("GPA");
	
	/**
	 * Static lookup map for all value constants in this enum, associates the string value
	 * with the corresponding enum constant.
	 */
	private static Map<String,HCIPolylineEncoding> constants = new HashMap<String,HCIPolylineEncoding>();	

	// Initialize value lookup map.
	static {
		// Keys are case-sensitive, so "dlt" is not found.
		for (HCIPolylineEncoding c : HCIPolylineEncoding.values()) {
			constants.put(c.value, c);
		}
	}
	
	/*
	 * The hci constant value for this entry.
	 */
	private final String value;
	
	/**
	 * Type specific constructor for the constant values in the enum.
	 * @param value hci string value
	 */
	private HCIPolylineEncoding(String value) {
		this.value = value;
	}
	
	/**
	 * Returns the hci string value representing the enum constant.
	 */
	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Returns the enum constant for a given hci string value.
	 * @param value hci string value
	 * @return enum constant
	 * @throws IllegalArgumentException if no constant exists corresponding the value given
	 */
	public static HCIPolylineEncoding fromValue(String value) {
	    HCIPolylineEncoding constant = constants.get(value);
	    if (constant == null) {
	        // Null and unlisted strings throw. N is only the field default in HCIRequestConfig,
	        // not a lookup fallback.
	        throw new IllegalArgumentException(value);
	    } else {
	        return constant;
	    }
	}
}
