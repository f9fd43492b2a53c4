/*
 * Result holding common data, a list of reach positions, a list of journeys and one HCIGeoRect,
 * none of them version-gated.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_LocGeoReach extends HCIServiceResult {
    @Expose
    private HCICommon common;

    /**
     * posL and jnyL both start empty and are independent lists, and nothing in this class links a
     * position to a journey.
     */
    @Expose
    private List<HCIReachPos> posL = new ArrayList<HCIReachPos>();

    @Expose
    private List<HCIJourney> jnyL = new ArrayList<HCIJourney>();

    /**
     * Stays null until set or read from JSON, so under Gson's default it is left out when writing.
     */
    @Expose
    private HCIGeoRect rect;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public List<HCIReachPos> getPosL() {
        return posL;
    }

    public void setPosL(List<HCIReachPos> posL) {
        this.posL = posL;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    public HCIGeoRect getRect() {
        return rect;
    }

    public void setRect(HCIGeoRect rect) {
        this.rect = rect;
    }
}
