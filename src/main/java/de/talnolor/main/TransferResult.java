/*
 * Exposes an HCI tariff result as groups, tickets and prices, keeping only the fare sets and fares
 * that the connection's references point to. The constructor collects the distinct valid fare set
 * indexes once. Every later lookup decodes its numeric id back into list indexes by dividing and
 * taking remainders by 1000. The ids handed out by one getter are the input of the next, so a
 * caller walks from getGroupId to getTicketId to getPriceId and then reads the price fields.
 */
package de.talnolor.main;

import de.talnolor.hci.model.HCIFare;
import de.talnolor.hci.model.HCIFareSet;
import de.talnolor.hci.model.HCITariffRef;
import de.talnolor.hci.model.HCITariffResult;
import de.talnolor.hci.model.HCITicket;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The tariff data of an HCI connection: its tariff result and the connection's references into
 * it. The groups are the referenced fare sets, in the order of the references; the tickets of a
 * group are its referenced fares, and the prices of a ticket are the fare's HCI tickets. Ids: a
 * group is its fare set index s, a ticket s * 1000 + fare index, a price ticket id * 1000 +
 * HCI ticket index.
 */
public class TransferResult implements TariffData
{
    private HCITariffResult result;
    private List<HCITariffRef> references;
    /**
     * Distinct fare set indexes, in the order each is first referenced.
     */
    private Vector<Integer> groups = new Vector<Integer>();

    public TransferResult(HCITariffResult result, List<HCITariffRef> references)
    {
        this.result = result;
        this.references = references;
        for (HCITariffRef ref : references)
        {
            // Indexes outside the fare set list are skipped, and so are repeats. References to
            // sets 2, 0, 2 and 7 in a result with three fare sets give the groups [2, 0].
            if (ref.getFareSetX() >= 0 && ref.getFareSetX() < result.getFareSetL().size() && !groups.contains(ref.getFareSetX()))
                groups.addElement(ref.getFareSetX());
        }
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public int getGroupId(int index)
    {
        return groups.elementAt(index);
    }

    /** "SetName" is the fare set's name and "Remark" its description, each when given. */
    @Override
    public Hashtable<String, String> getGroupAttributes(int groupId)
    {
        // The group id is the fare set index itself, so it must come from getGroupId to be in
        // range.
        HCIFareSet set = result.getFareSetL().get(groupId);
        Hashtable<String, String> attributes = new Hashtable<String, String>();
        if (set.getName() != null)
            attributes.put("SetName", set.getName());
        if (set.getDesc() != null)
            attributes.put("Remark", set.getDesc());
        return attributes;
    }

    @Override
    public int getTicketCount(int groupId)
    {
        return fares(groupId).size();
    }

    @Override
    public int getTicketId(int groupId, int index)
    {
        // Group 2 with fare index 5 gives ticket id 2005.
        return groupId * 1000 + fares(groupId).elementAt(index);
    }

    @Override
    public int getPriceCount(int ticketId)
    {
        return fare(ticketId).getTicketL().size();
    }

    @Override
    public int getPriceId(int ticketId, int index)
    {
        // Ticket 2005 with price index 3 gives price id 2005003. A price id is not checked against
        // the fare's ticket list until it is used.
        return ticketId * 1000 + index;
    }

    /** "Tarifflevel" is the name of the fare the price belongs to. */
    @Override
    public Hashtable<String, String> getPriceAttributes(int priceId)
    {
        Hashtable<String, String> attributes = new Hashtable<String, String>();
        // Dropping the last three digits of the price id recovers the ticket id, for example
        // 2005003 becomes 2005.
        String level = fare(priceId / 1000).getName();
        if (level != null)
            attributes.put("Tarifflevel", level);
        return attributes;
    }

    @Override
    public String getPriceName(int priceId)
    {
        return ticket(priceId).getName();
    }

    @Override
    public int getPriceAmount(int priceId)
    {
        return ticket(priceId).getPrc();
    }

    @Override
    public String getPriceCurrency(int priceId)
    {
        return ticket(priceId).getCur();
    }

    /** The fare indexes the references give for a fare set, valid ones only. */
    private Vector<Integer> fares(int groupId)
    {
        Vector<Integer> fares = new Vector<Integer>();
        for (HCITariffRef ref : references)
        {
            // Only references to this set count, and only when their fare index lies within that
            // set's fare list. There is one entry for each such reference.
            if (ref.getFareSetX() == groupId && ref.getFareX() >= 0 && ref.getFareX() < result.getFareSetL().get(groupId).getFareL().size())
                fares.addElement(ref.getFareX());
        }
        return fares;
    }

    private HCIFare fare(int ticketId)
    {
        // 2005 decodes to fare set 2 and fare 5. The scheme holds only while fare indexes stay
        // below 1000.
        return result.getFareSetL().get(ticketId / 1000).getFareL().get(ticketId % 1000);
    }

    private HCITicket ticket(int priceId)
    {
        // 2005003 decodes to fare 2005 and HCI ticket 3.
        return fare(priceId / 1000).getTicketL().get(priceId % 1000);
    }
}
