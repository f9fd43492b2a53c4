/*
 * Wraps one service result together with its id, method, error code and error text, as Gson maps
 * them.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIServiceResultFrame {

    @Expose
    private String id;

    @Expose
    private HCIServiceMethod meth;

    /**
     * Starts as HCIServiceError.OK. Because the class has a no-argument constructor, Gson keeps
     * this initial value when the JSON has no err key, so a frame read without err reports OK.
     */
    @Expose
    @DefaultValue("OK")
    private HCIServiceError err = HCIServiceError.OK;

    @Expose
    private HCIServiceResult res;

    @Expose
    private String errTxt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HCIServiceMethod getMeth() {
        return meth;
    }

    public void setMeth(HCIServiceMethod meth) {
        this.meth = meth;
    }

    public HCIServiceError getErr() {
        return err;
    }

    public void setErr(HCIServiceError err) {
        this.err = err;
    }

    public HCIServiceResult getRes() {
        return res;
    }

    public void setRes(HCIServiceResult res) {
        this.res = res;
    }

    public String getErrTxt() {
        return errTxt;
    }

    public void setErrTxt(String errTxt) {
        this.errTxt = errTxt;
    }
}
