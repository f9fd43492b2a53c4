package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Pairs a request with its result. Both start null, and the setters store the references as given.
 */
public class HCIService_JourneyDetails {

    @b private HCIServiceRequest_JourneyDetails req;
    @b private HCIServiceResult_JourneyDetails res;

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
