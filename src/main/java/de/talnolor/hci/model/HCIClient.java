/*
 * Plain data holder for the client block of a request, read and written by Gson through its
 * @Expose fields. Every getter and setter passes a value straight through, so nothing is checked
 * or filled in here.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Describes the calling app. The object fields start null and ver starts 0 until set.
 */
public class HCIClient {

    @Expose
    private HCIClientId id;
    @Expose
    private String name;
    @Expose
    private String ua;
    @Expose
    private HCIClientType type;
    @Expose
    private String os;
    @Expose
    private String l;
    @Expose
    private String v;
    /**
     * As a primitive, ver is always written, as 0 when never set. A null object field is left out
     * unless the Gson in use serializes nulls.
     */
    @Expose
    private int ver;

    public HCIClientId getId() {
        return id;
    }

    public void setId(HCIClientId id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public HCIClientType getType() {
        return type;
    }

    public void setType(HCIClientType type) {
        this.type = type;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

}
