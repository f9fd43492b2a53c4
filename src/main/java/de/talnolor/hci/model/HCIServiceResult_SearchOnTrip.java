/*
 * Holds the result of a search-on-trip call as plain Gson-mapped state: a common block, a
 * connection list, a message list and four strings, each reached through a getter and setter with
 * no logic between them. Unlike HCIServiceResult_TripSearch, it extends no HCIServiceResult type,
 * so it cannot be passed where one is expected.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.1)
public class HCIServiceResult_SearchOnTrip {

    @Expose @Since(1.1) private HCICommon common;
    @Expose @Since(1.1) private String fpB;
    @Expose @Since(1.1) private String fpE;
    @Expose @Since(1.1) private String outCtxScrB;
    @Expose @Since(1.1) private String outCtxScrF;
    /**
     * Both lists start empty, so a response that omits these keys gives empty lists rather than
     * null when Gson builds the object through its no-argument constructor.
     */
    @Expose @Since(1.1) private List<HCIConnection> outConL = new ArrayList<>();
    @Expose @Since(1.1) private List<HCIMessage> outGlobMsgL = new ArrayList<>();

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
     * Stores the given reference as it is; a null here makes getOutConL return null, and later
     * changes to the caller's list show through.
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
