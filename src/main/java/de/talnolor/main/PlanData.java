/*
 * Wraps saved plan bytes as a ResultData so they can be handled like a fresh reply. Every getter
 * except getData returns a fixed value. The array is kept and returned exactly as passed.
 */
package de.talnolor.main;

import java.util.Hashtable;

/**
 * A stored search answer: the raw bytes of a plan as they were saved. It carries no session and
 * reports success.
 */
public class PlanData implements ResultData
{
    private byte[] data;

    public PlanData(byte[] data)
    {
        this.data = data;
    }

    @Override
    public byte[] getData()
    {
        return data;
    }

    /** 30 is success. */
    @Override
    public int getDirectRequestErrorCode()
    {
        return 30;
    }

    @Override
    public int getDirectRequestTalnolorError()
    {
        return 0;
    }

    /** "---" means no load balance value. */
    @Override
    public String getDirectRequestLoadBalance()
    {
        return "---";
    }

    @Override
    public String getDirectRequestSessionIdent()
    {
        return null;
    }

    @Override
    public int getDirectRequestSessionSeqNr()
    {
        return 0;
    }

    @Override
    public Hashtable getGeneralNamedValues()
    {
        // Stored data carries no named values, so callers get null here rather than an empty
        // table.
        return null;
    }
}
