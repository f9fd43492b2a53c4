/*
 * Bundles a match-me request with its result. The class and both fields are marked 1.1, so Gson
 * set to any lower version leaves this pair out.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.1)
public class HCIService_MatchMe {

    @Expose @Since(1.1) private HCIServiceRequest_MatchMe req;
    @Expose @Since(1.1) private HCIServiceResult_MatchMe res;

    public HCIServiceRequest_MatchMe getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_MatchMe req) {
        this.req = req;
    }

    public HCIServiceResult_MatchMe getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_MatchMe res) {
        this.res = res;
    }

}
