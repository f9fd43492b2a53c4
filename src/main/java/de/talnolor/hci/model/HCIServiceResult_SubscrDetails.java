/*
 * Gathers the details of one subscription as returned by the service: result status, user and
 * subscription ids, state, channels, language and optional connection, RSS and event-history
 * parts. Every field is marked 1.09 and is plain Gson-mapped state with pass-through accessors.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCIServiceResult_SubscrDetails extends HCIServiceResult {

    @Expose @Since(1.09) private HCISubscrResultStatus result;
    @Expose @Since(1.09) private String userId;
    @Expose @Since(1.09) private String subscrId;
    @DefaultValue("INVALID") @Expose @Since(1.09) private HCISubscrStatus status = HCISubscrStatus.INVALID;
    /**
     * Begins empty so callers can iterate without a null check when no channels arrive.
     */
    @Expose @Since(1.09) private List<HCISubscrChannel> channels = new ArrayList<>();
    @Expose @Since(1.09) private String language;
    /**
     * This field and the two below have no initial value and stay null when the response leaves
     * them out, so check them before use.
     */
    @Expose @Since(1.09) private HCISubscrCon conSubscr;
    @Expose @Since(1.09) private HCISubscrRSS rssSubscr;
    @Expose @Since(1.09) private HCISubscrEventHistory eventHistory;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubscrId() {
        return subscrId;
    }

    public void setSubscrId(String subscrId) {
        this.subscrId = subscrId;
    }

    public HCISubscrStatus getStatus() {
        return status;
    }

    public void setStatus(HCISubscrStatus status) {
        this.status = status;
    }

    public List<HCISubscrChannel> getChannels() {
        return channels;
    }

    /**
     * Stores the reference unchecked; a null argument replaces the empty default with null.
     */
    public void setChannels(List<HCISubscrChannel> channels) {
        this.channels = channels;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public HCISubscrCon getConSubscr() {
        return conSubscr;
    }

    public void setConSubscr(HCISubscrCon conSubscr) {
        this.conSubscr = conSubscr;
    }

    public HCISubscrRSS getRssSubscr() {
        return rssSubscr;
    }

    public void setRssSubscr(HCISubscrRSS rssSubscr) {
        this.rssSubscr = rssSubscr;
    }

    public HCISubscrEventHistory getEventHistory() {
        return eventHistory;
    }

    public void setEventHistory(HCISubscrEventHistory eventHistory) {
        this.eventHistory = eventHistory;
    }

}
