package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member carries the same 1.1 annotation as the class. Unlike most sibling requests, it
 * extends no request base type.
 */
@d(a = 1.1)
public class HCIServiceRequest_MatchMe {

    /**
     * locEntry, locExit, jid, search, devId and dir have no defaults and stay null until set.
     */
    @b
    @d(a = 1.1)
    private HCILocation locEntry;

    @b
    @d(a = 1.1)
    private HCILocation locExit;

    /**
     * Both lists start empty and are returned by reference, so callers may fill them in place.
     */
    @b
    @d(a = 1.1)
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @b
    @d(a = 1.1)
    private String jid;

    @b
    @d(a = 1.1)
    private String search;

    @b
    @d(a = 1.1)
    // device id
    private String devId;

    @b
    @d(a = 1.1)
    private String dir;

    /**
     * ArrayList keeps trace points in the order the caller adds them. This class never sorts or
     * deduplicates them.
     */
    @b
    @d(a = 1.1)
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

    /**
     * Replaces the list reference; passing null drops the empty default.
     */
    public void setTracePtL(List<HCITracePoint> tracePtL) {
        this.tracePtL = tracePtL;
    }


}
