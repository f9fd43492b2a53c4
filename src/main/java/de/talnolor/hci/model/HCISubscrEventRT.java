package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * received and msg start null, and received is kept as a plain string. rtConSecInfos starts as an
 * empty list.
 */
@d(a = 1.09)
public class HCISubscrEventRT {

    @b
    @d(a = 1.09)
    private String received;
    @b
    @d(a = 1.09)
    private List<HCISubscrRTInfo> rtConSecInfos = new ArrayList<>();
    @b
    @d(a = 1.1)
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
