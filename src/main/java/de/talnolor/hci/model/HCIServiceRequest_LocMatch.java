package de.talnolor.hci.model;

import de.talnolor.a.a.b;

public class HCIServiceRequest_LocMatch extends HCIServiceRequest {

    /**
     * No default; stays null until setInput is called.
     */
    @b
    private HCILocationInput input;

    public HCILocationInput getInput() {
        return input;
    }

    public void setInput(HCILocationInput input) {
        this.input = input;
    }

}
