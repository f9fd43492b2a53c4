/*
 * Pairs a search-on-trip request with its result, which is the result type that extends no
 * HCIServiceResult. The class and both fields carry @Since(1.1), so lower Gson versions skip them.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.1)
public class HCIService_SearchOnTrip {

    @Expose @Since(1.1) private HCIServiceRequest_SearchOnTrip req;
    @Expose @Since(1.1) private HCIServiceResult_SearchOnTrip res;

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
