package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not extend HCIServiceResult, unlike HCIServiceResult_LocGeoPos, which has the same two
 * fields.
 */
@d(a = 1.08)
public class HCIServiceResult_LocDetails {

    @b
    @d(a = 1.08)
    private HCICommon common;

    @b
    @d(a = 1.08)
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
