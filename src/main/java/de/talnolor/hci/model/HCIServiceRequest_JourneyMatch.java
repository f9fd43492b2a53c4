/*
 * Carries the fields of one request body as plain mutable state. A caller fills it through the
 * setters, and Gson turns the @Expose fields, together with those of HCIServiceRequest, into JSON.
 * Which fields appear depends on the Gson version: date has no @Since and is written under any
 * version, input needs at least 1.07, and every other field needs 1.09. With
 * GsonBuilder.setVersion(1.08), for example, this class contributes only input and date, and the
 * list and all flags are dropped.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_JourneyMatch extends HCIServiceRequest {


    /**
     * Left null until set. Gson omits null fields unless it is built with serializeNulls, so an
     * unset input is absent from the JSON.
     */
    @Expose
    @Since(1.07)
    private String input;

    @Expose
    private String date;

    /**
     * Starts as an empty ArrayList, so getJnyFltrL returns a list the caller can add to directly.
     * setJnyFltrL replaces the reference without copying, and passing null makes the getter return
     * null.
     */
    @Expose
    @Since(1.09)
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    @Since(1.09)
    private String tripId;

    @DefaultValue("false")
    @Expose
    @Since(1.09)
    private boolean onlyRT = false;

    @Expose
    @Since(1.09)
    private String dateB;

    @Expose
    @Since(1.09)
    private String dateE;

    @Expose
    @Since(1.09)
    private String time;

    @Expose
    @Since(1.09)
    private String timeB;

    @Expose
    @Since(1.09)
    private String timeE;

    @Expose
    @Since(1.09)
    private String extId;

    @DefaultValue("false")
    @Expose
    @Since(1.09)
    private boolean useAeqi = false;

    @DefaultValue("false")
    @Expose
    @Since(1.09)
    private boolean onlyTN = false;

    @DefaultValue("false")
    @Expose
    @Since(1.09)
    private boolean onlyCR = false;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public boolean isOnlyRT() {
        return onlyRT;
    }

    public void setOnlyRT(boolean onlyRT) {
        this.onlyRT = onlyRT;
    }

    public String getDateB() {
        return dateB;
    }

    public void setDateB(String dateB) {
        this.dateB = dateB;
    }

    public String getDateE() {
        return dateE;
    }

    public void setDateE(String dateE) {
        this.dateE = dateE;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeB() {
        return timeB;
    }

    public void setTimeB(String timeB) {
        this.timeB = timeB;
    }

    public String getTimeE() {
        return timeE;
    }

    public void setTimeE(String timeE) {
        this.timeE = timeE;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public boolean isUseAeqi() {
        return useAeqi;
    }

    public void setUseAeqi(boolean useAeqi) {
        this.useAeqi = useAeqi;
    }

    public boolean isOnlyTN() {
        return onlyTN;
    }

    public void setOnlyTN(boolean onlyTN) {
        this.onlyTN = onlyTN;
    }

    public boolean isOnlyCR() {
        return onlyCR;
    }

    public void setOnlyCR(boolean onlyCR) {
        this.onlyCR = onlyCR;
    }


}
