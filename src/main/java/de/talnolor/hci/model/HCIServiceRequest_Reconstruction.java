/*
 * Holds a ctxRecon string together with location lists, filters, flags, change limits, an optional
 * tariff request and a program string, for Gson to serialise alongside the fields of
 * HCIServiceRequest. ctxRecon, getPolyline and getPasslist have no @Since and are written under
 * any Gson version; every other field needs version 1.1. With setVersion(1.09), for instance, the
 * JSON holds ctxRecon, getPolyline and getPasslist but none of the lists, the later flags, the
 * limits or the tariff request.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_Reconstruction extends HCIServiceRequest {

    /**
     * Null until set, and Gson then leaves it out by default. Nothing here checks its content.
     */
    @Expose
    private String ctxRecon;

    /**
     * The six list fields all begin as empty ArrayLists, so their getters return null only after a
     * setter was given null. Each getter hands out the stored list itself.
     */
    @Expose
    @Since(1.1)
    private List<HCILocation> depLocL = new ArrayList<>();
    @Expose
    @Since(1.1)
    private List<HCILocation> arrLocL = new ArrayList<>();
    @Expose
    @Since(1.1)
    private List<HCIViaLocation> viaLocL = new ArrayList<>();
    @Expose
    @Since(1.1)
    private List<HCIAntiViaLocation> antiViaLocL = new ArrayList<>();
    @Expose
    @Since(1.1)
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
    @Expose
    @Since(1.1)
    private List<HCIGisFilter> gisFltrL = new ArrayList<HCIGisFilter>();

    @DefaultValue("false")
    @Expose
    private boolean getPolyline = false;

    @DefaultValue("false")
    @Expose
    private boolean getPasslist = false;

    @Expose
    @Since(1.1)
    private boolean frwd = false;
    @Expose
    @Since(1.1)
    private boolean ushrp = false;
    @Expose
    @Since(1.1)
    private boolean indoor = false;
    /**
     * maxChg starts at 1000, unlike the 1 used by HCIServiceRequest_LocGeoReach. setMaxChg takes
     * any int.
     */
    @Expose
    @Since(1.1)
    private int maxChg = 1000;
    /**
     * getPT and getTariff start true, and the other boolean flags start false. Primitives are
     * written whenever their field is included, so false values still appear in the JSON.
     */
    @Expose
    @Since(1.1)
    private boolean getPT = true;
    @Expose
    @Since(1.1)
    private boolean getIV = false;
    @Expose
    @Since(1.1)
    private boolean getTariff = true;
    /**
     * The four change-time fields all start at -1, a value no code here interprets. They stay -1,
     * and are sent as -1, until a setter changes them.
     */
    @Expose
    @Since(1.1)
    private int extChgTime = -1;
    @Expose
    @Since(1.1)
    private int minChgTime = -1;
    @Expose
    @Since(1.1)
    private int maxChgTime = -1;
    @Expose
    @Since(1.1)
    private int supplChgTime = -1;
    @Expose
    @Since(1.1)
    private boolean getEco = false;
    @Expose
    @Since(1.1)
    private boolean getIST = false;
    /**
     * Null until set. When present, Gson writes it as a nested object in place.
     */
    @Expose
    @Since(1.1)
    private HCITariffRequest trfReq;
    @Expose
    @Since(1.1)
    private String program;

    public String getCtxRecon() { return ctxRecon; }

    public void setCtxRecon(String ctxRecon) { this.ctxRecon = ctxRecon; }

    public List<HCILocation> getDepLocL() {
        return depLocL;
    }

    public void setDepLocL(List<HCILocation> depLocL) {
        this.depLocL = depLocL;
    }

    public List<HCILocation> getArrLocL() {
        return arrLocL;
    }

    public void setArrLocL(List<HCILocation> arrLocL) {
        this.arrLocL = arrLocL;
    }

    public List<HCIViaLocation> getViaLocL() {
        return viaLocL;
    }

    public void setViaLocL(List<HCIViaLocation> viaLocL) {
        this.viaLocL = viaLocL;
    }

    public List<HCIAntiViaLocation> getAntiViaLocL() {
        return antiViaLocL;
    }

    public void setAntiViaLocL(List<HCIAntiViaLocation> antiViaLocL) {
        this.antiViaLocL = antiViaLocL;
    }

    public boolean isFrwd() {
        return frwd;
    }

    public void setFrwd(boolean frwd) {
        this.frwd = frwd;
    }

    public boolean isUshrp() {
        return ushrp;
    }

    public void setUshrp(boolean ushrp) {
        this.ushrp = ushrp;
    }

    public boolean isIndoor() {
        return indoor;
    }

    public void setIndoor(boolean indoor) {
        this.indoor = indoor;
    }

    public int getMaxChg() {
        return maxChg;
    }

    public void setMaxChg(int maxChg) {
        this.maxChg = maxChg;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public List<HCIGisFilter> getGisFltrL() {
        return gisFltrL;
    }

    public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
        this.gisFltrL = gisFltrL;
    }

    public boolean isGetPT() {
        return getPT;
    }

    public void setGetPT(boolean getPT) {
        this.getPT = getPT;
    }

    public boolean isGetIV() {
        return getIV;
    }

    public void setGetIV(boolean getIV) {
        this.getIV = getIV;
    }

    public boolean isGetPolyline() {
        return getPolyline;
    }

    public void setGetPolyline(boolean getPolyline) {
        this.getPolyline = getPolyline;
    }

    public boolean isGetPasslist() {
        return getPasslist;
    }

    public void setGetPasslist(boolean getPasslist) {
        this.getPasslist = getPasslist;
    }

    public boolean isGetTariff() {
        return getTariff;
    }

    public void setGetTariff(boolean getTariff) {
        this.getTariff = getTariff;
    }

    public int getExtChgTime() {
        return extChgTime;
    }

    public void setExtChgTime(int extChgTime) {
        this.extChgTime = extChgTime;
    }

    public int getMinChgTime() {
        return minChgTime;
    }

    public void setMinChgTime(int minChgTime) {
        this.minChgTime = minChgTime;
    }

    public int getMaxChgTime() {
        return maxChgTime;
    }

    public void setMaxChgTime(int maxChgTime) {
        this.maxChgTime = maxChgTime;
    }

    public int getSupplChgTime() {
        return supplChgTime;
    }

    public void setSupplChgTime(int supplChgTime) {
        this.supplChgTime = supplChgTime;
    }

    public boolean isGetEco() {
        return getEco;
    }

    public void setGetEco(boolean getEco) {
        this.getEco = getEco;
    }

    public boolean isGetIST() {
        return getIST;
    }

    public void setGetIST(boolean getIST) {
        this.getIST = getIST;
    }

    public String getProgram() {
        return program;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public HCITariffRequest getTrfReq() {
        return trfReq;
    }

    /**
     * Stores the reference as given, so later changes to that HCITariffRequest object show up in
     * the serialised request.
     */
    public void setTrfReq(HCITariffRequest trfReq) {
        this.trfReq = trfReq;
    }
}
