/*
 * Bundles a location-match request with its result as two Gson fields. Neither has a version
 * marker, and both start null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_LocMatch {

    @Expose private HCIServiceRequest_LocMatch req;
    @Expose private HCIServiceResult_LocMatch res;

    public HCIServiceRequest_LocMatch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_LocMatch req) {
        this.req = req;
    }

    public HCIServiceResult_LocMatch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_LocMatch res) {
        this.res = res;
    }

}
