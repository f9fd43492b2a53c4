/*
 * Result holding common data and a list of locations, mapped by Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocGeoPos extends HCIServiceResult {
    /**
     * Only common is gated here: at 1.06 Gson writes locL alone, and from 1.07 it writes both
     * fields.
     */
    @Expose
    @Since(1.07)
    private HCICommon common;

    @Expose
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
