package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * The structure holds lists of consecutive values which can be used to
 * implement an smooth animation along the polyline.
 */
@Since(1.07)
public class HCIJourneyPath
{

    /**
     * The polyline points along the way. Each point has an index starting from 0
     */
    @Expose
    @Since(1.07)
    private HCIPolyline poly;

    /**
     * The time position in milli seconds.
     */
    @Expose
    @Since(1.07)
    private List<Integer> mSec = new ArrayList<Integer>();

    /**
     * The processing on the journey at this position.
     */
    @Expose
    @Since(1.07)
    private List<Integer> proc = new ArrayList<Integer>();

    /**
     * The index of the last just visited stop.
     */
    @Expose
    @Since(1.07)
    private List<Integer> fLocX = new ArrayList<Integer>();

    /**
     * The index of the next stop to visit.
     */
    @Expose
    @Since(1.07)
    private List<Integer> tLocX = new ArrayList<Integer>();

    /**
     * The direction of travel at this points in 0-360 (N-O-S-W)
     */
    @Expose
    @Since(1.07)
    private List<Integer> dirGeo = new ArrayList<Integer>();

    /**
     * @return The mSec
     */
    public List<Integer> getMSec()
    {
        // Milliseconds as Integer. The largest value is 2,147,483,647 ms, about 24.8 days.
        return mSec;
    }

    /**
     * @param mSec The mSec
     */
    public void setMSec(List<Integer> mSec)
    {
        // Per the field comments each list holds one value per path position. Entry i of mSec,
        // proc, fLocX, tLocX and dirGeo should describe the same point, yet each setter replaces
        // one list without checking the lengths of the others.
        this.mSec = mSec;
    }

    /**
     * @return The proc
     */
    public List<Integer> getProc()
    {
        return proc;
    }

    /**
     * @param proc The proc
     */
    public void setProc(List<Integer> proc)
    {
        this.proc = proc;
    }

    /**
     * @return The fLocX
     */
    public List<Integer> getFLocX()
    {
        return fLocX;
    }

    /**
     * @param fLocX The fLocX
     */
    public void setFLocX(List<Integer> fLocX)
    {
        this.fLocX = fLocX;
    }

    /**
     * @return The tLocX
     */
    public List<Integer> getTLocX()
    {
        // fLocX and tLocX entries at the same position bound the stretch being travelled. They are
        // stored separately and their order is not checked.
        return tLocX;
    }

    /**
     * @param tLocX The tLocX
     */
    public void setTLocX(List<Integer> tLocX)
    {
        this.tLocX = tLocX;
    }

    /**
     * @return The dirGeo
     */
    public List<Integer> getDirGeo()
    {
        // Per-position headings in 0-360. They are not clamped, as with HCIJourney dirGeo.
        return dirGeo;
    }

    /**
     * @param dirGeo The dirGeo
     */
    public void setDirGeo(List<Integer> dirGeo)
    {
        this.dirGeo = dirGeo;
    }

    /**
     * @return The poly
     */
    public HCIPolyline getPoly()
    {
        // Independent of HCIJourney poly. Nothing here links or syncs the two.
        return poly;
    }

    /**
     * @param poly The poly
     */
    public void setPoly(HCIPolyline poly)
    {
        this.poly = poly;
    }
}
