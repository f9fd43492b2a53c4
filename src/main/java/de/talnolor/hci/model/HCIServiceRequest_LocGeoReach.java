package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_LocGeoReach extends HCIServiceRequest {

    @b
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    /**
     * loc, date and time have no defaults and stay null until set.
     */
    @b
    private HCILocation loc;

    @b
    private String date;

    @b
    private String time;

    /**
     * The initializers of frwd, maxChg and maxDur repeat their annotation strings ("true", "1",
     * "60"). Change each pair together.
     */
    @a(a = "true")
    @b
    private boolean frwd = true;

    @a(a = "1")
    @b
    private int maxChg = 1;

    @a(a = "60")
    @b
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

    /**
     * Stored without bounds checks, so negative values pass through. The same holds for setMaxDur.
     */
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
