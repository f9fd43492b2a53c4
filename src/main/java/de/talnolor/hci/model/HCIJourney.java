package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes a TALNOLOR core interface journey. This journey can describe for example any kind of train.
 */
public class HCIJourney
{

    /**
     * Identifier of the journey service day context from which all detailed context
     * recovery information can be looked up.
     */
    @Expose
    private String jid;

    /**
     * Date of the journey.
     */
    @Expose
    private String date;

    /**
     * Reference to prodL array and identifies the product set of this journey.
     */
    @DefaultValue("-1")
    @Expose
    private int prodX = -1;

    /**
     * Descriptive direction text.
     */
    @Expose
    private String dirTxt;

    /**
     * Flag denoting the direction of the journey by an arbitrary ID.
     */
    @Expose
    @Since(1.08)
    private String dirFlg;

    /**
     * Indicates the geographic direction 0-360 (N-O-S-W) of travel.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.07)
    private int dirGeo = 0;

    /**
     * The status of the journey, for example the journey may be canceld.
     */

    @DefaultValue("P")
    @Expose
    private HCIJourneyStatus status = HCIJourneyStatus.P;

    /**
     * Flag indicating if journey is cancelled.
     */

    @DefaultValue("false")
    @Expose
    private boolean isCncl = false;

    /**
     * Flag indicating if journey is redirected.
     */

    @DefaultValue("false")
    @Expose
    private boolean isRedir = false;

    /**
     * Flag indicating if the journey is currently reachable.
     */

    @DefaultValue("false")
    @Expose
    private boolean isRchbl = false;

    /**
     * Flag indicating if the vehicle is currently waiting.
     */

    @DefaultValue("false")
    @Expose
    private boolean isWait = false;

    /**
     * The first and last stop.
     */
    @Expose
    private HCIJourneyStop stbStop;

    /**
     * List of intermediate stops.
     */
    @Expose
    private List<HCIJourneyStop> stopL = new ArrayList<HCIJourneyStop>();

    /**
     * List of service days.
     */
    @Expose
    private List<HCIServiceDays> sDaysL = new ArrayList<HCIServiceDays>();

    /**
     * List of journey specific remarks.
     */
    @Expose
    private List<HCIJourneyRemark> remL = new ArrayList<HCIJourneyRemark>();

    /**
     * List of journey specific text messages.
     */
    @Expose
    private List<HCIJourneyHimMsg> himL = new ArrayList<HCIJourneyHimMsg>();

    /**
     * The journeys polyline.
     */
    @Expose
    private HCIPolyline poly;

    /**
     * The current processing state.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.07)
    private int proc = 0;

    /**
     * The current processing state based on real-time information.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.09)
    private int procRT = 0;

    /**
     * The total route length in meters.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.07)
    private int dist = 0;

    /**
     * The current geographic position on the journey.
     */
    @Expose
    @Since(1.07)
    private HCICoord pos;

    /**
     * Structure which contains journey animation data.
     */
    @Expose
    @Since(1.07)
    private HCIJourneyPath ani;

    /**
     * Index of last valid visited stop.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.09)
    private int lStop = 0;

    /**
     * Index of last valid visited stop based on real-time information.
     */
    @DefaultValue("0")
    @Expose
    @Since(1.09)
    private int lStopRT = 0;

    /**
     * The timestamp of the last vehicle position ping.
     */
    @Expose
    private String lPosReport;

    /**
     * Main frequency element which is a collection of all journeys for the Fahrplan
     * Frequency attribute of TALNOLOR.
     */
    @Expose
    private HCIJourneyFreq freq;

    /**
     * In case the requested journey is part of a frequency
     * this will contain the real-time frequency data.
     */
    @Expose
    private HCIJourneyFreq freqRT;

    /**
     * Starts null and is only stored and returned here. No member of this class reads it or
     * derives it from jid.
     */
    @Expose
    private String ctxRecon;

    /**
     * Starts at 0. Nothing here gives the value a meaning or a range.
     */
    @Expose
    @Since(1.10)
    private int mmr = 0;

    /**
     * @return The jid
     */
    public String getJid()
    {
        return jid;
    }

