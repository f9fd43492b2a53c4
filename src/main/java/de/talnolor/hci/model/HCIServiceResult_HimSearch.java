/*
 * Result of a HIM search, holding a common section and a list of HIM messages, with the class and
 * both fields gated at version 1.07.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * Below 1.07 Gson skips the whole type. msgL starts as an empty list, so a reply without it still
 * leaves a list here.
 */
@Since(1.07)
public class HCIServiceResult_HimSearch extends HCIServiceResult {
    @Expose
    @Since(1.07)
    private HCICommon common;

    @Expose
    @Since(1.07)
    private List<HCIHimMessage> msgL = new ArrayList<HCIHimMessage>();

    public HCICommon getCommon() {
        return common;
    }

    public void setCommon(HCICommon common) {
        this.common = common;
    }

    public List<HCIHimMessage> getMsgL() {
        return msgL;
    }

    public void setMsgL(List<HCIHimMessage> msgL) {
        this.msgL = msgL;
    }
}
