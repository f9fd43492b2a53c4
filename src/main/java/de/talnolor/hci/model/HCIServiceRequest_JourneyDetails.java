/*
 * Request body for journey details as a Gson bean: jid, name and date strings, two int indexes and
 * two boolean flags, all stored unchecked through plain accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

public class HCIServiceRequest_JourneyDetails extends HCIServiceRequest {
	
	@Expose
	private String jid;
	
	@Expose
	private String name;
	
	@Expose
	private String date;
	
	/**
	 * depIdx and arrIdx start at -1 in both initializer and annotation, so an untouched index
	 * differs from an explicit 0.
	 */
	@DefaultValue("-1")
	@Expose
	private int depIdx = -1;
	
	@DefaultValue("-1")
	@Expose
	private int arrIdx = -1;
	
	/**
	 * Field names begin with "get", so the accessors read isGetPolyline and setGetPolyline; both
	 * default true and are omitted by Gson configured below 1.09.
	 */
	@DefaultValue("true")
	@Expose
	@Since(1.09)
	private boolean getPolyline = true;
	
	@DefaultValue("true")
	@Expose
	@Since(1.09)
	private boolean getPasslist = true;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getDepIdx() {
		return depIdx;
	}

	public void setDepIdx(int depIdx) {
		this.depIdx = depIdx;
	}

	public int getArrIdx() {
		return arrIdx;
	}

	public void setArrIdx(int arrIdx) {
		this.arrIdx = arrIdx;
	}

	public boolean isGetPolyline() {
		return getPolyline;
	}

	public void setGetPolyline(boolean getPolyline) {
		this.getPolyline = getPolyline;
	}

	public boolean isGetPasslist() {
		return getPasslist;
	}

	public void setGetPasslist(boolean getPasslist) {
		this.getPasslist = getPasslist;
	}

}
