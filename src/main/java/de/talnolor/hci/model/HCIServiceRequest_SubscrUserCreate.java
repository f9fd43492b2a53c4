/*
 * Carries the fields of a subscription user-create request as a Gson-mapped bean that extends the
 * base request type. Every field is marked @Expose and @Since(1.09), so a Gson instance that
 * honours those annotations reads and writes them only at version 1.09 or later. The getters and
 * setters just store and return values, with no checks or copying.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIServiceRequest_SubscrUserCreate extends HCIServiceRequest {

    @Expose
    @Since(1.09)
    private String userId;
    @Expose
    @Since(1.09)
    private String language;
    /**
     * The two hysteresis objects and the default channel stay null until set, and Gson by default
     * leaves null fields out of the JSON.
     */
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
