/*
 * Maps the three on-trip search codes to and from JSON: Gson uses each constant's @SerializedName,
 * and fromValue looks raw strings up in a table built once at class load.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.HashMap;
import java.util.Map;

@Since(1.1)
public enum HCISearchOnTripMode {
	@SerializedName("RC")
	RC("RC"),
	@SerializedName("JI")
	JI("JI"),
	@SerializedName("JC")
	JC("JC");

	private final String value;
	private static Map<String, HCISearchOnTripMode> constants = new HashMap<String, HCISearchOnTripMode>();

	static {
		for (HCISearchOnTripMode c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCISearchOnTripMode( String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Case-sensitive exact match: fromValue("JI") gives JI, while "ji", null or any unlisted code
	 * throws IllegalArgumentException.
	 */
	public static HCISearchOnTripMode fromValue(String value) {
		HCISearchOnTripMode constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
