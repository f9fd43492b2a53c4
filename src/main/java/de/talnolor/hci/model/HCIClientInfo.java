/*
 * Gson data holder with one @Expose field. Callers must allow for a null code, since nothing here
 * gives it a default.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * What the server says about the calling client. code is null until set or parsed, and a reply may
 * leave it out.
 */
public class HCIClientInfo {

    @Expose
    private HCIClientInfoCode code;

    public HCIClientInfoCode getCode() {
        return code;
    }

    public void setCode(HCIClientInfoCode code) {
        this.code = code;
    }

}
