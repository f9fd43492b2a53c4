/*
 * Result of a reconstruction call, holding common data, output connections, output global
 * messages, two context strings and the fpB and fpE strings. Fields carry different @Since values,
 * so the set Gson writes depends on the configured version.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_Reconstruction extends HCIServiceResult {
    @Expose
    private HCICommon common;
    /**
     * Starts empty, so a reply without outConL still leaves a list here.
     */
    @Expose
    private List<HCIConnection> outConL = new ArrayList<HCIConnection>();

    /**
     * Appears only from 1.1, so at version 1.07 Gson includes fpB and fpE but not outGlobMsgL.
     */
    @Expose
    @Since(1.1)
    private List<HCIMessage> outGlobMsgL = new ArrayList<HCIMessage>();
    /**
     * Both context strings start null, so under Gson's default null handling they are left out of
     * the JSON until set.
     */
    @Expose
    private String outCtxScrB = null;
    @Expose
    private String outCtxScrF = null;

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
    /**
     * Returns the held list itself, so adding to it changes this result directly.
     */
    public List<HCIConnection> getOutConL() {
        return outConL;
    }
    public void setOutConL(List<HCIConnection> outConL) {
        this.outConL = outConL;
    }

    public String getOutCtxScrB() {
        return outCtxScrB;
    }

    public void setOutCtxScrB(String outCtxScrB) {
        this.outCtxScrB = outCtxScrB;
    }

    public String getOutCtxScrF() {
        return outCtxScrF;
    }

    public void setOutCtxScrF(String outCtxScrF) {
        this.outCtxScrF = outCtxScrF;
    }

    public List<HCIMessage> getOutGlobMsgL() {
        return outGlobMsgL;
    }

    public void setOutGlobMsgL(List<HCIMessage> outGlobMsgL) {
        this.outGlobMsgL = outGlobMsgL;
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
