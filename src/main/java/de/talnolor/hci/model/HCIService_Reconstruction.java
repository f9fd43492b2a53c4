package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Pairs a request with its result. Both start null, and the setters store the references as given.
 */
public class HCIService_Reconstruction {

    @b private HCIServiceRequest_Reconstruction req;
    @b private HCIServiceResult_Reconstruction res;

    public HCIServiceRequest_Reconstruction getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_Reconstruction req) {
        this.req = req;
    }

    public HCIServiceResult_Reconstruction getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_Reconstruction res) {
        this.res = res;
    }

}
