package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription search request with its result. Either field is null until its setter runs.
 */
@d(a = 1.09)
public class HCIService_SubscrSearch {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrSearch req;
    @b
    @d(a = 1.09)
    private HCIServiceResult_SubscrSearch res;

    public HCIServiceRequest_SubscrSearch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SubscrSearch req) {
        this.req = req;
    }

    public HCIServiceResult_SubscrSearch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SubscrSearch res) {
        this.res = res;
    }
}
