package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Pairs a server info request with its result. Both fields stay null until set, since neither has
 * an initializer.
 */
@d(a = 1.08)
public class HCIService_ServerInfo {

    @b
    @d(a = 1.08)
    private HCIServiceRequest_ServerInfo req;
    @b
    @d(a = 1.08)
    private HCIServiceResult_ServerInfo res;

    public HCIServiceRequest_ServerInfo getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_ServerInfo req) {
        this.req = req;
    }

    public HCIServiceResult_ServerInfo getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_ServerInfo res) {
        this.res = res;
    }
}
