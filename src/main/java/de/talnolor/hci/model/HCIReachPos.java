package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Reference to a location (station) from the sequence of locations created by
 * a reachability service and additional information about travel time and
 * changeovers to reach the location.
 */
public class HCIReachPos {

	/** Index to the location list. */
	@DefaultValue("-1")
	@Expose
	private int locX = -1;

	/**
	 * Index to the last location from the location list.
	 */
	@DefaultValue("-1")
	@Expose
	private int lastLocX = -1;

	/**
	 * Changeovers necessary from origin to the current location.
	 */
	@DefaultValue("-1")
	@Expose
	private int chg = -1;

	/**
	 * Total travel time from origin to current location.
	 */
	@DefaultValue("-1")
	@Expose
	private int dur = -1;

	/**
	 * Index to the product of the last section of the trip. -1 if
	 * no information is set.
	 */
	@DefaultValue("-1")
	@Expose
	private int prodX = -1;

	/**
	 * All five ints start at -1, meaning unset. A chg or dur of 0 is therefore a real value, not
	 * missing data.
	 */
	public HCIReachPos() {
		super();
	}

	public int getLocX() {
		return locX;
	}

	public void setLocX(int value) {
		this.locX = value;
	}

	public int getLastLocX() {
		return lastLocX;
	}

	/**
	 * -1 keeps the meaning "no last location".
	 */
	public void setLastLocX(int value) {
		this.lastLocX = value;
	}

	public int getChg() {
		return chg;
	}

	public void setChg(int value) {
		this.chg = value;
	}

	public int getDur() {
		return dur;
	}

	public void setDur(int value) {
		this.dur = value;
	}

    /**
     * Index to the product of the last section of the trip.
     * -1 if no information is set.
     */
    public int getProdX() {
        return prodX;
    }

    /**
     * @see #getProdX
     */
    public void setProdX(int prodX) {
        // -1 means no product information for the last section.
        this.prodX = prodX;
    }
}
