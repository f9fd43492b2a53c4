package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

/**
 * Holds four whole-number percentages for one stop event. No setter checks that a value lies in
 * 0..100 or that the four are consistent with each other.
 */
@Since(1.08)
public class HCIJourneyStatistics
{

    /**
     * Percentage of time this journey was on time.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.08)
    private int ont = 0;

    /**
     * Percentage of time this journey was with 1-5 minutes delay.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.08)
    private int dly1 = 0;

    /**
     * Percentage of time this journey was with more than 5 minutes delay.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.08)
    private int dly2 = 0;

    /**
     * Percentage of time this journey was cancelled.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.08)
    private int cncl = 0;

    /**
     * @return The ont
     */
    public int getOnt()
    {
        return ont;
    }

    /**
     * @param ont The ont
     */
    public void setOnt(int ont)
    {
        this.ont = ont;
    }

    /**
     * @return The dly1
     */
    public int getDly1()
    {
        return dly1;
    }

    /**
     * @param dly1 The dly1
     */
    public void setDly1(int dly1)
    {
        // Covers delays of 1 to 5 minutes. Anything over 5 minutes belongs in dly2.
        this.dly1 = dly1;
    }

    /**
     * @return The dly2
     */
    public int getDly2()
    {
        return dly2;
    }

    /**
     * @param dly2 The dly2
     */
    public void setDly2(int dly2)
    {
        this.dly2 = dly2;
    }

    /**
     * @return The cncl
     */
    public int getCncl()
    {
        return cncl;
    }

    /**
     * @param cncl The cncl
     */
    public void setCncl(int cncl)
    {
        this.cncl = cncl;
    }

}
