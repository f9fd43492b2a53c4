/*
 * Result listing journeys with a date, a time and the fpB and fpE strings, plus common data, all
 * mapped by Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_JourneyGeoPos extends HCIServiceResult {
    @Expose
    private HCICommon common;

    /**
     * date and time are kept as strings, and nothing here parses or checks their format.
     */
    @Expose
    @Since(1.07)
    private String date;

    @Expose
    @Since(1.07)
    private String time;

    @Expose
    @Since(1.07)
    private List<HCIJourney> jnyL = new ArrayList<HCIJourney>();

    @Expose
    @Since(1.07)
    private String fpB;

    @Expose
    @Since(1.07)
    private String fpE;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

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
}
