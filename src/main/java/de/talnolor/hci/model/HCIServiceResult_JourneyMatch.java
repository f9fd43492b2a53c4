package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Same fields as HCIServiceResult_MatchMe, but this class extends HCIServiceResult and that one
 * does not. Keep both in mind when changing either.
 */
@d(a = 1.07)
public class HCIServiceResult_JourneyMatch extends HCIServiceResult {
    @b
    @d(a = 1.07)
    private HCICommon common;

    @b
    @d(a = 1.07)
    private List<HCIJourney> jnyL = new ArrayList<HCIJourney>();

    @b
    @d(a = 1.07)
    private String fpB;

    @b
    @d(a = 1.07)
    private String fpE;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    public String getFpB() {
        return fpB;
    }

    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public void setFpE(String fpE) {
        this.fpE = fpE;
    }
}
