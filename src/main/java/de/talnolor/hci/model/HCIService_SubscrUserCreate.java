package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a subscription user create request with its result. Either field is null until set.
 */
@d(a = 1.09)
public class HCIService_SubscrUserCreate {

    @b
    @d(a = 1.09)
    private HCIServiceRequest_SubscrUserCreate req;
    @b
    @d(a = 1.09)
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
