/*
 * Gson-mapped holder of two indexes. They are kept as ints with -1 for none, because 0 would be a
 * valid first index.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Reference of a connection into its tariff result: a fare set and one of its fares, by index.
 * Both start at -1 (none).
 */
public class HCITariffRef {

    @DefaultValue("-1")
    @Expose
    private int fareSetX = -1;
    @DefaultValue("-1")
    @Expose
    private int fareX = -1;

    public int getFareSetX() {
        return fareSetX;
    }

    public void setFareSetX(int fareSetX) {
        this.fareSetX = fareSetX;
    }

    public int getFareX() {
        return fareX;
    }

    public void setFareX(int fareX) {
        this.fareX = fareX;
    }

}
