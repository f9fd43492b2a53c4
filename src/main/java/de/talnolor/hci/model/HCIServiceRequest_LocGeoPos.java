/*
 * Gathers the area, limit, filter and flag fields of a request for Gson, on top of the fields of
 * HCIServiceRequest. No field has @Since, so every exposed field is written whatever Gson version
 * is set.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoPos extends HCIServiceRequest {

    /**
     * rect and ring both start null, and nothing here requires one over the other. Gson leaves a
     * null one out unless serializeNulls is on.
     */
    @Expose
    private HCIGeoRect rect;

    @Expose
    private HCIGeoRing ring;

    @DefaultValue("1000")
    @Expose
    private int maxLoc = 1000;

    @Expose
    private List<HCILocationFilter> locFltrL = new ArrayList<HCILocationFilter>();

    @DefaultValue("true")
    @Expose
    private boolean getPOIs = true;

    @DefaultValue("true")
    @Expose
    private boolean getStops = true;

    public HCIGeoRect getRect() {
        return rect;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }

    public HCIGeoRing getRing() {
        return ring;
    }

    public void setRing(HCIGeoRing ring) {
        this.ring = ring;
    }

    public int getMaxLoc() {
        return maxLoc;
    }

    public void setMaxLoc(int maxLoc) {
        this.maxLoc = maxLoc;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    public boolean isGetPOIs() {
        return getPOIs;
    }

    public void setGetPOIs(boolean getPOIs) {
        this.getPOIs = getPOIs;
    }

    public boolean isGetStops() {
        return getStops;
    }

    public void setGetStops(boolean getStops) {
        this.getStops = getStops;
    }
}
