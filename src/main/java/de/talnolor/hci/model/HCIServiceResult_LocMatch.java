/*
 * Result of a location match, holding common data and a single HCILocationMatch, both null until
 * set or read from JSON.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIServiceResult_LocMatch extends HCIServiceResult {
    @Expose
    private HCICommon common;

    @Expose
    private HCILocationMatch match;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public HCILocationMatch getMatch() {
        return match;
    }

    public void setMatch(HCILocationMatch match) {
        this.match = match;
    }

}
