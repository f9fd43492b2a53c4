package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class  HCIConnection {
    public HCIConnection() {
        super();
    }

    @Expose
    private String cid;
    @Expose
    private String date;
    @Expose
    private String dur;
    @DefaultValue("0")
    @Expose
    private int chg = 0;
    @Expose
    private HCIServiceDays sDays;
    @DefaultValue("false")
    @Expose
    private boolean isNotRdbl = false;
    @DefaultValue("-1")
    @Expose
    @Since(1.07)
    private int badSecRefX = -1;
    @DefaultValue("false")
    @Expose
    private boolean isAlt = false;
    @DefaultValue("false")
    @Expose
    private boolean hasAlt = false;
    @Expose
    private HCIJourneyStop dep;
    @Expose
    private HCIJourneyStop arr;
    /**
     * The three list fields start as empty ArrayLists, so their getters return a non-null list
     * until a setter is given null.
     */
    @Expose
    private List<HCIConSection> secL = new ArrayList<>();
    @Expose
    private String ctxRecon;
    @Expose
    private HCITariffResult trfRes;
    @Expose
    private List<HCITariffRef> ovwTrfRefL = new ArrayList<>();
    @Expose
    private List<HCIMessage> ovwMsgL = new ArrayList<>();
    @Expose
    private HCIEco eco;

    /**
     * Gets the value of the cid property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCid() {
        return cid;
    }

    /**
     * Sets the value of the cid property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCid(String value) {
        this.cid = value;
    }

    /**
     * Gets the value of the date property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets the value of the date property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Gets the value of the dur property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDur() {
        return dur;
    }

    /**
     * Sets the value of the dur property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDur(String value) {
        this.dur = value;
    }

    /**
     * Gets the value of the chg property.
     */
    public int getChg() {
        return chg;
    }

    /**
     * Sets the value of the chg property.
     */
    public void setChg(int value) {
        this.chg = value;
    }

    /**
     * Gets the value of the sDays property.
     *
     * @return possible object is
     * {@link HCIServiceDays }
     */
    public HCIServiceDays getSDays() {
        return sDays;
    }

    /**
     * Sets the value of the sDays property.
     *
     * @param value allowed object is
     *              {@link HCIServiceDays }
     */
    public void setSDays(HCIServiceDays value) {
        this.sDays = value;
    }

    /**
     * Gets the value of the isNotRdbl property.
     */
    public boolean isIsNotRdbl() {
        // The getter name repeats "is" because the field name already begins with it.
        return isNotRdbl;
    }

    /**
     * Sets the value of the isNotRdbl property.
     */
    public void setIsNotRdbl(boolean value) {
        this.isNotRdbl = value;
    }

    /**
     * Gets the value of the badSecRefX property.
     */
    public int getBadSecRefX() {
        return badSecRefX;
    }

    /**
     * Sets the value of the badSecRefX property.
     */
    public void setBadSecRefX(int value) {
        this.badSecRefX = value;
    }

    /**
     * Gets the value of the isAlt property.
     */
    public boolean isIsAlt() {
        return isAlt;
    }

    /**
     * Sets the value of the isAlt property.
     */
    public void setIsAlt(boolean value) {
        this.isAlt = value;
    }

    /**
     * Gets the value of the hasAlt property.
     */
    public boolean isHasAlt() {
        return hasAlt;
    }

    /**
     * Sets the value of the hasAlt property.
     */
    public void setHasAlt(boolean value) {
        this.hasAlt = value;
    }

    /**
     * Gets the value of the dep property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getDep() {
        return dep;
    }

    /**
     * Sets the value of the dep property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyStop }
     */
    public void setDep(HCIJourneyStop value) {
        this.dep = value;
    }

    /**
     * Gets the value of the arr property.
     *
     * @return possible object is
     * {@link HCIJourneyStop }
     */
    public HCIJourneyStop getArr() {
        return arr;
    }

    /**
     * Sets the value of the arr property.
     *
     * @param value allowed object is
     *              {@link HCIJourneyStop }
     */
    public void setArr(HCIJourneyStop value) {
        this.arr = value;
    }

    /**
     * Gets the value of the secL property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIConSection }
     */
    public List<HCIConSection> getSecL() {
        // Returns the stored list itself, not a copy, so adding to it changes this connection.
        return this.secL;
    }

    /**
     * Sets the value of the secL property.
     */
    public void setSecL(List<HCIConSection> value) {
        // Keeps the caller's list reference. Later changes by the caller show through, and null
        // replaces the empty default.
        this.secL = value;
    }

    /**
     * ContextRecon
     *
     * @return possible object is
     * {@link String }
     */
    public String getCtxRecon() {
        return ctxRecon;
    }

    /**
     * Sets the value of the ctxRecon property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCtxRecon(String value) {
        this.ctxRecon = value;
    }

    /**
     * Gets the value of the trfRes property.
     *
     * @return possible object is
     * {@link HCITariffResult }
     */
    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    /**
     * Sets the value of the trfRes property.
     *
     * @param value allowed object is
     *              {@link HCITariffResult }
     */
    public void setTrfRes(HCITariffResult value) {
        this.trfRes = value;
    }

    /**
     * Gets the value of the ovwTrfRefL property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCITariffRef }
     */
    public List<HCITariffRef> getOvwTrfRefL() {
        // The same live-list rule as secL applies to this list and its setter.
        return this.ovwTrfRefL;
    }

    /**
     * Sets the value of the ovwTrfRefL property.
     */
    public void setOvwTrfRefL(List<HCITariffRef> value) {
        this.ovwTrfRefL = value;
    }

    /**
     * Gets the value of the ovwMsgL property.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HCIMessage }
     */
    public List<HCIMessage> getOvwMsgL() {
        // The same live-list rule as secL applies to this list and its setter.
        return this.ovwMsgL;
    }

    /**
     * Sets the value of the ovwMsgL property.
     */
    public void setOvwMsgL(List<HCIMessage> value) {
        this.ovwMsgL = value;
    }

    /**
     * Gets the value of the eco property.
     *
     * @return possible object is
     * {@link HCIEco }
     */
    public HCIEco getEco() {
        return eco;
    }

    /**
     * Sets the value of the eco property.
     *
     * @param value allowed object is
     *              {@link HCIEco }
     */
    public void setEco(HCIEco value) {
        this.eco = value;
    }

}
