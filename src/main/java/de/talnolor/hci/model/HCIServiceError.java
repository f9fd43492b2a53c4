/*
 * Enumerates the status and error codes a service response can carry and converts them both ways:
 * Gson maps JSON strings to constants by @SerializedName, toString returns the wire string, and
 * fromValue resolves a wire string through a static table filled from values() when the class
 * loads. The H-prefixed constants are spelled differently from their wire strings, so the two
 * directions must not be mixed up.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIServiceError {
	@SerializedName("OK")
	OK("OK"),
	@SerializedName("NULLPTR")
	NULLPTR("NULLPTR"),
	@SerializedName("MEMORY")
	MEMORY("MEMORY"),
	@SerializedName("METHOD")
	METHOD("METHOD"),
	@SerializedName("FAIL")
	FAIL("FAIL"),
	@SerializedName("UNDEF")
	UNDEF("UNDEF"),
	@SerializedName("NETWORK")
	NETWORK("NETWORK"),
	@SerializedName("PROBLEMS")
	PROBLEMS("PROBLEMS"),
	@SerializedName("LOCATION")
	LOCATION("LOCATION"),
	@SerializedName("ARRIVAL")
	ARRIVAL("ARRIVAL"),
	@SerializedName("DEPARTURE")
	DEPARTURE("DEPARTURE"),
	@SerializedName("DATE_TIME")
	DATE_TIME("DATE_TIME"),
	@SerializedName("TARIFF")
	TARIFF("TARIFF"),
	@SerializedName("P_BITFIELD")
	P_BITFIELD("P_BITFIELD"),
	@SerializedName("CONTEXT")
	CONTEXT("CONTEXT"),
	@SerializedName("PARAMETER")
	PARAMETER("PARAMETER"),
	/**
	 * Java names insert an underscore the wire code lacks: H_9400 serializes as "H9400" and
	 * toString also returns "H9400", so Enum.valueOf("H9400") throws while fromValue("H9400")
	 * succeeds.
	 */
	@SerializedName("H9400")
	H_9400("H9400"),
	@SerializedName("H9380")
	H_9380("H9380"),
	@SerializedName("H9360")
	H_9360("H9360"),
	@SerializedName("H9320")
	H_9320("H9320"),
	@SerializedName("H9300")
	H_9300("H9300"),
	@SerializedName("H9280")
	H_9280("H9280"),
	@SerializedName("H9260")
	H_9260("H9260"),
	@SerializedName("H9250")
	H_9250("H9250"),
	@SerializedName("H9240")
	H_9240("H9240"),
	@SerializedName("H9230")
	H_9230("H9230"),
	@SerializedName("H9220")
	H_9220("H9220"),
	@SerializedName("H901")
	H_901("H901"),
	@SerializedName("H900")
	H_900("H900"),
	@SerializedName("H900_1")
	H_900_1("H900_1"),
	@SerializedName("H900_2")
	H_900_2("H900_2"),
	@SerializedName("H895")
	H_895("H895"),
	@SerializedName("H892")
	H_892("H892"),
	@SerializedName("H891")
	H_891("H891"),
	@SerializedName("H890")
	H_890("H890"),
	@SerializedName("H890_1")
	H_890_1("H890_1"),
	@SerializedName("H890_2")
	H_890_2("H890_2"),
	@SerializedName("H889")
	H_889("H889"),
	@SerializedName("H888")
	H_888("H888"),
	@SerializedName("H887")
	H_887("H887"),
	@SerializedName("H886")
	H_886("H886"),
	@SerializedName("H500")
	H_500("H500"),
	@SerializedName("H480")
	H_480("H480"),
	@SerializedName("H481")
	H_481("H481"),
	@SerializedName("H482")
	H_482("H482"),
	@SerializedName("H460")
	H_460("H460"),
	@SerializedName("H455")
	H_455("H455"),
	@SerializedName("H410")
	H_410("H410"),
	@SerializedName("H390")
	H_390("H390"),
	@SerializedName("H_UNKNOWN")
	H_UNKNOWN("H_UNKNOWN");

	private final String value;
	/**
	 * Keyed by the wire string, not the constant name; a static field declared after the constants
	 * is still initialized before the static block runs, so the loop fills an existing empty map.
	 */
	private static Map<String, HCIServiceError> constants = new HashMap<String, HCIServiceError>();

	static {
		for (HCIServiceError c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCIServiceError( String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * fromValue("H_9400") throws IllegalArgumentException because that key is never stored; only
	 * "H9400" is.
	 */
	public static HCIServiceError fromValue(String value) {
		HCIServiceError constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
