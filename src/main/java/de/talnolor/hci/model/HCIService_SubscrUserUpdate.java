package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription user update request with its result. Either field is null until set.
 */
@d(a = 1.09)
public class HCIService_SubscrUserUpdate {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrUserUpdate req;
    @b
    @d(a = 1.09)
    private HCIServiceResult_SubscrUserUpdate res;

    public HCIServiceRequest_SubscrUserUpdate getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrUserUpdate req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrUserUpdate getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrUserUpdate res) {
        this.res = res;
    }
}
