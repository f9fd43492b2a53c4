package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonName;

import java.util.HashMap;
import java.util.Map;

/**
 * toString gives the wire string, not the constant name. These differ for RMV_NAMO ("RMV-NAMO")
 * and DBREGIO ("DB-REGIO"). fromValue expects the wire form, so fromValue("DBREGIO") throws
 * IllegalArgumentException.
 */
public enum HCIClientId {

    @JsonName(value = "TALNOLOR")
    TALNOLOR("TALNOLOR"),
    @JsonName(value = "ARRIVA")
    ARRIVA("ARRIVA"),
    @JsonName(value = "BVG")
    BVG("BVG"),
    @JsonName(value = "DB")
    DB("DB"),
    @JsonName(value = "DK")
    DK("DK"),
    @JsonName(value = "NOKIA")
    NOKIA("NOKIA"),
    @JsonName(value = "NRI")
    NRI("NRI"),
    @JsonName(value = "NSB")
    NSB("NSB"),
    @JsonName(value = "OEBB")
    OEBB("OEBB"),
    @JsonName(value = "RMV")
    RMV("RMV"),
    @JsonName(value = "SAMTRAFIKEN")
    SAMTRAFIKEN("SAMTRAFIKEN"),
    @JsonName(value = "SBB")
    SBB("SBB"),
    @JsonName(value = "SNCF")
    SNCF("SNCF"),
    @JsonName(value = "SL")
    SL("SL"),
    @JsonName(value = "TRAFIKEN")
    TRAFIKEN("TRAFIKEN"),
    @JsonName(value = "VAO")
    VAO("VAO"),
    @JsonName(value = "VBB")
    VBB("VBB"),
    @JsonName(value = "VBN")
    VBN("VBN"),
    @JsonName(value = "ZVV")
    ZVV("ZVV"),
    @JsonName(value = "RMV-NAMO")
    RMV_NAMO("RMV-NAMO"),
    @JsonName(value = "ECONNECT")
    ECONNECT("ECONNECT"),
    @JsonName(value = "EMMA")
    EMMA("EMMA"),
    @JsonName(value = "INVG")
    INVG("INVG"),
    @JsonName(value = "DB-REGIO")
    DBREGIO("DB-REGIO");
    private final String value;
    private static Map<String, HCIClientId> constants = new HashMap<String, HCIClientId>();

    static {
        for (HCIClientId c : HCIClientId.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIClientId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIClientId fromValue(String value) {
        HCIClientId constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
