/*
 * Carries the server-info result: four strings and, from version 1.1 on, a string list and an
 * encoding object, all Gson-mapped fields with pass-through accessors.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.08)
public class HCIServiceResult_ServerInfo {

    @Expose @Since(1.08) private String fpB;
    @Expose @Since(1.08) private String fpE;
    @Expose @Since(1.08) private String sD;
    @Expose @Since(1.08) private String sT;
    /**
     * These two fields are marked 1.1 while the others are marked 1.08. With Gson set to version
     * 1.09, fpB, fpE, sD and sT are mapped, but it stays an empty list and enc stays null.
     */
    @Expose @Since(1.1) private List<String> it = new ArrayList<>();
    @Expose @Since(1.1) private HCIPlandataEncoding enc;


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

    /**
     * Replaces the list reference directly; passing null leaves getIt returning null.
     */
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
