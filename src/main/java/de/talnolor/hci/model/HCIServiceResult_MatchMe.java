/*
 * Result holding common data, a list of journeys and the fpB and fpE strings, mapped by Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * The class and every field are gated at 1.1, so Gson at version 1.09 or below leaves this result
 * out completely, because 1.1 is read as the double 1.1, which is above 1.09. jnyL starts empty.
 */
@Since(1.1)
public class HCIServiceResult_MatchMe {
    @Expose
    @Since(1.1)
    private HCICommon common;

    @Expose
    @Since(1.1)
    private List<HCIJourney> jnyL = new ArrayList<HCIJourney>();

    @Expose
    @Since(1.1)
    private String fpB;

    @Expose
    @Since(1.1)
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
