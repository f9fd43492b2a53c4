/*
 * Groups a connection subscription's ctxRecon string, its service days and its hysteresis
 * settings; each is a Gson-mapped field tagged 1.09 that starts null.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCISubscrCon {

    @Expose
    @Since(1.09)
    private String ctxRecon;
    @Expose
    @Since(1.09)
    private HCISubscrDays serviceDays;
    /**
     * Unlike the event lists elsewhere, no instance is created here, so getHysteresis returns null
     * until it is set or parsed.
     */
    @Expose
    @Since(1.09)
    private HCISubscrHysteresisCon hysteresis;

    public String getCtxRecon() {
        return ctxRecon;
    }

    public void setCtxRecon(String ctxRecon) {
        this.ctxRecon = ctxRecon;
    }

    public HCISubscrDays getServiceDays() {
        return serviceDays;
    }

    public void setServiceDays(HCISubscrDays serviceDays) {
        this.serviceDays = serviceDays;
    }

    public HCISubscrHysteresisCon getHysteresis() {
        return hysteresis;
    }

    public void setHysteresis(HCISubscrHysteresisCon hysteresis) {
        this.hysteresis = hysteresis;
    }
}
