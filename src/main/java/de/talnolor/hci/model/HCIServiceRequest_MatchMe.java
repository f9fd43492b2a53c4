/*
 * Collects entry and exit locations, filters, identifier strings and a list of trace points into
 * one object for Gson. It extends nothing, so no inherited fields are written. The class and each
 * field are marked @Since(1.1): with a Gson version below 1.1 the type is skipped as a whole. With
 * 1.1 or higher, or with no version set, every non-null field is written.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.1)
public class HCIServiceRequest_MatchMe {

    @Expose
    @Since(1.1)
    private HCILocation locEntry;

    @Expose
    @Since(1.1)
    private HCILocation locExit;

    @Expose
    @Since(1.1)
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    @Since(1.1)
    private String jid;

    @Expose
    @Since(1.1)
    private String search;

    @Expose
    @Since(1.1)
    // device id
    private String devId;

    @Expose
    @Since(1.1)
    private String dir;

    /**
     * Starts empty and non-null. getTracePtL returns this instance, so callers can append points
     * in order. setTracePtL swaps in the caller's list without copying it.
     */
    @Expose
    @Since(1.1)
    private List<HCITracePoint> tracePtL = new ArrayList<>();

    public HCILocation getLocEntry() {
        return locEntry;
    }

    public void setLocEntry(HCILocation locEntry) {
        this.locEntry = locEntry;
    }

    public HCILocation getLocExit() {
        return locExit;
    }

    public void setLocExit(HCILocation locExit) {
        this.locExit = locExit;
    }


    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public List<HCITracePoint> getTracePtL() {
        return tracePtL;
    }

    public void setTracePtL(List<HCITracePoint> tracePtL) {
        this.tracePtL = tracePtL;
    }


}
