package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Describes the calling app. The object fields start null and ver starts 0 until set.
 */
public class HCIClient {

    @b
    private HCIClientId id;
    @b
    private String name;
    @b
    private String ua;
    @b
    private HCIClientType type;
    @b
    private String os;
    @b
    private String l;
    @b
    private String v;
    @b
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
