/*
 * A plain Gson bean for one service-days entry: three strings and two int indexes, set and read
 * through accessors that store values unchecked.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceDays {
	
	@Expose
	private String sDaysR;
	
	@Expose
	private String sDaysI;
	
	@Expose
	private String sDaysB;
	
	/**
	 * Starts at -1 in both initializer and annotation, so an untouched instance differs from one
	 * set to 0; tLocX follows the same rule.
	 */
	@DefaultValue("-1")
	@Expose
	private int fLocX=-1;
	
	@DefaultValue("-1")
	@Expose
	private int tLocX=-1;

	public String getSDaysR() {
		return sDaysR;
	}

	public void setSDaysR(String sDaysR) {
		this.sDaysR = sDaysR;
	}

	public String getSDaysI() {
		return sDaysI;
	}

	public void setSDaysI(String sDaysI) {
		this.sDaysI = sDaysI;
	}

	public String getSDaysB() {
		return sDaysB;
	}

	public void setSDaysB(String sDaysB) {
		this.sDaysB = sDaysB;
	}

	public int getFLocX() {
		return fLocX;
	}

	public void setFLocX(int fLocX) {
		this.fLocX = fLocX;
	}

	public int getTLocX() {
		return tLocX;
	}

	public void setTLocX(int tLocX) {
		this.tLocX = tLocX;
	}
}
