package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

@d(a = 1.07)
public class HCIService_JourneyGeoPos {

    @b @d(a = 1.07) private HCIServiceRequest_JourneyGeoPos req;
    @b @d(a = 1.07) private HCIServiceResult_JourneyGeoPos res;

    public HCIServiceRequest_JourneyGeoPos getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_JourneyGeoPos req) {
        this.req = req;
    }

    public HCIServiceResult_JourneyGeoPos getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_JourneyGeoPos res) {
        this.res = res;
    }

}
