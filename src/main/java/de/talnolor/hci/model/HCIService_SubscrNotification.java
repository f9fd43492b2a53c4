/*
 * Pairs a subscription-notification request with its result. The class and its fields are tagged
 * 1.1, later than the 1.09 subscription calls, so a Gson limited to 1.09 omits them entirely.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.1)
public class HCIService_SubscrNotification {

    @Expose
    @Since(1.1)
    private HCIServiceRequest_SubscrNotification req;
    @Expose
    @Since(1.1)
    private HCIServiceResult_SubscrNotification res;

    public HCIServiceRequest_SubscrNotification getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrNotification req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrNotification getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrNotification res) {
        this.res = res;
    }
}
