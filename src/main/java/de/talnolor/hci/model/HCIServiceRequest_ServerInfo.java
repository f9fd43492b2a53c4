/*
 * Describes which parts of the server information a request asks for. With a version set, Gson
 * skips the whole class below 1.08 and the last two fields below 1.1.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.08)
public class HCIServiceRequest_ServerInfo {
	
	@DefaultValue("true")
	@Expose
	@Since(1.08)
	private boolean getServerDateTime;
	
	@DefaultValue("true")
	@Expose
	@Since(1.08)
	private boolean getTimeTablePeriod;

	@Expose
	@Since(1.1)
	private String getInfotext;

	@Expose
	@Since(1.1)
	private boolean getEncoding;
	
	/**
	 * Sets getServerDateTime, getTimeTablePeriod and getEncoding to true, so a default-built
	 * request sends all three as true. getInfotext stays null and is left out by default.
	 */
	public HCIServiceRequest_ServerInfo() {
		this.getServerDateTime = true;
		this.getTimeTablePeriod = true;
		this.getEncoding = true;
	}

	public boolean isGetServerDateTime() {
		return getServerDateTime;
	}

	public void setGetServerDateTime(boolean getServerDateTime) {
		this.getServerDateTime = getServerDateTime;
	}

	public boolean isGetTimeTablePeriod() {
		return getTimeTablePeriod;
	}

	public void setGetTimeTablePeriod(boolean getTimeTablePeriod) {
		this.getTimeTablePeriod = getTimeTablePeriod;
	}

	public String getGetInfotext() {
		return getInfotext;
	}

	public void setGetInfotext(String getInfotext) {
		this.getInfotext = getInfotext;
	}

	public boolean isGetEncoding() {
		return getEncoding;
	}

	public void setGetEncoding(boolean getEncoding) {
		this.getEncoding = getEncoding;
	}

}
