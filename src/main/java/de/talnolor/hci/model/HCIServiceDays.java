package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;

public class HCIServiceDays {
	
	@b
	private String sDaysR;
	
	@b
	private String sDaysI;
	
	@b
	private String sDaysB;
	
	/**
	 * Both location indexes start at -1 rather than 0, so an instance whose indexes were never set
	 * differs from one set to index 0.
	 */
	@a(a="-1")
	@b
	private int fLocX=-1;
	
	@a(a="-1")
	@b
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
