/*
 * Keeps a geo-reach request and its result together for Gson. Neither field has a @Since marker,
 * and either may be null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_LocGeoReach {

    @Expose private HCIServiceRequest_LocGeoReach req;
    @Expose private HCIServiceResult_LocGeoReach res;

    public HCIServiceRequest_LocGeoReach getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_LocGeoReach req) {
        this.req = req;
    }

    public HCIServiceResult_LocGeoReach getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_LocGeoReach res) {
        this.res = res;
    }

}
