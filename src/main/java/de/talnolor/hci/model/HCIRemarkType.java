package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Type of remark.
 */
public enum HCIRemarkType {

    /**
     * Single-letter wire codes. U is the default type used by HCIRemark.
     */
    @SerializedName("U")
	U("U"), // Undefined
    @SerializedName("A")
	A("A"), // Alert
    @SerializedName("I")
	I("I"), // Informational
    @SerializedName("R")
	R("R"), // Recommendation
    @SerializedName("H")
	H("H"); // Hint
	
	/**
	 * Static lookup map for all value constants in this enum, associates the string value
	 * with the corresponding enum constant.
	 */
	private static Map<String,HCIRemarkType> constants = new HashMap<String,HCIRemarkType>();	

	// Initialize value lookup map.
	static {
		// Keys are case-sensitive, so "u" is not found.
		for (HCIRemarkType c : HCIRemarkType.values()) {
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
	private HCIRemarkType(String value) {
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
	public static HCIRemarkType fromValue(String value) {
	    HCIRemarkType constant = constants.get(value);
	    if (constant == null) {
	        // Null and unknown codes throw. U is not used as a fallback, even though HCIRemark
	        // defaults to it.
	        throw new IllegalArgumentException(value);
	    } else {
	        return constant;
	    }
	}

}
