/*
 * Wraps one HCILocationInput as an HCIServiceRequest subtype. A null input is left out under
 * Gson's default null handling.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIServiceRequest_LocMatch extends HCIServiceRequest {

    @Expose
    private HCILocationInput input;

    public HCILocationInput getInput() {
        return input;
    }

    public void setInput(HCILocationInput input) {
        this.input = input;
    }

}
