/*
 * Carries the fields of a subscription user-update request as a Gson-mapped bean with the same
 * five fields, annotations and accessors as the create request. Both classes therefore serialize
 * to the same JSON keys, and only the Java type differs.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

/**
 * Gson drops the whole type below version 1.09, and above that each field is written only when it
 * is non-null.
 */
@Since(1.09)
public class HCIServiceRequest_SubscrUserUpdate extends HCIServiceRequest {

    @Expose
    @Since(1.09)
    private String userId;
    @Expose
    @Since(1.09)
    private String language;
    @Expose
    @Since(1.09)
    private HCISubscrHysteresisCon globalHysteresis;
    @Expose
    @Since(1.09)
    private HCISubscrHysteresisHIM himHysteresis;
    @Expose
    @Since(1.09)
    private HCISubscrChannel defaultChannel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public HCISubscrHysteresisCon getGlobalHysteresis() {
        return globalHysteresis;
    }

    public void setGlobalHysteresis(HCISubscrHysteresisCon globalHysteresis) {
        this.globalHysteresis = globalHysteresis;
    }

    public HCISubscrHysteresisHIM getHimHysteresis() {
        return himHysteresis;
    }

    public void setHimHysteresis(HCISubscrHysteresisHIM himHysteresis) {
        this.himHysteresis = himHysteresis;
    }

    public HCISubscrChannel getDefaultChannel() {
        return defaultChannel;
    }

    public void setDefaultChannel(HCISubscrChannel defaultChannel) {
        this.defaultChannel = defaultChannel;
    }
}
