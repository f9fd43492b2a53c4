/*
 * Gson data holder for a fare set; name and desc start null. getFareL returns the stored list
 * itself, so adding a fare to it changes this set. setFareL can replace the list, even with null,
 * after which the empty-list default no longer holds.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of fares of a tariff result, with its name and a description (e.g. the validity of its
 * tickets). fareL starts as an empty list.
 */
public class HCIFareSet {

    @Expose
    private String name;
    @Expose
    private String desc;
    @Expose
    private List<HCIFare> fareL = new ArrayList<HCIFare>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<HCIFare> getFareL() {
        return fareL;
    }

    public void setFareL(List<HCIFare> fareL) {
        this.fareL = fareL;
    }

}
