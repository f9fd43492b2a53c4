package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class  HCIGeoRing {
    public HCIGeoRing() {
        super();
    }

    @Expose
    private HCICoord cCrd;
    @DefaultValue("-1")
    @Expose
    private int maxDist = -1;
    @DefaultValue("0")
    @Expose
    private int minDist = 0;

    /**
     * Gets the value of the cCrd property.
     *
     * @return possible object is
     * {@link HCICoord }
     */
    public HCICoord getCCrd() {
        return cCrd;
    }

    /**
     * Sets the value of the cCrd property.
     *
     * @param value allowed object is
     *              {@link HCICoord }
     */
    public void setCCrd(HCICoord value) {
        // Accepts null, and no distance field is adjusted when the coordinate changes.
        this.cCrd = value;
    }

    /**
     * Gets the value of the maxDist property.
     */
    public int getMaxDist() {
        return maxDist;
    }

    /**
     * Sets the value of the maxDist property.
     */
    public void setMaxDist(int value) {
        this.maxDist = value;
    }

    /**
     * Gets the value of the minDist property.
     */
    public int getMinDist() {
        return minDist;
    }

    /**
     * Sets the value of the minDist property.
     */
    public void setMinDist(int value) {
        this.minDist = value;
    }

}
