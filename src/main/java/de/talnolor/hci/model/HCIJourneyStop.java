package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

/**
 * Describes a single stop point on a journey.
 */
public class HCIJourneyStop
{

    /**
     * The index of the corresponding JourneyLocation value on the journey.
     */
    @DefaultValue("-1")
    @Expose
    private int locX = -1;

    /**
     * The sequential index of this stop on the stop list.
     */
    @DefaultValue("0")
    @Expose
    private int idx = 0;

    /**
     * Refers to the prodL array and makes the link to the product information for
     * the arrival into that stop. If not set by the server it is the product of
     * the whole journey.
     */
    @DefaultValue("-1")
    @Expose
    private int aProdX = -1;

    /**
     * The scheduled platform name.
     */
    @Expose
    private String aPlatfS;

    /**
     * The real-time platform name. May be set by statistic or even manual without
     * prior information exists.
     */
    @Expose
    private String aPlatfR;

    /**
     * This flag indicates if no platform on this position is scheduled. If isAdd
     * flag is true then this also indicates that no platform change is expected
     * irrespective of the platform change handicap.
     */
    @DefaultValue("true")
    @Expose
    private boolean aOutS = true;

    /**
     * This flag indicates if no platform on this position is expected.
     */
    @DefaultValue("true")
    @Expose
    private boolean aOutR = true;

    /**
     * This flag indicates if the scheduled platform on this position is cancelled.
     */
    @DefaultValue("false")
    @Expose
    private boolean aCaS = false;

    /**
     * The scheduled arrival time in YYMMDDHHMMSS format.
     */
    @Expose
    private String aTimeS;

    /**
     * The real-time arrival time in YYMMDDHHMMSS format.
     */
    @Expose
    private String aTimeR;

    /**
     * Contains information about how the real-time data was produced. Only defined
     * attributes are transmitted.
     */
    @Expose
    @Since(1.09)
    private HCIJourneyProgType aProgType;

    /**
     * Training statistics of this stop. What share of time are they on time, how
     * often are they delayed etc.
     */
    @Expose
    @Since(1.08)
    private HCIJourneyStatistics aStat;

    /**
     * Refers to the prodL array and makes the link to the product information for
     * the departure from that stop. If not set by the server it is the product of the
     * whole journey.
     */
    @DefaultValue("-1")
    @Expose
    private int dProdX = -1;

    /**
     * The scheduled platform name or the same as for aPlatfS if the index of the
     * aProdX and dProdX value differs.
     */
    @Expose
    private String dPlatfS;

    /**
     * The real-time platform name or the same as for aPlatfR if the index of the
     * aProdX and dProdX value differs.
     */
    @Expose
    private String dPlatfR;

    /**
     * This flag indicates if no platform on this position is scheduled. If isAdd
     * flag is true then this also indicates that no platform change is expected
     * irrespective of the platform change handicap.
     */
    @DefaultValue("true")
    @Expose
    private boolean dInS = true;

    /**
     * This flag indicates if no platform on this position is expected.
     */
    @DefaultValue("true")
    @Expose
    private boolean dInR = true;

    /**
     * This flag indicates if the scheduled platform on this position is cancelled.
     */
    @DefaultValue("false")
    @Expose
    private boolean dCaS = false;

    /**
     * The scheduled departure time in YYMMDDHHMMSS format.
     */
    @Expose
    private String dTimeS;

    /**
     * The real-time departure time in YYMMDDHHMMSS format.
     */
    @Expose
    private String dTimeR;

    /**
     * Contains information about how the real-time data was produced.
     */
    @Expose
    @Since(1.09)
    private HCIJourneyProgType dProgType;

    /**
     * Training statistics of this stop. What share of time are they on time, how
     * often are they delayed etc.
     */
    @Expose
    @Since(1.08)
    private HCIJourneyStatistics dStat;

    /**
     * This flag indicates that the transport does not stop at this stop for
     * passengers. For example, it may only unload or load luggage or it regularly
     * appears in the timetable but stops only on demand. Usually isAdd is true if
     * no regular arrival and departure times are defined.
     */
    @DefaultValue("false")
    @Expose
    private boolean isAdd = false;

