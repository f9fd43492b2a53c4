/*
 * Holds common data and a list of locations for a location-details result, with the class and both
 * fields gated at version 1.08.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.08)
public class HCIServiceResult_LocDetails {

    @Expose
    @Since(1.08)
    private HCICommon common;

    /**
     * Starts as an empty list, and getLocL returns this same list object, so callers change it in
     * place.
     */
    @Expose
    @Since(1.08)
    private List<HCILocation> locL = new ArrayList<HCILocation>();

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public List<HCILocation> getLocL() {
        return locL;
    }

    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }
}
