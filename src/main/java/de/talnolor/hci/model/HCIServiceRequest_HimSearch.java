/*
 * Request body for a HIM search as a Gson bean: two locations, a filter list, a result limit,
 * paired string fields and two flags. The class and its first four fields are tagged 1.07, the
 * rest 1.08, so Gson set to version 1.07 writes only stLoc, dirLoc, himFltrL and onlyHimId, and a
 * version below 1.07 excludes the class entirely.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.07)
public class HCIServiceRequest_HimSearch extends HCIServiceRequest {
	
	@Expose
	@Since(1.07)
	private HCILocation stLoc;
	
	@Expose
	@Since(1.07)
	private HCILocation dirLoc;
	
	/**
	 * Initialized empty so getHimFltrL returns a usable list unless setHimFltrL is handed null;
	 * the getter exposes the live list, not a copy.
	 */
	@Expose
	@Since(1.07)
	private List<HCIHimFilter> himFltrL = new ArrayList<HCIHimFilter>();
	
	@DefaultValue("false")
	@Expose
	@Since(1.07)
	private boolean onlyHimId = false;
	
	/**
	 * Starts at 100 and setMaxNum stores any int as given, with no range check; as a primitive it
	 * is always written, even when unchanged.
	 */
	@DefaultValue("100")
	@Expose
	@Since(1.08)
	private int maxNum = 100;
	
	/**
	 * This and the following strings are stored unparsed; left null, Gson omits them from the JSON
	 * unless it is built with serializeNulls.
	 */
	@Expose
	@Since(1.08)
	private String dateB;
	
	@Expose
	@Since(1.08)
	private String dateE;
	
	@Expose
	@Since(1.08)
	private String timeB;
	
	@Expose
	@Since(1.08)
	private String timeE;
	
	@Expose
	@Since(1.08)
	private String comp;
	
	@Expose
	@Since(1.08)
	private String dept;
	
	@Expose
	@Since(1.08)
	private String dailyB;
	
	@Expose
	@Since(1.08)
	private String dailyE;
	
	@DefaultValue("false")
	@Expose
	@Since(1.08)
	private boolean onlyToday = false;

	public HCILocation getStLoc() {
		return stLoc;
	}

	public void setStLoc(HCILocation stLoc) {
		this.stLoc = stLoc;
	}

	public HCILocation getDirLoc() {
		return dirLoc;
	}

	public void setDirLoc(HCILocation dirLoc) {
		this.dirLoc = dirLoc;
	}

	public boolean isOnlyHimId() {
		return onlyHimId;
	}

	public void setOnlyHimId(boolean onlyHimId) {
		this.onlyHimId = onlyHimId;
	}

	public List<HCIHimFilter> getHimFltrL() {
		return himFltrL;
	}

	public void setHimFltrL(List<HCIHimFilter> himFltrL) {
		this.himFltrL = himFltrL;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public String getDateB() {
		return dateB;
	}

	public void setDateB(String dateB) {
		this.dateB = dateB;
	}

	public String getDateE() {
		return dateE;
	}

	public void setDateE(String dateE) {
		this.dateE = dateE;
	}

	public String getTimeB() {
		return timeB;
	}

	public void setTimeB(String timeB) {
		this.timeB = timeB;
	}

	public String getTimeE() {
		return timeE;
	}

	public void setTimeE(String timeE) {
		this.timeE = timeE;
	}

	public String getComp() {
		return comp;
	}

	public void setComp(String comp) {
		this.comp = comp;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getDailyB() {
		return dailyB;
	}

	public void setDailyB(String dailyB) {
		this.dailyB = dailyB;
	}

	public String getDailyE() {
		return dailyE;
	}

	public void setDailyE(String dailyE) {
		this.dailyE = dailyE;
	}

	public boolean isOnlyToday() {
		return onlyToday;
	}

	public void setOnlyToday(boolean onlyToday) {
		this.onlyToday = onlyToday;
	}
	
}
