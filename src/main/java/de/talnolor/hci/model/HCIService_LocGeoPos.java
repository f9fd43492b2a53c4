/*
 * Keeps a location geo-position request and its result together. There is no @Since marker, so
 * Gson maps both fields under any version setting.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_LocGeoPos {

    @Expose private HCIServiceRequest_LocGeoPos req;
    @Expose private HCIServiceResult_LocGeoPos res;

    public HCIServiceRequest_LocGeoPos getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_LocGeoPos req) {
        this.req = req;
    }

    public HCIServiceResult_LocGeoPos getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_LocGeoPos res) {
        this.res = res;
    }

}
