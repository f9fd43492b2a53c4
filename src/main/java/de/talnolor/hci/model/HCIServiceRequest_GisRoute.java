package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.c;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_GisRoute extends HCIServiceRequest {
	
	@b
	private HCILocation depLoc;
	
	@b
	private HCILocation arrLoc;
	
	@b
	private String date;
	
	@b
	private String time;
	
	@a(a="false")
	@b
	private boolean frwd = false;
	
	/**
	 * Starts as an empty list, not null. The getter hands out this same list, so callers can add
	 * filters in place. The setter replaces it and accepts null.
	 */
	@b
	private List<HCIGisFilter> gisFltrL = new ArrayList<HCIGisFilter>();
	
	/**
	 * desc and poly start true and getEco starts false. To have all three off, a caller only needs
	 * to clear desc and poly.
	 */
	@a(a="true")
	@b
	@c(a="getDescription", b=1.08)
	private boolean desc = true;
	
	@a(a="true")
	@b
	@c(a="getPolyline", b=1.08)
	private boolean poly = true;
	
	/**
	 * type and mode start at their U constants rather than null.
	 */
	@a(a="U")
	@b
	private HCIGisType type = HCIGisType.U;
	
	@a(a="U")
	@b
	private HCIGisRouteMode mode = HCIGisRouteMode.U;
	
	@b
	private String gisCtx;
	
	@b
	@d(a=1.1)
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
