/*
 * Holds a request to update a subscription user together with its result. Both fields default to
 * null and are exposed to Gson from version 1.09, matching the class tag.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrUserUpdate {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrUserUpdate req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrUserUpdate res;

    public HCIServiceRequest_SubscrUserUpdate getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrUserUpdate req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrUserUpdate getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrUserUpdate res) {
        this.res = res;
    }
}
