/*
 * Gson data holder for one section of a connection. It holds the section kind, departure and
 * arrival stops, an optional journey or GIS route, nested child sections, and header and footer
 * messages. The list fields start empty and the scalars start at their annotated defaults, so a
 * section built without JSON has no null lists.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIConSection {

    @Expose
    private HCIConSectionType type;
    @DefaultValue(value = "false")
    @Expose
    @Since(1.08)
    private boolean hide = false;
    @DefaultValue(value = "-1")
    @Expose
    private int icoX = -1;
    /**
     * Departure and arrival use the same stop type that JourneyDetailsRequest reads for each stop
     * of a journey.
     */
    @Expose
    private HCIJourneyStop dep;
    @Expose
    private HCIJourneyStop arr;
    @Expose
    private HCIJourney jny;
    @Expose
    private HCIGisRoute gis;
    /**
     * Sections can nest, so code that walks a connection must recurse through childSecL to reach
     * every section.
     */
    @Expose
    private List<HCIConSection> childSecL = new ArrayList<HCIConSection>();
    @Expose
    private List<HCIMessage> headMsgL = new ArrayList<HCIMessage>();
    @Expose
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
