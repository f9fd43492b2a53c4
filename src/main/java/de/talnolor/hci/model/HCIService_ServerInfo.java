/*
 * Carries one server-info call as a request and result pair for Gson. The class and both fields
 * are tagged 1.08, so a Gson built with setVersion below 1.08 leaves them out.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.08)
public class HCIService_ServerInfo {

    @Expose
    @Since(1.08)
    private HCIServiceRequest_ServerInfo req;
    @Expose
    @Since(1.08)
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
