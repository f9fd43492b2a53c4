package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription details request with its result. Either field is null until its setter
 * runs.
 */
@d(a = 1.09)
public class HCIService_SubscrDetails {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrDetails req;
    @b
    @d(a = 1.09)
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
