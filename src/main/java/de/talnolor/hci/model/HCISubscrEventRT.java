/*
 * Records one RT event: a received string, a list of RT info entries and, from version 1.1, a msg
 * text.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCISubscrEventRT {

    @Expose
    @Since(1.09)
    private String received;
    /**
     * Starts empty and stays so when the JSON omits it; the getter hands out this list itself, not
     * a copy.
     */
    @Expose
    @Since(1.09)
    private List<HCISubscrRTInfo> rtConSecInfos = new ArrayList<>();
    @Expose
    @Since(1.1)
    private String msg;

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public List<HCISubscrRTInfo> getRtConSecInfos() {
        return rtConSecInfos;
    }

    public void setRtConSecInfos(List<HCISubscrRTInfo> rtConSecInfos) {
        this.rtConSecInfos = rtConSecInfos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
