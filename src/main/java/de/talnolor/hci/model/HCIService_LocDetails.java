/*
 * Joins a location-details request with its result. The @Since(1.08) markers mean a Gson instance
 * set to 1.07 ignores this class and both fields.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.08)
public class HCIService_LocDetails {

    @Expose @Since(1.08) private HCIServiceRequest_LocDetails req;
    @Expose @Since(1.08) private HCIServiceResult_LocDetails res;

    public HCIServiceRequest_LocDetails getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_LocDetails req) {
        this.req = req;
    }

    public HCIServiceResult_LocDetails getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_LocDetails res) {
        this.res = res;
    }

}
