package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIJourneyRemark
{

    /**
     * Index which refers to the remark list.
     */
    @DefaultValue("-1")
    @Expose
    private int remX = -1;

    /**
     * Index refers to the stopLocL array. This value is called fLocX because it
     * points to first location for which the text message is relevant to the
     * journey stops array and treats them as one dimension. The value -1 indicates
     * that the message is of general nature. fLocX 0 means the first stop
     * (GO_FIRSTSTOP) and the maximal index is N+1 (GO_LASTSTOP), so there are
     * internally N+2 entries in the journey stops array.
     */
    @DefaultValue("-1")
    @Expose
    private int fLocX = -1;

    /**
     * The index of the last stop related to this specific remark going from fLocX
     * to tLocX.
     */
    @DefaultValue("-1")
    @Expose
    private int tLocX = -1;

    /**
     * The index of the interval to start in front of locX. Values must be between 0
     * and Journey.Origin.nSeg - 1 and ignored if fLocX = -1.
     */
    @DefaultValue("0")
    @Expose
    private int fIdx = 0;

    /**
     * The index of the interval to stop after tLocX. Values must be between 0 and
     * Journey.Origin.nSeg - 1 and ignored if fLocX = -1.
     */
    @DefaultValue("0")
    @Expose
    private int tIdx = 0;

    /**
     * @return The remX
     */
    public int getRemX()
    {
        return remX;
    }

    /**
     * @param remX The remX
     */
    public void setRemX(int remX)
    {
        this.remX = remX;
    }

    /**
     * @return The fLocX
     */
    public int getFLocX()
    {
        return fLocX;
    }

    /**
     * @param fLocX The fLocX
     */
    public void setFLocX(int fLocX)
    {
        // With N intermediate stops, valid values run 0 to N+1, so N=3 gives 0..4, five entries.
        // -1 marks a general remark. None of this is checked here.
        this.fLocX = fLocX;
    }

    /**
     * @return The tLocX
     */
    public int getTLocX()
    {
        return tLocX;
    }

    /**
     * @param tLocX The tLocX
     */
    public void setTLocX(int tLocX)
    {
        // The remark spans fLocX to tLocX. Neither setter checks that the two are in order.
        this.tLocX = tLocX;
    }

    /**
     * @return The fIdx
     */
    public int getFIdx()
    {
        return fIdx;
    }

    /**
     * @param fIdx The fIdx
     */
    public void setFIdx(int fIdx)
    {
        // Ignored while fLocX is -1, so a leftover value then has no effect. Otherwise it must
        // stay below nSeg.
        this.fIdx = fIdx;
    }

    /**
     * @return The tIdx
     */
    public int getTIdx()
    {
        return tIdx;
    }

    /**
     * @param tIdx The tIdx
     */
    public void setTIdx(int tIdx)
    {
        this.tIdx = tIdx;
    }

}
