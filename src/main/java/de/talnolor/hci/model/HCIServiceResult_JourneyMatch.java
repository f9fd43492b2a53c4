/*
 * Result of a journey match, holding common data, a list of journeys and the fpB and fpE strings.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * The class and each field are gated at 1.07, so at 1.06 Gson leaves this result out entirely.
 * jnyL starts as an empty list rather than null.
 */
@Since(1.07)
public class HCIServiceResult_JourneyMatch extends HCIServiceResult {
    @Expose
    @Since(1.07)
    private HCICommon common;

    @Expose
    @Since(1.07)
    private List<HCIJourney> jnyL = new ArrayList<HCIJourney>();

    @Expose
    @Since(1.07)
    private String fpB;

    @Expose
    @Since(1.07)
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
