/*
 * Request body for a GIS route query, serialized by Gson: departure and arrival locations, date
 * and time strings, filters, route type and mode, and flags for extra output. Field initializers
 * set the same defaults named in @DefaultValue, and @Since tags drop newer fields when Gson is set
 * to an older version.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_GisRoute extends HCIServiceRequest {
	
	@Expose
	private HCILocation depLoc;
	
	@Expose
	private HCILocation arrLoc;
	
	@Expose
	private String date;
	
	@Expose
	private String time;
	
	@DefaultValue("false")
	@Expose
	private boolean frwd = false;
	
	/**
	 * Starts as an empty list and the getter returns that same list, so callers can add filters in
	 * place; setGisFltrL replaces the reference outright.
	 */
	@Expose
	private List<HCIGisFilter> gisFltrL = new ArrayList<HCIGisFilter>();
	
	/**
	 * The Java field desc goes out as JSON "getDescription" (poly below as "getPolyline"); with
	 * Gson setVersion(1.07) both are omitted, from 1.08 on they are written.
	 */
	@DefaultValue("true")
	@Expose
	@SerializedName("getDescription")
	@Since(1.08)
	private boolean desc = true;
	
	@DefaultValue("true")
	@Expose
	@SerializedName("getPolyline")
	@Since(1.08)
	private boolean poly = true;
	
	@DefaultValue("U")
	@Expose
	private HCIGisType type = HCIGisType.U;
	
	@DefaultValue("U")
	@Expose
	private HCIGisRouteMode mode = HCIGisRouteMode.U;
	
	@Expose
	private String gisCtx;
	
	@Expose
	@Since(1.1)
	private boolean getEco = false;

	public boolean isDesc() {
		return desc;
	}

	public void setDesc(boolean desc) {
		this.desc = desc;
	}

	public boolean isPoly() {
		return poly;
	}

	public void setPoly(boolean poly) {
		this.poly = poly;
	}

	public HCILocation getDepLoc() {
		return depLoc;
	}

	public void setDepLoc(HCILocation depLoc) {
		this.depLoc = depLoc;
	}

	public HCILocation getArrLoc() {
		return arrLoc;
	}

	public void setArrLoc(HCILocation arrLoc) {
		this.arrLoc = arrLoc;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isFrwd() {
		return frwd;
	}

	public void setFrwd(boolean frwd) {
		this.frwd = frwd;
	}

	public List<HCIGisFilter> getGisFltrL() {
		return gisFltrL;
	}

	public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
		this.gisFltrL = gisFltrL;
	}

	public HCIGisType getType() {
		return type;
	}

	public void setType(HCIGisType type) {
		this.type = type;
	}

	public HCIGisRouteMode getMode() {
		return mode;
	}

	public void setMode(HCIGisRouteMode mode) {
		this.mode = mode;
	}

	public String getGisCtx() {
		return gisCtx;
	}

	public void setGisCtx(String gisCtx) {
		this.gisCtx = gisCtx;
	}

	public boolean isGetEco() {
		return getEco;
	}

	public void setGetEco(boolean getEco) {
		this.getEco = getEco;
	}
	
}
