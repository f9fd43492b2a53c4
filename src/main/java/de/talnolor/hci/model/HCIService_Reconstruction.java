/*
 * Holds a reconstruction request and its result as two Gson-mapped fields. Neither has a version
 * marker, and each is null until assigned.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_Reconstruction {

    @Expose private HCIServiceRequest_Reconstruction req;
    @Expose private HCIServiceResult_Reconstruction res;

    public HCIServiceRequest_Reconstruction getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_Reconstruction req) {
        this.req = req;
    }

    public HCIServiceResult_Reconstruction getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_Reconstruction res) {
        this.res = res;
    }

}
