/*
 * Holds a request to create a subscription user together with its result. Gson maps both fields
 * when they are exposed and the configured version, if any, is at least 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrUserCreate {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrUserCreate req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrUserCreate res;

    public HCIServiceRequest_SubscrUserCreate getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrUserCreate req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrUserCreate getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrUserCreate res) {
        this.res = res;
    }
}
