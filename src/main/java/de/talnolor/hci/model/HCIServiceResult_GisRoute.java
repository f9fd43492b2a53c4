/*
 * Result of a GIS route call, holding a common section and a list of connections that Gson reads
 * and writes.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_GisRoute extends HCIServiceResult {
    @Expose
    private HCICommon common;

    /**
     * Starts empty, so a reply without conL still leaves an empty list here rather than null.
     */
    @Expose
    private List<HCIConnection> conL = new ArrayList<HCIConnection>();

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public List<HCIConnection> getConL() {
        return conL;
    }

    public void setConL(List<HCIConnection> conL) {
        this.conL = conL;
    }
}
