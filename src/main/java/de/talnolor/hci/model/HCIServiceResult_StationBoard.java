/*
 * Models a station-board result as an HCIServiceResult subtype: a common block, a journey list, a
 * message list, two strings and a board type, moved to and from JSON by Gson through the @Expose
 * fields.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIServiceResult_StationBoard extends HCIServiceResult {

    @Expose private HCICommon common;
    @DefaultValue("DEP") @Expose @Since(1.07) private HCIStationBoardType type = HCIStationBoardType.DEP;
    @Expose private List<HCIJourney> jnyL = new ArrayList<>();
    @Expose private List<HCIMessage> globMsgL = new ArrayList<>();
    @Expose private String fpB;
    @Expose private String fpE;

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public HCIStationBoardType getType() {
        return type;
    }

    public void setType(HCIStationBoardType type) {
        this.type = type;
    }

    public List<HCIJourney> getJnyL() {
        return jnyL;
    }

    public void setJnyL(List<HCIJourney> jnyL) {
        this.jnyL = jnyL;
    }

    public List<HCIMessage> getGlobMsgL() {
        return globMsgL;
    }

    public void setGlobMsgL(List<HCIMessage> globMsgL) {
        this.globMsgL = globMsgL;
    }

    public String getFpB() {
        return fpB;
    }

    public void setFpB(String fpB) {
        this.fpB = fpB;
    }

    public String getFpE() {
        return fpE;
    }

    public void setFpE(String fpE) {
        this.fpE = fpE;
    }

}