    /**
     * @param jid The JID
     */
    public void setJid(String jid)
    {
        this.jid = jid;
    }

    /**
     * @return The date
     */
    public String getDate()
    {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * @return The prodX
     */
    public int getProdX()
    {
        return prodX;
    }

    /**
     * @param prodX The prodX
     */
    public void setProdX(int prodX)
    {
        // The initial -1 lies outside every prodL index. The setter checks no range, so any value
        // of 0 or more must stay within the product list it refers to.
        this.prodX = prodX;
    }

    /**
     * @return The dirTxt
     */
    public String getDirTxt()
    {
        return dirTxt;
    }

    /**
     * @param dirTxt The dirTxt
     */
    public void setDirTxt(String dirTxt)
    {
        this.dirTxt = dirTxt;
    }

    /**
     * @return The dirFlg
     */
    public String getDirFlg()
    {
        return dirFlg;
    }

    /**
     * @param dirFlg The dirFlg
     */
    public void setDirFlg(String dirFlg)
    {
        this.dirFlg = dirFlg;
    }

    /**
     * @return The dirGeo
     */
    public int getDirGeo()
    {
        return dirGeo;
    }

    /**
     * @param dirGeo The dirGeo
     */
    public void setDirGeo(int dirGeo)
    {
        // Not clamped or wrapped. Values outside 0-360 are stored as given, so readers must
        // tolerate them.
        this.dirGeo = dirGeo;
    }

    /**
     * @return The status
     */
    public HCIJourneyStatus getStatus()
    {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(HCIJourneyStatus status)
    {
        // Null is accepted and replaces the initial P. The boolean flags below are not derived
        // from this value and are not updated when it changes.
        this.status = status;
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
        // Independent of status and of the isCncl flag on any HCIJourneyStop. Setting one never
        // changes the others.
        this.isCncl = isCncl;
    }

    /**
     * @return The isRedir
     */
    public boolean isIsRedir()
    {
        return isRedir;
    }

    /**
     * @param isRedir The isRedir
     */
    public void setIsRedir(boolean isRedir)
    {
        this.isRedir = isRedir;
    }

    /**
     * @return The isRchbl
     */
    public boolean isIsRchbl()
    {
        return isRchbl;
    }

    /**
     * @param isRchbl The isRchbl
     */
    public void setIsRchbl(boolean isRchbl)
    {
        this.isRchbl = isRchbl;
    }

    /**
     * @return The isWait
     */
    public boolean isIsWait()
    {
        return isWait;
    }

    /**
     * @param isWait The isWait
     */
    public void setIsWait(boolean isWait)
    {
        this.isWait = isWait;
    }

    /**
     * @return The stbStop
     */
    public HCIJourneyStop getStbStop()
    {
        return stbStop;
    }

    /**
     * @param stbStop The stbStop
     */
    public void setStbStop(HCIJourneyStop stbStop)
    {
        this.stbStop = stbStop;
    }

    /**
     * @return The stopL
     */
    public List<HCIJourneyStop> getStopL()
    {
        // Returns the live list, not a copy. Changes made by the caller change this journey.
        return stopL;
    }

    /**
     * @param stopL The stopL
     */
    public void setStopL(List<HCIJourneyStop> stopL)
    {
        // Stores the given reference itself. Passing null removes the empty-list starting state,
        // and getStopL then returns null.
        this.stopL = stopL;
    }

    /**
     * @return The sDaysL
     */
    public List<HCIServiceDays> getSDaysL()
    {
        // Same live-list rule as stopL. Callers share this list with the journey.
        return sDaysL;
    }

    /**
     * @param sDaysL The sDaysL
     */
    public void setSDaysL(List<HCIServiceDays> sDaysL)
    {
        this.sDaysL = sDaysL;
    }

    /**
     * @return The remL
     */
    public List<HCIJourneyRemark> getRemL()
    {
        // Live list. Each entry holds only indexes, so removing an entry here leaves the remark
        // list it points into untouched.
        return remL;
    }

    /**
     * @param remL The remL
     */
    public void setRemL(List<HCIJourneyRemark> remL)
    {
        this.remL = remL;
    }

    /**
     * @return The himL
     */
    public List<HCIJourneyHimMsg> getHimL()
    {
        // Live list of index entries, as with remL.
        return himL;
    }

    /**
     * @param himL The himL
     */
    public void setHimL(List<HCIJourneyHimMsg> himL)
    {
        this.himL = himL;
    }

    /**
     * @return The poly
     */
    public HCIPolyline getPoly()
    {
        return poly;
    }

    /**
     * @param poly The poly
     */
    public void setPoly(HCIPolyline poly)
    {
        this.poly = poly;
    }

    /**
     * @return The proc
     */
    public int getProc()
    {
        return proc;
    }

    /**
     * @param proc The proc
     */
    public void setProc(int proc)
    {
        // proc and procRT are kept apart. Neither setter updates the other.
        this.proc = proc;
    }

    /**
     * @return The procRT
     */
    public int getProcRT()
    {
        return procRT;
    }

    /**
     * @param procRT The procRT
     */
    public void setProcRT(int procRT)
    {
        this.procRT = procRT;
    }

    /**
     * @return The dist
     */
    public int getDist()
    {
        return dist;
    }

    /**
     * @param dist The dist
     */
    public void setDist(int dist)
    {
        // Meters as int. Integer.MAX_VALUE is 2,147,483,647 m, about 2.1 million km, so any route
        // length fits.
        this.dist = dist;
    }

    /**
     * @return The pos
     */
    public HCICoord getPos()
    {
        return pos;
    }

    /**
     * @param pos The pos
     */
    public void setPos(HCICoord pos)
    {
        // Null until set.
        this.pos = pos;
    }

    /**
     * @return The ani
     */
    public HCIJourneyPath getAni()
    {
        return ani;
    }

    /**
     * @param ani The ani
     */
    public void setAni(HCIJourneyPath ani)
    {
        // Null until set. It holds its own polyline, separate from poly on this journey.
        this.ani = ani;
    }

    /**
     * @return The lStop
     */
    public int getLStop()
    {
        return lStop;
    }

    /**
     * @param lStop The lStop
     */
    public void setLStop(int lStop)
    {
        // Index into the stop list, not checked against stopL size. The initial 0 equals the first
        // stop, so an unset value cannot be told apart from "first stop visited".
        this.lStop = lStop;
    }

    /**
     * @return The lStopRT
     */
    public int getLStopRT()
    {
        return lStopRT;
    }

    /**
     * @param lStopRT The lStopRT
     */
    public void setLStopRT(int lStopRT)
    {
        // Same rules as lStop. It is kept apart from lStop and never copied from it.
        this.lStopRT = lStopRT;
    }

    /**
     * @return The lPosReport
     */
    public String getLPosReport()
    {
        return lPosReport;
    }

    /**
     * @param lPosReport The lPosReport
     */
    public void setLPosReport(String lPosReport)
    {
        // Kept as the received text. No parsing or format check happens here.
        this.lPosReport = lPosReport;
    }

    /**
     * @return The freq
     */
    public HCIJourneyFreq getFreq()
    {
        return freq;
    }

    /**
     * @param freq The freq
     */
    public void setFreq(HCIJourneyFreq freq)
    {
        this.freq = freq;
    }

    /**
     * @return The freqRT
     */
    public HCIJourneyFreq getFreqRT()
    {
        return freqRT;
    }

    /**
     * @param freqRT The freqRT
     */
    public void setFreqRT(HCIJourneyFreq freqRT)
    {
        // Null until set. freq and freqRT are separate objects, and setting one never fills the
        // other.
        this.freqRT = freqRT;
    }

    /**
     * @return The ctxRecon
     */
    public String getCtxRecon()
    {
        return ctxRecon;
    }

    /**
     * @param ctxRecon The ctxRecon
     */
    public void setCtxRecon(String ctxRecon)
    {
        this.ctxRecon = ctxRecon;
    }

    /**
     * @return The mmr
     */
    public int getMmr()
    {
        return mmr;
    }

    /**
     * @param mmr The mmr
     */
    public void setMmr(int mmr)
    {
        this.mmr = mmr;
    }
}