    /**
     * To alter the presentation of cancelled stops. Only required for special
     * considerations because the stop is missing in the stopL list too.
     */
    @DefaultValue("false")
    @Expose
    private boolean isCncl = false;

    /**
     * This flag indicated if the stop will be replaced by another one.
     */
    @DefaultValue("false")
    @Expose
    @Since(1.08)
    private boolean isImp = false;

    /**
     * @return The locX
     */
    public int getLocX()
    {
        return locX;
    }

    /**
     * @param locX The locX
     */
    public void setLocX(int locX)
    {
        // The initial -1 is no valid location index. The setter checks no range.
        this.locX = locX;
    }

    /**
     * @return The idx
     */
    public int getIdx()
    {
        return idx;
    }

    /**
     * @param idx The idx
     */
    public void setIdx(int idx)
    {
        // The initial 0 equals the first position, so an unset idx cannot be told apart from the
        // first stop.
        this.idx = idx;
    }

    /**
     * @return The aProdX
     */
    public int getAProdX()
    {
        return aProdX;
    }

    /**
     * @param aProdX The aProdX
     */
    public void setAProdX(int aProdX)
    {
        // The initial -1 stands for "not set by the server". Per the field comment the
        // journey-level prodX then applies.
        this.aProdX = aProdX;
    }

    /**
     * @return The aPlatfS
     */
    public String getAPlatfS()
    {
        return aPlatfS;
    }

    /**
     * @param aPlatfS The aPlatfS
     */
    public void setAPlatfS(String aPlatfS)
    {
        // Setting a name leaves aOutS untouched. That flag starts true and must be cleared
        // separately when a scheduled platform exists.
        this.aPlatfS = aPlatfS;
    }

    /**
     * @return The aPlatfR
     */
    public String getAPlatfR()
    {
        return aPlatfR;
    }

    /**
     * @param aPlatfR The aPlatfR
     */
    public void setAPlatfR(String aPlatfR)
    {
        // Setting a name leaves aOutR untouched. That flag starts true and must be cleared
        // separately.
        this.aPlatfR = aPlatfR;
    }

    /**
     * @return The aOutS
     */
    public boolean isAOutS()
    {
        return aOutS;
    }

    /**
     * @param aOutS The aOutS
     */
    public void setAOutS(boolean aOutS)
    {
        this.aOutS = aOutS;
    }

    /**
     * @return The aOutR
     */
    public boolean isAOutR()
    {
        return aOutR;
    }

    /**
     * @param aOutR The aOutR
     */
    public void setAOutR(boolean aOutR)
    {
        this.aOutR = aOutR;
    }

    /**
     * @return The aCaS
     */
    public boolean isACaS()
    {
        return aCaS;
    }

    /**
     * @param aCaS The aCaS
     */
    public void setACaS(boolean aCaS)
    {
        this.aCaS = aCaS;
    }

    /**
     * @return The aTimeS
     */
    public String getATimeS()
    {
        return aTimeS;
    }

    /**
     * @param aTimeS The aTimeS
     */
    public void setATimeS(String aTimeS)
    {
        // Twelve digits, two each for year, month, day, hour, minute and second. Stored as text
        // and not parsed or validated here.
        this.aTimeS = aTimeS;
    }

    /**
     * @return The aTimeR
     */
    public String getATimeR()
    {
        return aTimeR;
    }

    /**
     * @param aTimeR The aTimeR
     */
    public void setATimeR(String aTimeR)
    {
        // Null until set. Kept apart from aTimeS so scheduled and real-time values both remain
        // available.
        this.aTimeR = aTimeR;
    }

    /**
     * @return The aProgType
     */
    public HCIJourneyProgType getAProgType()
    {
        return aProgType;
    }

    /**
     * @param aProgType The aProgType
     */
    public void setAProgType(HCIJourneyProgType aProgType)
    {
        // Null until set. Per the field comment only defined attributes are transmitted, so
        // absence is normal.
        this.aProgType = aProgType;
    }

    /**
     * @return The aStat
     */
    public HCIJourneyStatistics getAStat()
    {
        return aStat;
    }

    /**
     * @param aStat The aStat
     */
    public void setAStat(HCIJourneyStatistics aStat)
    {
        // Null until set. Arrival and departure keep separate statistics objects.
        this.aStat = aStat;
    }

