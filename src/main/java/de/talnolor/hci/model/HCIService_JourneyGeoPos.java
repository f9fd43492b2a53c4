/*
 * Couples a journey geo-position request with its result. The class and both fields are marked
 * 1.07, so with Gson set to 1.06 neither side is read or written.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.07)
public class HCIService_JourneyGeoPos {

    @Expose @Since(1.07) private HCIServiceRequest_JourneyGeoPos req;
    @Expose @Since(1.07) private HCIServiceResult_JourneyGeoPos res;

    public HCIServiceRequest_JourneyGeoPos getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_JourneyGeoPos req) {
        this.req = req;
    }

    public HCIServiceResult_JourneyGeoPos getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_JourneyGeoPos res) {
        this.res = res;
    }

}
