package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription validate request with its result. Either field is null until its setter
 * runs.
 */
@d(a = 1.09)
public class HCIService_SubscrValidate {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrValidate req;
    @b
    @d(a = 1.09)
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
