package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonDefault;
import de.talnolor.json.annotation.JsonField;
import de.talnolor.json.annotation.SinceVersion;

import java.util.ArrayList;
import java.util.List;

public class HCIConSection {

    @JsonField
    private HCIConSectionType type;
    @JsonDefault(value = "false")
    @JsonField
    @SinceVersion(value = 1.08)
    private boolean hide = false;
    /**
     * Stays -1 unless set.
     */
    @JsonDefault(value = "-1")
    @JsonField
    private int icoX = -1;
    @JsonField
    private HCIJourneyStop dep;
    @JsonField
    private HCIJourneyStop arr;
    @JsonField
    private HCIJourney jny;
    @JsonField
    private HCIGisRoute gis;
    /**
     * Sections can nest through this list. It starts empty rather than null.
     */
    @JsonField
    private List<HCIConSection> childSecL = new ArrayList<HCIConSection>();
    @JsonField
    private List<HCIMessage> headMsgL = new ArrayList<HCIMessage>();
    @JsonField
    private List<HCIMessage> footMsgL = new ArrayList<HCIMessage>();

    public HCIConSectionType getType() {
        return type;
    }

    public void setType(HCIConSectionType type) {
        this.type = type;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public int getIcoX() {
        return icoX;
    }

    public void setIcoX(int icoX) {
        this.icoX = icoX;
    }

    public HCIJourneyStop getDep() {
        return dep;
    }

    public void setDep(HCIJourneyStop dep) {
        this.dep = dep;
    }

    public HCIJourneyStop getArr() {
        return arr;
    }

    public void setArr(HCIJourneyStop arr) {
        this.arr = arr;
    }

    public HCIJourney getJny() {
        return jny;
    }

    public void setJny(HCIJourney jny) {
        this.jny = jny;
    }

    public HCIGisRoute getGis() {
        return gis;
    }

    public void setGis(HCIGisRoute gis) {
        this.gis = gis;
    }

    public List<HCIConSection> getChildSecL() {
        return childSecL;
    }

    public void setChildSecL(List<HCIConSection> childSecL) {
        this.childSecL = childSecL;
    }

    public List<HCIMessage> getHeadMsgL() {
        return headMsgL;
    }

    public void setHeadMsgL(List<HCIMessage> headMsgL) {
        this.headMsgL = headMsgL;
    }

    public List<HCIMessage> getFootMsgL() {
        return footMsgL;
    }

    public void setFootMsgL(List<HCIMessage> footMsgL) {
        this.footMsgL = footMsgL;
    }

}
