/*
 * Lists the service methods a request can name and converts them between Java and their wire
 * strings. Gson writes a constant as its @SerializedName, toString returns the same string, and
 * fromValue reverses it through a map built from values() at class load. The request frame stores
 * one of these constants in its meth field.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIServiceMethod {

	/**
	 * Constant names are upper snake case while wire strings are camel case, e.g. LOC_MATCH
	 * travels as "LocMatch"; code turning a JSON string into a constant must use fromValue, not
	 * valueOf.
	 */
	@SerializedName("LocMatch")
	LOC_MATCH("LocMatch"),
	
	@SerializedName("LocGeoPos")
	LOC_GEO_POS("LocGeoPos"),
	
	@SerializedName("LocGeoReach")
	LOC_GEO_REACH("LocGeoReach"),
	
	@SerializedName("LocDetails")
	LOC_DETAILS("LocDetails"),
	
	@SerializedName("TripSearch")
	TRIP_SEARCH("TripSearch"),
	
	@SerializedName("Reconstruction")
	RECONSTRUCTION("Reconstruction"),
	
	@SerializedName("StationBoard")
	STATION_BOARD("StationBoard"),
	
	@SerializedName("StationDetails")
	STATION_DETAILS("StationDetails"),
	
	@SerializedName("JourneyMatch")
	JOURNEY_MATCH("JourneyMatch"),
	
	@SerializedName("JourneyGeoPos")
	JOURNEY_GEO_POS("JourneyGeoPos"),
	
	@SerializedName("JourneyDetails")
	JOURNEY_DETAILS("JourneyDetails"),
	
	@SerializedName("GisRoute")
	GIS_ROUTE("GisRoute"),
	
	@SerializedName("HimSearch")
	HIM_SEARCH("HimSearch"),
	
	@SerializedName("ServerInfo")
	SERVER_INFO("ServerInfo"),
	
	@SerializedName("SubscriptionCreate")
	SUBSCRIPTION_CREATE("SubscriptionCreate"),
	
	@SerializedName("SubscriptionUpdate")
	SUBSCRIPTION_UPDATE("SubscriptionUpdate"),
	
	@SerializedName("SubscriptionDelete")
	SUBSCRIPTION_DELETE("SubscriptionDelete"),
	
	@SerializedName("SubscriptionSearch")
	SUBSCRIPTION_SEARCH("SubscriptionSearch"),
	
	@SerializedName("SubscriptionDetails")
	SUBSCRIPTION_DETAILS("SubscriptionDetails"),
	
	@SerializedName("SubscriptionValidate")
	SUBSCRIPTION_VALIDATE("SubscriptionValidate"),
	
	@SerializedName("SubscriptionStatus")
	SUBSCRIPTION_STATUS("SubscriptionStatus"),
	
	@SerializedName("SubscriptionNotification")
	SUBSCRIPTION_NOTIFICATION("SubscriptionNotification"),
	
	@SerializedName("SubscriptionUserCreate")
	SUBSCRIPTION_USER_CREATE("SubscriptionUserCreate"),
	
	@SerializedName("SubscriptionUserUpdate")
	SUBSCRIPTION_USER_UPDATE("SubscriptionUserUpdate"),
	
	@SerializedName("SubscriptionUserDelete")
	SUBSCRIPTION_USER_DELETE("SubscriptionUserDelete"),
	
	@SerializedName("MatchMe")
	MATCH_ME("MatchMe"),

	@SerializedName("SearchOnTrip")
	SEARCH_ON_TRIP("SearchOnTrip");

	private final String value;
	/**
	 * Filled once by the static block below; every wire string in this enum is distinct, so no put
	 * overwrites another and each constant can be found.
	 */
	private static Map<String, HCIServiceMethod> constants = new HashMap<String, HCIServiceMethod>();

	static {
		for (HCIServiceMethod c : values()) {
			constants.put(c.value, c);
		}
	}

	private HCIServiceMethod( String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return this.value;
	}

	/**
	 * Lookup is exact: fromValue("LocMatch") gives LOC_MATCH, while "locmatch", "LOC_MATCH" or
	 * null throw IllegalArgumentException carrying the input.
	 */
	public static HCIServiceMethod fromValue(String value) {
		HCIServiceMethod constant = constants.get(value);
		if (constant == null) {
			throw new IllegalArgumentException(value);
		} else {
			return constant;
		}
	}

}
