/*
 * Gson-mapped value holder with plain getters and setters. prc is an int, so an absent price reads
 * as 0, while name and cur stay null until set.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A ticket of a fare: its name (e.g. "Adult"), its price in cents and the currency of the price.
 */
public class HCITicket {

    @Expose
    private String name;
    @Expose
    private int prc;
    @Expose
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
