/*
 * Holds a trip search request and its result as two exposed fields. No @Since tags appear here, so
 * Gson maps them under any version setting.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_TripSearch {
    @Expose
    private HCIServiceRequest_TripSearch req;
    @Expose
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
