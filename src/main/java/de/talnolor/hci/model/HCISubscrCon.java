package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * All three fields start null. ctxRecon is kept as an opaque string and is never parsed here.
 */
@d(a = 1.09)
public class HCISubscrCon {

    @b
    @d(a = 1.09)
    private String ctxRecon;
    @b
    @d(a = 1.09)
    private HCISubscrDays serviceDays;
    @b
    @d(a = 1.09)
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
