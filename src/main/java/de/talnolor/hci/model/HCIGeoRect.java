package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Pair of coordinates. No relation between llCrd and urCrd is checked, and either may be null.
 */
public class  HCIGeoRect {
    /**
     * Both coordinates stay null until their setters are called.
     */
    public HCIGeoRect() {
        super();
    }

    @Expose
    private HCICoord llCrd;
    @Expose
    private HCICoord urCrd;

    /**
     * Gets the value of the llCrd property.
     *
     * @return possible object is
     * {@link HCICoord }
     */
    public HCICoord getLlCrd() {
        return llCrd;
    }

    /**
     * Sets the value of the llCrd property.
     *
     * @param value allowed object is
     *              {@link HCICoord }
     */
    public void setLlCrd(HCICoord value) {
        this.llCrd = value;
    }

    /**
     * Gets the value of the urCrd property.
     *
     * @return possible object is
     * {@link HCICoord }
     */
    public HCICoord getUrCrd() {
        return urCrd;
    }

    /**
     * Sets the value of the urCrd property.
     *
     * @param value allowed object is
     *              {@link HCICoord }
     */
    public void setUrCrd(HCICoord value) {
        this.urCrd = value;
    }

}
