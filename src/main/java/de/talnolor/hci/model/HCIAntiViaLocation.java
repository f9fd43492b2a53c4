package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonField;
import de.talnolor.json.annotation.SinceVersion;

@SinceVersion(value = 1.09)
public class HCIAntiViaLocation {

    @JsonField
    @SinceVersion(value = 1.09)
    private HCILocation loc;
    @JsonField
    @SinceVersion(value = 1.09)
    private HCIAntiViaStatus stat;

    public HCILocation getLoc() {
        return loc;
    }

    public void setLoc(HCILocation loc) {
        this.loc = loc;
    }

    public HCIAntiViaStatus getStat() {
        return stat;
    }

    public void setStat(HCIAntiViaStatus stat) {
        this.stat = stat;
    }

}
