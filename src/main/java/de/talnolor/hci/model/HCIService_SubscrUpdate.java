/*
 * Holds a subscription-update request and its result as two exposed fields. Getters return the
 * stored references, so changes made to a returned object show in this holder; all tags are 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrUpdate {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrUpdate req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrUpdate res;

    public HCIServiceRequest_SubscrUpdate getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrUpdate req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrUpdate getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrUpdate res) {
        this.res = res;
    }
}
