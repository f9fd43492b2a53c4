/*
 * Carries one subscription-create call as a request and result pair. Gson reads and writes req and
 * res, and a Gson set to a version below 1.09 skips the class and both fields.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrCreate {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrCreate req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrCreate res;

    public HCIServiceRequest_SubscrCreate getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrCreate req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrCreate getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrCreate res) {
        this.res = res;
    }
}
