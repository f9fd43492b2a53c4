/*
 * Gson data holder that pairs a location with its anti-via status; with @Since(1.09), a Gson
 * instance set to an older version skips the class and both fields.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIAntiViaLocation {

    @Expose
    @Since(1.09)
    private HCILocation loc;
    @Expose
    @Since(1.09)
    private HCIAntiViaStatus stat;

    public HCILocation getLoc() {
        return loc;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    public HCIAntiViaStatus getStat() {
        return stat;
    }

    public void setStat(HCIAntiViaStatus stat) {
        this.stat = stat;
    }

}
