package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription update request with its result. Either field is null until its setter runs.
 */
@d(a = 1.09)
public class HCIService_SubscrUpdate {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrUpdate req;
    @b
    @d(a = 1.09)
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
