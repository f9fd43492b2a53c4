package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

@d(a = 1.08)
public class HCIServiceResult_ServerInfo {

    @b @d(a = 1.08) private String fpB;
    @b @d(a = 1.08) private String fpE;
    @b @d(a = 1.08) private String sD;
    @b @d(a = 1.08) private String sT;
    /**
     * Starts empty rather than null. setIt keeps the caller's list itself, so later changes to it
     * show through.
     */
    @b @d(a = 1.1) private List<String> it = new ArrayList<>();
    /**
     * Stays null until setEnc is called.
     */
    @b @d(a = 1.1) private HCIPlandataEncoding enc;


    public String getFpB() {
        return fpB;
    }

    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

    public String getSD() {
        return sD;
    }

    public void setSD(String sD) {
        this.sD = sD;
    }

    public String getST() {
        return sT;
    }

    public void setST(String sT) {
        this.sT = sT;
    }

    public List<String> getIt() {
        return it;
    }

    public void setIt(List<String> it) {
        this.it = it;
    }

    public HCIPlandataEncoding getEnc() {
        return enc;
    }

    public void setEnc(HCIPlandataEncoding enc) {
        this.enc = enc;
    }

}
