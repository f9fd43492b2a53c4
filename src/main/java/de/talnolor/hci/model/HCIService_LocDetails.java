package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.08)
public class HCIService_LocDetails {

    @b @d(a = 1.08) private HCIServiceRequest_LocDetails req;
    @b @d(a = 1.08) private HCIServiceResult_LocDetails res;

    public HCIServiceRequest_LocDetails getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_LocDetails req) {
        this.req = req;
    }

    public HCIServiceResult_LocDetails getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_LocDetails res) {
        this.res = res;
    }

}
