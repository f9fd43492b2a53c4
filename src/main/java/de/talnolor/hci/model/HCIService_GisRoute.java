/*
 * Pairs a GIS route request with its result in one Gson-mapped object. Either side may be null,
 * for example when only the request has been filled in.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_GisRoute {

    @Expose private HCIServiceRequest_GisRoute req;
    @Expose private HCIServiceResult_GisRoute res;

    public HCIServiceRequest_GisRoute getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_GisRoute req) {
        this.req = req;
    }

    public HCIServiceResult_GisRoute getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_GisRoute res) {
        this.res = res;
    }

}
