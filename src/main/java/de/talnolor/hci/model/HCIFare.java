/*
 * Gson data holder for one fare. getTicketL returns the stored list itself, so adding to it
 * changes this fare. setTicketL replaces the list, null included, after which the empty-list
 * default no longer holds.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One fare of a fare set: its name, which is the price level it is sold for (e.g. "Price level
 * 2"), and its tickets. ticketL starts as an empty list.
 */
public class HCIFare {

    @Expose
    private String name;
    @Expose
    private List<HCITicket> ticketL = new ArrayList<HCITicket>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HCITicket> getTicketL() {
        return ticketL;
    }

    public void setTicketL(List<HCITicket> ticketL) {
        this.ticketL = ticketL;
    }

}
