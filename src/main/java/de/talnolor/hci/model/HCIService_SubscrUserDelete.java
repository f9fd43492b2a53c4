/*
 * Holds a request to delete a subscription user together with its result. The two fields are
 * independent: setting one never clears or checks the other, and both are tagged version 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIService_SubscrUserDelete {

    @Expose
    @Since(1.09)
    private HCIServiceRequest_SubscrUserDelete req;
    @Expose
    @Since(1.09)
    private HCIServiceResult_SubscrUserDelete res;

    public HCIServiceRequest_SubscrUserDelete getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrUserDelete req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrUserDelete getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrUserDelete res) {
        this.res = res;
    }
}
