/*
 * Gson-mapped wrapper around one location; by Gson's default a null loc is left out when written.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A via of a trip search, wrapping its location. loc is null until set.
 */
public class HCIViaLocation {

    @Expose
    private HCILocation loc;

    public HCILocation getLoc() {
        return loc;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

}
