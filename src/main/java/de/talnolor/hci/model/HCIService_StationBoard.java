/*
 * Carries one station board call as a request and result pair for Gson. Neither field has a @Since
 * tag, so no Gson version setting excludes them and only @Expose filtering applies.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIService_StationBoard {

    @Expose
    private HCIServiceRequest_StationBoard req;
    @Expose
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
