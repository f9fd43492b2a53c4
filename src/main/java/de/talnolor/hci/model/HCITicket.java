package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * A ticket of a fare: its name (e.g. "Adult"), its price in cents and the currency of the price.
 */
public class HCITicket {

    @b
    private String name;
    @b
    private int prc;
    @b
    private String cur;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrc() {
        return prc;
    }

    public void setPrc(int prc) {
        this.prc = prc;
    }

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

}
