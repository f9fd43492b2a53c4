package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Pairs a trip search request with its result. Both fields start null.
 */
public class HCIService_TripSearch {
    @b
    private HCIServiceRequest_TripSearch req;
    @b
    private HCIServiceResult_TripSearch res;

    public HCIServiceRequest_TripSearch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_TripSearch req) {
        this.req = req;
    }

    public HCIServiceResult_TripSearch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_TripSearch res) {
        this.res = res;
    }

}
