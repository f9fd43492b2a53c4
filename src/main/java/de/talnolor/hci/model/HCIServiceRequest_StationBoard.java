/*
 * Carries the parameters of a station board request as a Gson bean extending HCIServiceRequest, so
 * any exposed fields the parent declares are serialized along with these. Several fields start
 * with initial values: type DEP, maxJny 50, minDur -1 and sort PT. The two filter lists start
 * empty, while the date, time and location fields start null. Fields marked @Since 1.08, 1.09 or
 * 1.1 are left out when Gson runs with a lower version, and fields without @Since are always
 * included.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceRequest_StationBoard extends HCIServiceRequest {

    /**
     * Calls the HCIServiceRequest constructor explicitly. The field initializers below run only
     * after it returns.
     */
    public HCIServiceRequest_StationBoard() {
        super();
    }

    @DefaultValue("DEP")
    @Expose
    private HCIStationBoardType type = HCIStationBoardType.DEP;

    @Expose
    private HCILocation stbLoc;

    @Expose
    private HCILocation dirLoc;

    /**
     * date, dateB, dateE and time are free-form strings. Nothing here parses them, checks their
     * format or checks that dateB comes before dateE.
     */
    @Expose
    private String date;

    @Expose
    private String dateB;

    @Expose
    private String dateE;

    @Expose
    private String time;

    /**
     * dur is a primitive, so it is always written, as 0 when never set.
     */
    @DefaultValue("0")
    @Expose
    private int dur;

    @DefaultValue("false")
    @Expose
    private boolean per;

    @DefaultValue("false")
    @Expose
    private boolean stbFltrEquiv;

    /**
     * Both filter lists start empty, and their getters return the stored list, so callers may
     * append to it directly.
     */
    @Expose
    private List<HCIJourneyFilter> jnyFltrL = new ArrayList<>();

    @Expose
    @Since(1.09)
    private List<HCILocationFilter> locFltrL = new ArrayList<>();

    @DefaultValue("-1")
    @Expose
    private int maxJny = 50;

    @DefaultValue("-1")
    @Expose
    @Since(1.08)
    private int minDur = -1;

    @DefaultValue("PT")
    @Expose
    @Since(1.08)
    private HCIStationBoardSortType sort = HCIStationBoardSortType.PT;

    @DefaultValue("true")
    @Expose
    @Since(1.09)
    private boolean getPasslist;

    /**
     * qrCode starts null. As a field marked 1.1, it is dropped whenever Gson's version is set
     * lower.
     */
    @Expose
    @Since(1.1)
    private String qrCode;

    public HCIStationBoardType getType() {
        return type;
    }

    public void setType(HCIStationBoardType type) {
        this.type = type;
    }

    public HCILocation getStbLoc() {
        return stbLoc;
    }

    public void setStbLoc(HCILocation stbLoc) {
        this.stbLoc = stbLoc;
    }

    public HCILocation getDirLoc() {
        return dirLoc;
    }

    public void setDirLoc(HCILocation dirLoc) {
        this.dirLoc = dirLoc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateB() {
        return dateB;
    }

    public void setDateB(String dateB) {
        this.dateB = dateB;
    }

    public String getDateE() {
        return dateE;
    }

    public void setDateE(String dateE) {
        this.dateE = dateE;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDur() {
        return dur;
    }

    public void setDur(int dur) {
        this.dur = dur;
    }

    public boolean isPer() {
        return per;
    }

    public void setPer(boolean per) {
        this.per = per;
    }

    public int getMaxJny() {
        return maxJny;
    }

    public void setMaxJny(int maxJny) {
        this.maxJny = maxJny;
    }

    public int getMinDur() {
        return minDur;
    }

    public void setMinDur(int minDur) {
        this.minDur = minDur;
    }

    public boolean isStbFltrEquiv() {
        return stbFltrEquiv;
    }

    public void setStbFltrEquiv(boolean stbFltrEquiv) {
        this.stbFltrEquiv = stbFltrEquiv;
    }

    public List<HCIJourneyFilter> getJnyFltrL() {
        return jnyFltrL;
    }

    public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
        this.jnyFltrL = jnyFltrL;
    }

    public List<HCILocationFilter> getLocFltrL() {
        return locFltrL;
    }

    /**
     * Replaces the list; passing null removes the empty default.
     */
    public void setLocFltrL(List<HCILocationFilter> locFltrL) {
        this.locFltrL = locFltrL;
    }

    public HCIStationBoardSortType getSort() {
        return sort;
    }

    public void setSort(HCIStationBoardSortType sort) {
        this.sort = sort;
    }

    public boolean isGetPasslist() {
        return getPasslist;
    }

    public void setGetPasslist(boolean getPasslist) {
        this.getPasslist = getPasslist;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

}
