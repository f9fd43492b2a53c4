package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

@d(a = 1.1)
public class HCIServiceResult_SearchOnTrip {

    @b @d(a = 1.1) private HCICommon common;
    @b @d(a = 1.1) private String fpB;
    @b @d(a = 1.1) private String fpE;
    @b @d(a = 1.1) private String outCtxScrB;
    @b @d(a = 1.1) private String outCtxScrF;
    /**
     * Both lists start empty, so getters return non-null lists unless a setter stored null.
     */
    @b @d(a = 1.1) private List<HCIConnection> outConL = new ArrayList<>();
    @b @d(a = 1.1) private List<HCIMessage> outGlobMsgL = new ArrayList<>();

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    /**
     * Returns the live list, so a caller's changes alter this object.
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
