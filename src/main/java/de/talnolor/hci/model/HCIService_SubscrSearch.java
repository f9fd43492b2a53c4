/*
 * Holds a subscription-search request and its result side by side. Nothing here checks or links
 * them, so either may be null or set on its own; both fields are tagged version 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrSearch {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrSearch req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrSearch res;

    public HCIServiceRequest_SubscrSearch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrSearch req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrSearch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrSearch res) {
        this.res = res;
    }
}
