/*
 * Holds only a notification status, mapped by Gson from version 1.1. Unlike the 1.09 subscription
 * results, it extends no HCIServiceResult type.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.1)
public class HCIServiceResult_SubscrNotification {

    @Expose @Since(1.1) private HCISubscrResultStatus result;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

}
