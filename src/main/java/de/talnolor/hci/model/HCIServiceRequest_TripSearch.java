/*
 * Describes a trip search request as a bean whose exposed fields Gson turns into JSON. It holds
 * departure, arrival and via locations, the outward date and time, a context string, search flags,
 * counts, change-time values and filter lists. Each field starts at its initializer, which matches
 * its @DefaultValue string, so a new instance carries those values before any setter runs. The
 * accessors store and return the fields themselves without checks or copies, and the via list is
 * held in two fields that Gson chooses between by version.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_TripSearch extends HCIServiceRequest {

    /**
     * The location lists start empty rather than null, and the getters return these same list
     * objects, so callers can add to them in place.
     */
    @Expose
    private List<HCILocation> depLocL = new ArrayList<>();
    @Expose
    private List<HCILocation> arrLocL = new ArrayList<>();
    @Expose
    @Until(1.09)
    private List<HCILocation> viaLocL = new ArrayList<>();
    /**
     * This field shares the JSON key viaLocL with the field above but is kept only from 1.09 on,
     * so with a version set exactly one of the two is written: 1.08 gives the HCILocation list and
     * 1.09 the HCIViaLocation list. The Gson instance needs a version, because without one both
     * fields map to the same key and Gson refuses a key that is declared twice.
     */
    @Expose
    @SerializedName("viaLocL")
    @Since(1.09)
    private List<HCIViaLocation> viaLocLNew = new ArrayList<>();

    @Expose
    private String outDate;
    @Expose
    private String outTime;

    /**
     * Explicitly null, so under Gson's default null handling no ctxScr key is sent until one is
     * set.
     */
    @Expose
    private String ctxScr = null;

    @Expose
    @DefaultValue("true")
    private boolean frwd = true;

    @Expose
    @DefaultValue("false")
    private boolean ushrp = false;

    @Expose
    @DefaultValue("false")
    @Since(1.07)
    private boolean indoor;

    @Expose
    @DefaultValue("1000")
    private int maxChg = 1000;

    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();
    @Expose
    private List<HCIGisFilter> gisFltrL = new ArrayList<>();

    @Expose
    @DefaultValue("true")
    private boolean getPT = true;
    @Expose
    @DefaultValue("false")
    private boolean getIV = false;
    @Expose
    @DefaultValue("false")
    private boolean getPolyline = false;
    @Expose
    @DefaultValue("false")
    private boolean getPasslist = false;
    @Expose
    @DefaultValue("true")
    private boolean getTariff = true;

    @Expose
    @DefaultValue("0")
    private int numB = 0;
    @Expose
    @DefaultValue("3")
    private int numF = 3;

    @Expose
    @DefaultValue("-1")
    private int extChgTime = -1;
    @Expose
    @DefaultValue("-1")
    private int minChgTime = -1;
    @Expose
    @DefaultValue("-1")
    private int maxChgTime = -1;

    @Expose
    @DefaultValue("-1")
    private int supplChgTime = -1;

    @Expose
    @DefaultValue("0")
    private int period = 0;

    /**
     * getEco appears from version 1.08, and getIST, program and trfReq from 1.1. At 1.08, for
     * example, getEco is written but those three are not.
     */
    @Expose
    @Since(1.08)
    @DefaultValue("false")
    private boolean getEco = false;

    @Expose
    @Since(1.1)
    private boolean getIST = false;

    @Expose
    @Since(1.1)
    private String program;

    @Expose
    @Since(1.1)
    private HCITariffRequest trfReq;

    public String getCtxScr() {
        return ctxScr;
    }

    public void setCtxScr(String ctxScr) {
        this.ctxScr = ctxScr;
    }

    public List<HCILocation> getDepLocL() {
        return depLocL;
    }

    /**
     * The setters keep the caller's list reference as is, so passing null replaces the empty
     * default list.
     */
    public void setDepLocL(List<HCILocation> depLocL) {
        this.depLocL = depLocL;
    }

    public List<HCILocation> getArrLocL() {
        return arrLocL;
    }

    public void setArrLocL(List<HCILocation> arrLocL) {
        this.arrLocL = arrLocL;
    }

    public List<HCILocation> getViaLocL() {
        return viaLocL;
    }

    public void setViaLocL(List<HCILocation> viaLocL) {
        this.viaLocL = viaLocL;
    }

    /**
     * These accessor names differ from the field name viaLocLNew. Gson works from fields, so the
     * JSON key stays viaLocL whatever the accessors are called.
     */
    public List<HCIViaLocation> getHCIViaLocL() {
        return viaLocLNew;
    }

    public void setHCIViaLocL(List<HCIViaLocation> viaLocLNew) {
        this.viaLocLNew = viaLocLNew;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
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

    public int getNumF() {
        return numF;
    }

    public void setNumF(int numF) {
        this.numF = numF;
    }

    public int getNumB() {
        return numB;
    }

    public void setNumB(int numB) {
        this.numB = numB;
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

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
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

    /**
     * Returns the held request object itself, which is null until setTrfReq is called.
     */
    public HCITariffRequest getTrfReq() {
        return trfReq;
    }

    public void setTrfReq(HCITariffRequest trfReq) {
        this.trfReq = trfReq;
    }
}
