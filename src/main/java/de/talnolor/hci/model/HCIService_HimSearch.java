/*
 * Pairs a HimSearch request with its result for Gson. The class and both fields carry
 * @Since(1.07), so a Gson version below 1.07 drops the whole pair.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.07)
public class HCIService_HimSearch {

    @Expose @Since(1.07) private HCIServiceRequest_HimSearch req;
    @Expose @Since(1.07) private HCIServiceResult_HimSearch res;

    public HCIServiceRequest_HimSearch getReq() {
        return req;
    }

    public void setReq(HCIServiceRequest_HimSearch req) {
        this.req = req;
    }

    public HCIServiceResult_HimSearch getRes() {
        return res;
    }

    public void setRes(HCIServiceResult_HimSearch res) {
        this.res = res;
    }

}
