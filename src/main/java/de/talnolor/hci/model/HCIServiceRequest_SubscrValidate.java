/*
 * Holds the user id and subscription id for a subscription validate request, mapped by Gson.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIServiceRequest_SubscrValidate extends HCIServiceRequest {

    @Expose
    @Since(1.09)
    private String userId;
    /**
     * Gson compares versions as doubles, so 1.1 comes after 1.09. At version 1.09 only userId is
     * written, while at 1.1 both fields are written, and subscrId stays 0 if it was never set.
     */
    @Expose
    @Since(1.1)
    private int subscrId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSubscrId() {
        return subscrId;
    }

    public void setSubscrId(int subscrId) {
        this.subscrId = subscrId;
    }
}
