/*
 * Holds a journey-details request and its result side by side. The fields have no @Since, so no
 * Gson version setting excludes them.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_JourneyDetails {

    @Expose private HCIServiceRequest_JourneyDetails req;
    @Expose private HCIServiceResult_JourneyDetails res;

    public HCIServiceRequest_JourneyDetails getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_JourneyDetails req) {
        this.req = req;
    }

    public HCIServiceResult_JourneyDetails getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_JourneyDetails res) {
        this.res = res;
    }

}
