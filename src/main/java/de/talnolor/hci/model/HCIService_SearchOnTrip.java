package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.1)
public class HCIService_SearchOnTrip {

    @b @d(a = 1.1) private HCIServiceRequest_SearchOnTrip req;
    @b @d(a = 1.1) private HCIServiceResult_SearchOnTrip res;

    public HCIServiceRequest_SearchOnTrip getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_SearchOnTrip req) {
        this.req = req;
    }

    public HCIServiceResult_SearchOnTrip getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_SearchOnTrip res) {
        this.res = res;
    }

}
