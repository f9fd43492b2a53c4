/*
 * Pairs a subscription-delete request with its result for Gson mapping. Both fields start null and
 * stay null when the JSON lacks them or when Gson's version is set below 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrDelete {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrDelete req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrDelete res;

    public HCIServiceRequest_SubscrDelete getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrDelete req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrDelete getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrDelete res) {
        this.res = res;
    }
}