    /**
     * @return The dProdX
     */
    public int getDProdX()
    {
        return dProdX;
    }

    /**
     * @param dProdX The dProdX
     */
    public void setDProdX(int dProdX)
    {
        // Same -1 rule as aProdX. When it differs from aProdX, the departure platform fields may
        // repeat the arrival ones.
        this.dProdX = dProdX;
    }

    /**
     * @return The dPlatfS
     */
    public String getDPlatfS()
    {
        return dPlatfS;
    }

    /**
     * @param dPlatfS The dPlatfS
     */
    public void setDPlatfS(String dPlatfS)
    {
        // No copying from aPlatfS happens here. Callers must set each platform field themselves.
        this.dPlatfS = dPlatfS;
    }

    /**
     * @return The dPlatfR
     */
    public String getDPlatfR()
    {
        return dPlatfR;
    }

    /**
     * @param dPlatfR The dPlatfR
     */
    public void setDPlatfR(String dPlatfR)
    {
        this.dPlatfR = dPlatfR;
    }

    /**
     * @return The dInS
     */
    public boolean isDInS()
    {
        return dInS;
    }

    /**
     * @param dInS The dInS
     */
    public void setDInS(boolean dInS)
    {
        // Starts true and is not cleared by setting dPlatfS.
        this.dInS = dInS;
    }

    /**
     * @return The dInR
     */
    public boolean isDInR()
    {
        return dInR;
    }

    /**
     * @param dInR The dInR
     */
    public void setDInR(boolean dInR)
    {
        // Starts true and is not cleared by setting dPlatfR.
        this.dInR = dInR;
    }

    /**
     * @return The dCaS
     */
    public boolean isDCaS()
    {
        // Independent of aCaS. Cancelling the arrival platform does not cancel the departure
        // platform.
        return dCaS;
    }

    /**
     * @param dCaS The dCaS
     */
    public void setDCaS(boolean dCaS)
    {
        this.dCaS = dCaS;
    }

    /**
     * @return The dTimeS
     */
    public String getDTimeS()
    {
        return dTimeS;
    }

    /**
     * @param dTimeS The dTimeS
     */
    public void setDTimeS(String dTimeS)
    {
        this.dTimeS = dTimeS;
    }

    /**
     * @return The dTimeR
     */
    public String getDTimeR()
    {
        return dTimeR;
    }

    /**
     * @param dTimeR The dTimeR
     */
    public void setDTimeR(String dTimeR)
    {
        // Null until set. It is stored separately from dTimeS.
        this.dTimeR = dTimeR;
    }

    /**
     * @return The dProgType
     */
    public HCIJourneyProgType getDProgType()
    {
        return dProgType;
    }

    /**
     * @param dProgType The dProgType
     */
    public void setDProgType(HCIJourneyProgType dProgType)
    {
        this.dProgType = dProgType;
    }

    /**
     * @return The dStat
     */
    public HCIJourneyStatistics getDStat()
    {
        return dStat;
    }

    /**
     * @param dStat The dStat
     */
    public void setDStat(HCIJourneyStatistics dStat)
    {
        this.dStat = dStat;
    }

    /**
     * @return The isAdd
     */
    public boolean isIsAdd()
    {
        return isAdd;
    }

    /**
     * @param isAdd The isAdd
     */
    public void setIsAdd(boolean isAdd)
    {
        // Nothing here ties this flag to the times being null, even though the field comment links
        // the two.
        this.isAdd = isAdd;
    }

    /**
     * @return The isCncl
     */
    public boolean isIsCncl()
    {
        return isCncl;
    }

    /**
     * @param isCncl The isCncl
     */
    public void setIsCncl(boolean isCncl)
    {
        // Independent of HCIJourney isCncl. A cancelled stop does not mark the whole journey
        // cancelled.
        this.isCncl = isCncl;
    }

    /**
     * @return The isImp
     */
    public boolean isIsImp()
    {
        return isImp;
    }

    /**
     * @param isImp The isImp
     */
    public void setIsImp(boolean isImp)
    {
        // Starts false. It is stored alone and no other field is changed with it.
        this.isImp = isImp;
    }

}
