package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * Authentication of a request. All fields start null; which of aid, user and pw are set depends on
 * the type (AID sets aid, USER sets user and pw), and the setters do not check that.
 */
public class HCIAuth {

    @b
    private HCIAuthType type;
    @b
    private String aid;
    @b
    private String user;
    @b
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
