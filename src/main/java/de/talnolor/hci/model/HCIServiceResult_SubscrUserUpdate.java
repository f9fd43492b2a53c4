/*
 * Result of updating a subscription user. It has a single status that Gson handles from version
 * 1.09, and the status stays null if omitted.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIServiceResult_SubscrUserUpdate extends HCIServiceResult {

    @Expose @Since(1.09) private HCISubscrResultStatus result;

    public HCISubscrResultStatus getResult() {
        return result;
    }

    public void setResult(HCISubscrResultStatus result) {
        this.result = result;
    }

}
