package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.1)
public class HCIService_SubscrNotification {

    @b
    @d(a = 1.1)
    private HCIServiceRequest_SubscrNotification req;
    @b
    @d(a = 1.1)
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
