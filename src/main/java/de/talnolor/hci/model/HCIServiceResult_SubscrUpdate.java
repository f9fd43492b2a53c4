/*
 * Result of updating a subscription: a status and the subscription id, both Gson-mapped from
 * version 1.09 through plain accessors.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIServiceResult_SubscrUpdate extends HCIServiceResult {

    /**
     * Neither field has a default, so both are null until set or filled from JSON.
     */
    @Expose @Since(1.09) private HCISubscrResultStatus result;
    @Expose @Since(1.09) private String subscrId;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

    public String getSubscrId() {
        return subscrId;
    }

    public void setSubscrId(String subscrId) {
        this.subscrId = subscrId;
    }

}
