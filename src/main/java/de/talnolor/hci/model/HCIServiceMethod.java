package de.talnolor.hci.model;

import de.talnolor.a.a.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant's Java name is upper snake case while its wire string is camel case, e.g.
 * LOC_MATCH carries "LocMatch".
 */
public enum HCIServiceMethod {

	@c(a="LocMatch")
	LOC_MATCH("LocMatch"),
	
	@c(a="LocGeoPos")
	LOC_GEO_POS("LocGeoPos"),
	
	@c(a="LocGeoReach")
	LOC_GEO_REACH("LocGeoReach"),
	
	@c(a="LocDetails")
	LOC_DETAILS("LocDetails"),
	
	@c(a="TripSearch")
	TRIP_SEARCH("TripSearch"),
	
	@c(a="Reconstruction")
	RECONSTRUCTION("Reconstruction"),
	
	@c(a="StationBoard")
	STATION_BOARD("StationBoard"),
	
	@c(a="StationDetails")
	STATION_DETAILS("StationDetails"),
	
	@c(a="JourneyMatch")
	JOURNEY_MATCH("JourneyMatch"),
	
	@c(a="JourneyGeoPos")
	JOURNEY_GEO_POS("JourneyGeoPos"),
	
	@c(a="JourneyDetails")
	JOURNEY_DETAILS("JourneyDetails"),
	
	@c(a="GisRoute")
	GIS_ROUTE("GisRoute"),
	
	@c(a="HimSearch")
	HIM_SEARCH("HimSearch"),
	
	@c(a="ServerInfo")
	SERVER_INFO("ServerInfo"),
	
	@c(a="SubscriptionCreate")
	SUBSCRIPTION_CREATE("SubscriptionCreate"),
	
	@c(a="SubscriptionUpdate")
	SUBSCRIPTION_UPDATE("SubscriptionUpdate"),
	
	@c(a="SubscriptionDelete")
	SUBSCRIPTION_DELETE("SubscriptionDelete"),
	
	@c(a="SubscriptionSearch")
	SUBSCRIPTION_SEARCH("SubscriptionSearch"),
	
	@c(a="SubscriptionDetails")
	SUBSCRIPTION_DETAILS("SubscriptionDetails"),
	
	@c(a="SubscriptionValidate")
	SUBSCRIPTION_VALIDATE("SubscriptionValidate"),
	
	@c(a="SubscriptionStatus")
	SUBSCRIPTION_STATUS("SubscriptionStatus"),
	
	@c(a="SubscriptionNotification")
	SUBSCRIPTION_NOTIFICATION("SubscriptionNotification"),
	
	@c(a="SubscriptionUserCreate")
	SUBSCRIPTION_USER_CREATE("SubscriptionUserCreate"),
	
	@c(a="SubscriptionUserUpdate")
	SUBSCRIPTION_USER_UPDATE("SubscriptionUserUpdate"),
	
	@c(a="SubscriptionUserDelete")
	SUBSCRIPTION_USER_DELETE("SubscriptionUserDelete"),
	
	@c(a="MatchMe")
	MATCH_ME("MatchMe"),

	@c(a="SearchOnTrip")
	SEARCH_ON_TRIP("SearchOnTrip");

	private final String value;
	private static Map<String, HCIServiceMethod> constants = new HashMap<String, HCIServiceMethod>();

	static {
		// The map is keyed by wire string. So valueOf("TRIP_SEARCH") and fromValue("TripSearch")
		// both yield TRIP_SEARCH, but fromValue("TRIP_SEARCH") throws IllegalArgumentException.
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
	 * Null or unknown input throws IllegalArgumentException rather than returning null.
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
