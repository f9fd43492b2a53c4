/*
 * Holds a subscription-validate request and its result for Gson. With setVersion(1.08) Gson skips
 * this class and both fields, since each is tagged 1.09; with 1.09 or no version it maps them.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrValidate {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrValidate req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrValidate res;

    public HCIServiceRequest_SubscrValidate getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrValidate req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrValidate getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrValidate res) {
        this.res = res;
    }
}
