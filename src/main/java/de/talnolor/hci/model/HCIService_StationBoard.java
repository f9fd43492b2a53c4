package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Pairs a station board request with its result. Both start null; nothing here fills in defaults.
 */
public class HCIService_StationBoard {

    @b
    private HCIServiceRequest_StationBoard req;
    @b
    private HCIServiceResult_StationBoard res;

    public HCIServiceRequest_StationBoard getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_StationBoard req) {
        this.req = req;
    }

    public HCIServiceResult_StationBoard getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_StationBoard res) {
        this.res = res;
    }
}
