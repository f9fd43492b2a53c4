package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

/**
 * Text encoding for the plan data queried.
 * V1.1		HCIPlandataEncoding
 */
@Since(1.1)
public enum HCIPlandataEncoding {

    /**
     * Constants are looked up by their wire string, not by name(), so UTF_8 is found by "UTF-8".
     * Keep each string unique, or a later constant overwrites an earlier one in the lookup map.
     */
    @SerializedName("UNKNOWN")
	UNKNOWN("UNKNOWN"), // Value unknown
    @SerializedName("UTF-8")
	UTF_8("UTF-8"),
    @SerializedName("ISO-8859-1")
	ISO_8859_1("ISO-8859-1"),
    @SerializedName("ISO-8859-2")
	ISO_8859_2("ISO-8859-2"),
    @SerializedName("ISO-8859-5")
	ISO_8859_5("ISO-8859-5"),
    @SerializedName("ISO-8859-9")
	ISO_8859_9("ISO-8859-9"),
    @SerializedName("ISO-8859-15")
	ISO_8859_15("ISO-8859-15"),
    @SerializedName("UTF-16")
	UTF_16("UTF-16"),
    @SerializedName("UTF-32")
	UTF_32("UTF-32");
	
	/**
	 * Static lookup map for all value constants in this enum, associates the string value
	 * with the corresponding enum constant.
	 */
	private static Map<String,HCIPlandataEncoding> constants = new HashMap<String,HCIPlandataEncoding>();	

	// Initialize value lookup map.
	static {
		for (HCIPlandataEncoding c : HCIPlandataEncoding.values()) {
			// The key is the JSON string, so fromValue is the exact inverse of toString.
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
	private HCIPlandataEncoding(String value) {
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
	public static HCIPlandataEncoding fromValue(String value) {
	    HCIPlandataEncoding constant = constants.get(value);
	    if (constant == null) {
	        // Unlisted strings throw instead of falling back to UNKNOWN, which is only returned
	        // for the literal "UNKNOWN". Null also throws, because no null key is ever stored.
	        throw new IllegalArgumentException(value);
	    } else {
	        return constant;
	    }
	}
}
