package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

/**
 * HCI V1.09
 * Points to those polyline points that refer to the same location as given by locX.
 */
@Since(1.09)
public class HCIPolyPointLocationRef {

	public HCIPolyPointLocationRef() {
	    super();
	}

	/**
	 * Index of a poly point in the polyline.
	 * V1.09		ppIdx
	 */
	@DefaultValue("-1")
	@Expose
	@Since(1.09)
	private int ppIdx = -1;

	/**
	 * Index of referenced location in the location list.
	 * V1.09		locX
	 */
	@DefaultValue("-1")
	@Expose
	@Since(1.09)
	private int locX = -1;

    public int getPpIdx() {
        return ppIdx;
    }

    /**
     * No range check. The value is a polyline point index, and -1 means unset.
     */
    public void setPpIdx(int value) {
        this.ppIdx = value;
    }

    public int getLocX() {
        return locX;
    }

    public void setLocX(int value) {
        this.locX = value;
    }

}
