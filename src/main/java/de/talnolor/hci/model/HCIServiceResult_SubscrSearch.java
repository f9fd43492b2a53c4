/*
 * Result of a subscription search: a status, a user id, and lists of matching connection and RSS
 * subscriptions. All are Gson fields from version 1.09 with direct accessors.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCIServiceResult_SubscrSearch extends HCIServiceResult {

    @Expose @Since(1.09) private HCISubscrResultStatus result;
    @Expose @Since(1.09) private String userId;
    /**
     * Both lists start empty. The getters hand out these same list objects, so adding to a
     * returned list changes this result.
     */
    @Expose @Since(1.09) private List<HCISubscrResultCon> conSubscrL = new ArrayList<>();
    @Expose @Since(1.09) private List<HCISubscrResultRSS> rssSubscrL = new ArrayList<>();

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

    public List<HCISubscrResultCon> getConSubscrL() {
        return conSubscrL;
    }

    public void setConSubscrL(List<HCISubscrResultCon> conSubscrL) {
        this.conSubscrL = conSubscrL;
    }

    public List<HCISubscrResultRSS> getRssSubscrL() {
        return rssSubscrL;
    }

    public void setRssSubscrL(List<HCISubscrResultRSS> rssSubscrL) {
        this.rssSubscrL = rssSubscrL;
    }

}
