package de.talnolor.hci.model;

import de.talnolor.a.a.b;

/**
 * A via of a trip search, wrapping its location. loc is null until set.
 */
public class HCIViaLocation {

    @b
    private HCILocation loc;

    public HCILocation getLoc() {
        return loc;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

}
