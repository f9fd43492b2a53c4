package de.talnolor.main;

import de.talnolor.hci.model.HCITariffRef;
import de.talnolor.hci.model.HCITariffResult;

import java.util.Hashtable;
import java.util.List;

/**
 * The tariff data of an HCI connection: its tariff result and the connection's references into
 * it.
 */
public class TransferResult implements TariffData
{
    private HCITariffResult result;
    private List<HCITariffRef> references;

    public TransferResult(HCITariffResult result, List<HCITariffRef> references)
    {
        this.result = result;
        this.references = references;
    }

    @Override
    public int getGroupCount()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int getGroupId(int index)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public Hashtable<String, String> getGroupAttributes(int groupId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int getTicketCount(int groupId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int getTicketId(int groupId, int index)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int getPriceCount(int ticketId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int getPriceId(int ticketId, int index)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public Hashtable<String, String> getPriceAttributes(int priceId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public String getPriceName(int priceId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public int getPriceAmount(int priceId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    @Override
    public String getPriceCurrency(int priceId)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
