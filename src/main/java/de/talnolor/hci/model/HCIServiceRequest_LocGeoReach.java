/*
 * Holds a start location, date, time, a direction flag and two integer limits as an
 * HCIServiceRequest subtype for Gson. No field has @Since, so every field is written under any
 * Gson version.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoReach extends HCIServiceRequest {

    /**
     * Non-null and empty at start. The getter returns the same instance, so additions made through
     * it reach the serialised request.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    private HCILocation loc;

    @Expose
    private String date;

    @Expose
    private String time;

    @DefaultValue("true")
    @Expose
    private boolean frwd = true;

    @DefaultValue("1")
    @Expose
    private int maxChg = 1;

    @DefaultValue("60")
    @Expose
    private int maxDur = 60;


    public HCILocation getLoc() {
        return loc;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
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

    public boolean isFrwd() {
        return frwd;
    }

    public void setFrwd(boolean frwd) {
        this.frwd = frwd;
    }

    public int getMaxChg() {
        return maxChg;
    }

    public void setMaxChg(int maxChg) {
        this.maxChg = maxChg;
    }

    public int getMaxDur() {
        return maxDur;
    }

    public void setMaxDur(int maxDur) {
        this.maxDur = maxDur;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }
}
