/*
 * Couples a journey-match request and its result for Gson. Everything here is marked 1.07, so
 * versions below that skip the type, and each side stays null until set.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.07)
public class HCIService_JourneyMatch {

    @Expose @Since(1.07) private HCIServiceRequest_JourneyMatch req;
    @Expose @Since(1.07) private HCIServiceResult_JourneyMatch res;

    public HCIServiceRequest_JourneyMatch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_JourneyMatch req) {
        this.req = req;
    }

    public HCIServiceResult_JourneyMatch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_JourneyMatch res) {
        this.res = res;
    }

}
