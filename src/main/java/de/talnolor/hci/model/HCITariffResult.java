/*
 * Gson-mapped holder of the fare set list. The setter keeps the list it is given, so null can
 * replace the initial empty list.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Tariff result of a connection: its fare sets (e.g. single tickets, day tickets). fareSetL starts
 * as an empty list.
 */
public class HCITariffResult {

    @Expose
    private List<HCIFareSet> fareSetL = new ArrayList<HCIFareSet>();

    public List<HCIFareSet> getFareSetL() {
        return fareSetL;
    }

    public void setFareSetL(List<HCIFareSet> fareSetL) {
        this.fareSetL = fareSetL;
    }

}
