/*
 * Plain data holder for the authentication part of a request. Gson reads and writes the four
 * @Expose fields, and the getters and setters only pass values through, without copying or
 * checking them. A field that is still null is left out of the JSON unless the Gson in use
 * serializes nulls.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * Authentication of a request. All fields start null; which of aid, user and pw are set depends on
 * the type (AID sets aid, USER sets user and pw), and the setters do not check that.
 */
public class HCIAuth {

    @Expose
    private HCIAuthType type;
    @Expose
    private String aid;
    @Expose
    private String user;
    @Expose
    private String pw;

    public HCIAuthType getType() {
        return type;
    }

    public void setType(HCIAuthType type) {
        this.type = type;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

}
