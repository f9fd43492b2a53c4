package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Pairs a request with its result. Both start null, and the setters store the references as given.
 */
public class HCIService_LocMatch {

    @b private HCIServiceRequest_LocMatch req;
    @b private HCIServiceResult_LocMatch res;

    public HCIServiceRequest_LocMatch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_LocMatch req) {
        this.req = req;
    }

    public HCIServiceResult_LocMatch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_LocMatch res) {
        this.res = res;
    }

}
