/*
 * Shared lookup tables of one response. Other response objects refer into these lists by index:
 * JourneyDetailsRequest resolves a stop's locX through locL and a remark's remX through remL. Each
 * list starts empty, so a field missing from the JSON leaves a usable empty list. An explicit JSON
 * null or a setter call can still replace a list with null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCICommon {

    @Expose
    private List<HCILocation> locL = new ArrayList<HCILocation>();
    @Expose
    private List<HCIProduct> prodL = new ArrayList<HCIProduct>();
    @Expose
    @Since(1.09)
    private List<HCIOperator> opL = new ArrayList<HCIOperator>();
    @Expose
    private List<HCIRemark> remL = new ArrayList<HCIRemark>();
    @Expose
    private List<HCIHimMessage> himL = new ArrayList<HCIHimMessage>();
    @Expose
    private List<HCIIcon> icoL = new ArrayList<HCIIcon>();

    public List<HCILocation> getLocL() {
        return locL;
    }

    public void setLocL(List<HCILocation> locL) {
        this.locL = locL;
    }

    public List<HCIProduct> getProdL() {
        return prodL;
    }

    public void setProdL(List<HCIProduct> prodL) {
        this.prodL = prodL;
    }

    public List<HCIOperator> getOpL() {
        return opL;
    }

    public void setOpL(List<HCIOperator> opL) {
        this.opL = opL;
    }

    public List<HCIRemark> getRemL() {
        return remL;
    }

    public void setRemL(List<HCIRemark> remL) {
        this.remL = remL;
    }

    public List<HCIHimMessage> getHimL() {
        return himL;
    }

    public void setHimL(List<HCIHimMessage> himL) {
        this.himL = himL;
    }

    public List<HCIIcon> getIcoL() {
        return icoL;
    }

    public void setIcoL(List<HCIIcon> icoL) {
        this.icoL = icoL;
    }

}
