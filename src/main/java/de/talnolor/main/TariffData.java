/*
 * Read access to ticket prices as a tree addressed by ids. A group index gives a group id, the
 * group's ticket index gives a ticket id, and the ticket's price index gives a price id. The price
 * id then gives the name, amount and currency; an amount of 250 means 2.50.
 */
package de.talnolor.main;

import java.util.Hashtable;

/**
 * Ticket prices of a connection: groups (tariff sets) hold tickets, tickets hold prices. Groups,
 * tickets and prices are addressed by id; amounts are in cents.
 */
public interface TariffData
{
    int getGroupCount();

    int getGroupId(int index);

    /** Attributes of a group, e.g. "SetName" and "Remark". */
    Hashtable<String, String> getGroupAttributes(int groupId);

    int getTicketCount(int groupId);

    int getTicketId(int groupId, int index);

    int getPriceCount(int ticketId);

    int getPriceId(int ticketId, int index);

    /** Attributes of a price, e.g. "Tarifflevel". */
    Hashtable<String, String> getPriceAttributes(int priceId);

    String getPriceName(int priceId);

    int getPriceAmount(int priceId);

    String getPriceCurrency(int priceId);
}
