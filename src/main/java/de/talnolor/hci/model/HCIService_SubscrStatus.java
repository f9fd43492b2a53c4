/*
 * Holds a subscription-status request and its result for Gson. The class and fields are tagged
 * 1.1, so a Gson built with setVersion(1.09) omits them while one set to 1.1 or later keeps them.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.1)
public class HCIService_SubscrStatus {

    @Expose
    @Since(1.1)
    private HCIServiceRequest_SubscrStatus req;
    @Expose
    @Since(1.1)
    private HCIServiceResult_SubscrStatus res;

    public HCIServiceRequest_SubscrStatus getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrStatus req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrStatus getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrStatus res) {
        this.res = res;
    }
}
