package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonName;
import de.talnolor.json.annotation.SinceVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * Wire strings equal the constant names. fromValue throws IllegalArgumentException for any other
 * string, null included, since the lookup map then returns null.
 */
@SinceVersion(value = 1.09)
public enum HCIAntiViaStatus {

    @JsonName(value = "NPAVM")
    NPAVM("NPAVM"),
    @JsonName(value = "NPAVO")
    NPAVO("NPAVO"),
    @JsonName(value = "NCAVM")
    NCAVM("NCAVM"),
    @JsonName(value = "NCAVO")
    NCAVO("NCAVO");
    private final String value;
    private static Map<String, HCIAntiViaStatus> constants = new HashMap<String, HCIAntiViaStatus>();

    static {
        for (HCIAntiViaStatus c : HCIAntiViaStatus.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIAntiViaStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * The map is filled in the static block, so lookups work as soon as the enum is loaded.
     */
    public static HCIAntiViaStatus fromValue(String value) {
        HCIAntiViaStatus constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
