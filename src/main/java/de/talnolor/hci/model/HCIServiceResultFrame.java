package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;

public class HCIServiceResultFrame {

    @b
    private String id;

    @b
    private HCIServiceMethod meth;

    /**
     * Starts as HCIServiceError.OK, so a frame whose err is never set reads OK even while res is
     * still null. Nothing here ties errTxt to err.
     */
    @b
    @a(a = "OK")
    private HCIServiceError err = HCIServiceError.OK;

    @b
    private HCIServiceResult res;

    @b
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
