package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription user delete request with its result. Either field is null until set.
 */
@d(a = 1.09)
public class HCIService_SubscrUserDelete {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrUserDelete req;
    @b
    @d(a = 1.09)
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
