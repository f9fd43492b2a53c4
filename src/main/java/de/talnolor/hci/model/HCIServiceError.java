package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

public enum HCIServiceError {
	@c(a="OK")
	OK("OK"),
	@c(a="NULLPTR")
	NULLPTR("NULLPTR"),
	@c(a="MEMORY")
	MEMORY("MEMORY"),
	@c(a="METHOD")
	METHOD("METHOD"),
	@c(a="FAIL")
	FAIL("FAIL"),
	@c(a="UNDEF")
	UNDEF("UNDEF"),
	@c(a="NETWORK")
	NETWORK("NETWORK"),
	@c(a="PROBLEMS")
	PROBLEMS("PROBLEMS"),
	@c(a="LOCATION")
	LOCATION("LOCATION"),
	@c(a="ARRIVAL")
	ARRIVAL("ARRIVAL"),
	@c(a="DEPARTURE")
	DEPARTURE("DEPARTURE"),
	@c(a="DATE_TIME")
	DATE_TIME("DATE_TIME"),
	@c(a="TARIFF")
	TARIFF("TARIFF"),
	@c(a="P_BITFIELD")
	P_BITFIELD("P_BITFIELD"),
	@c(a="CONTEXT")
	CONTEXT("CONTEXT"),
	@c(a="PARAMETER")
	PARAMETER("PARAMETER"),
	/**
	 * From here on, a constant's Java name differs from its wire string, e.g. H_9400 carries
	 * "H9400". toString and fromValue use the string, not the name.
	 */
	@c(a="H9400")
	H_9400("H9400"),
	@c(a="H9380")
	H_9380("H9380"),
	@c(a="H9360")
	H_9360("H9360"),
	@c(a="H9320")
	H_9320("H9320"),
	@c(a="H9300")
	H_9300("H9300"),
	@c(a="H9280")
	H_9280("H9280"),
	@c(a="H9260")
	H_9260("H9260"),
	@c(a="H9250")
	H_9250("H9250"),
	@c(a="H9240")
	H_9240("H9240"),
	@c(a="H9230")
	H_9230("H9230"),
	@c(a="H9220")
	H_9220("H9220"),
	@c(a="H901")
	H_901("H901"),
	@c(a="H900")
	H_900("H900"),
	@c(a="H900_1")
	H_900_1("H900_1"),
	@c(a="H900_2")
	H_900_2("H900_2"),
	@c(a="H895")
	H_895("H895"),
	@c(a="H892")
	H_892("H892"),
	@c(a="H891")
	H_891("H891"),
	@c(a="H890")
	H_890("H890"),
	@c(a="H890_1")
	H_890_1("H890_1"),
	@c(a="H890_2")
	H_890_2("H890_2"),
	@c(a="H889")
	H_889("H889"),
	@c(a="H888")
	H_888("H888"),
	@c(a="H887")
	H_887("H887"),
	@c(a="H886")
	H_886("H886"),
	@c(a="H500")
	H_500("H500"),
	@c(a="H480")
	H_480("H480"),
	@c(a="H481")
	H_481("H481"),
	@c(a="H482")
	H_482("H482"),
	@c(a="H460")
	H_460("H460"),
	@c(a="H455")
	H_455("H455"),
	@c(a="H410")
	H_410("H410"),
	@c(a="H390")
	H_390("H390"),
	@c(a="H_UNKNOWN")
	H_UNKNOWN("H_UNKNOWN");

	private final String value;
	private static Map<String, HCIServiceError> constants = new HashMap<String, HCIServiceError>();

	static {
		// Keys are the wire strings, not name(). So fromValue("H_9400") throws, while
		// fromValue("H9400") returns H_9400. If two constants shared a string, the later one would
		// replace the earlier in the map.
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

	public static HCIServiceError fromValue(String value) {
		HCIServiceError constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
