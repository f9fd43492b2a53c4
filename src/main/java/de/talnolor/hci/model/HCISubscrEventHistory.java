/*
 * Collects a subscription's RT and HIM events in two lists, both starting empty and mapped by Gson
 * from version 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCISubscrEventHistory {

    /**
     * Getters return these same list objects, so adding to a returned list changes this history.
     */
    @Expose
    @Since(1.09)
    private List<HCISubscrEventRT> rtEvents = new ArrayList<>();
    @Expose
    @Since(1.09)
    private List<HCISubscrEventHIM> himEvents = new ArrayList<>();

    public List<HCISubscrEventRT> getRtEvents() {
        return rtEvents;
    }

    public void setRtEvents(List<HCISubscrEventRT> rtEvents) {
        this.rtEvents = rtEvents;
    }

    public List<HCISubscrEventHIM> getHimEvents() {
        return himEvents;
    }

    public void setHimEvents(List<HCISubscrEventHIM> himEvents) {
        this.himEvents = himEvents;
    }
}
