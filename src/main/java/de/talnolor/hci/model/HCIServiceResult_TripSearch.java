/*
 * Trip-search response mapped by Gson: connections, global messages, a common block and four
 * strings. Neither the class nor its fields are tied to a @Since version, so no Gson version
 * setting excludes them.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Service response of a trip search.
 */
public class HCIServiceResult_TripSearch extends HCIServiceResult {

    @Expose private HCICommon common;
    @Expose private List<HCIConnection> outConL = new ArrayList<>();
    /**
     * The explicit null equals Java's default. It does not make Gson write the key, because Gson
     * omits null fields unless serializeNulls is enabled.
     */
    @Expose private String outCtxScrB = null;
    @Expose private String outCtxScrF = null;
    @Expose private List<HCIMessage> outGlobMsgL = new ArrayList<>();
    @Expose private String fpB;
    @Expose private String fpE;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public List<HCIConnection> getOutConL() {
        return outConL;
    }

    /**
     * Setters store references without copying or null checks; a null list makes getOutConL return
     * null.
     */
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
