package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;

/**
 * Reference of a connection into its tariff result: a fare set and one of its fares, by index.
 * Both start at -1 (none).
 */
public class HCITariffRef {

    @a(a = "-1")
    @b
    private int fareSetX = -1;
    @a(a = "-1")
    @b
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
