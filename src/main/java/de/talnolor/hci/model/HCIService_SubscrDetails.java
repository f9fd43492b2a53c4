/*
 * Pairs a subscription-details request with its result. The setters only store the reference
 * given, so null is accepted; both fields are exposed to Gson and tagged version 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrDetails {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrDetails req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrDetails res;

    public HCIServiceRequest_SubscrDetails getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrDetails req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrDetails getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrDetails res) {
        this.res = res;
    }
}
