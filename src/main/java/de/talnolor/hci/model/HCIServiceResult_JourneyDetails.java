/*
 * Result of a journey details call, holding common data, one journey, a list of global messages
 * and the strings fpB and fpE, none of them version-gated.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyDetails extends HCIServiceResult {
    @Expose
    private HCICommon common;
    @Expose
    private HCIJourney journey;
    /**
     * Starts empty, so code reading a reply that has no globMsgL key can iterate over it at once.
     */
    @Expose
    private List<HCIMessage> globMsgL = new ArrayList<HCIMessage>();

    /**
     * fpB and fpE are plain strings that are passed through unparsed, and this class neither
     * compares nor converts them.
     */
    @Expose
    private String fpB;

    @Expose
    private String fpE;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public HCIJourney getJourney() {
        return journey;
    }

    public void setJourney(HCIJourney journey) {
        this.journey = journey;
    }

    public List<HCIMessage> getGlobMsgL() {
        return globMsgL;
    }

    public void setGlobMsgL(List<HCIMessage> globMsgL) {
        this.globMsgL = globMsgL;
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
