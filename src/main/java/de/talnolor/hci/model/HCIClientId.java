/*
 * Enum of client identifiers sent in requests. Gson writes each constant as its @SerializedName
 * text, toString returns that same text, and fromValue reverses it through a map filled once from
 * every constant.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIClientId {

    @SerializedName("TALNOLOR")
    TALNOLOR("TALNOLOR"),
    @SerializedName("ARRIVA")
    ARRIVA("ARRIVA"),
    @SerializedName("BVG")
    BVG("BVG"),
    @SerializedName("DB")
    DB("DB"),
    @SerializedName("DK")
    DK("DK"),
    @SerializedName("NOKIA")
    NOKIA("NOKIA"),
    @SerializedName("NRI")
    NRI("NRI"),
    @SerializedName("NSB")
    NSB("NSB"),
    @SerializedName("OEBB")
    OEBB("OEBB"),
    @SerializedName("RMV")
    RMV("RMV"),
    @SerializedName("SAMTRAFIKEN")
    SAMTRAFIKEN("SAMTRAFIKEN"),
    @SerializedName("SBB")
    SBB("SBB"),
    @SerializedName("SNCF")
    SNCF("SNCF"),
    @SerializedName("SL")
    SL("SL"),
    @SerializedName("TRAFIKEN")
    TRAFIKEN("TRAFIKEN"),
    @SerializedName("VAO")
    VAO("VAO"),
    @SerializedName("VBB")
    VBB("VBB"),
    @SerializedName("VBN")
    VBN("VBN"),
    @SerializedName("ZVV")
    ZVV("ZVV"),
    /**
     * A hyphen cannot appear in a Java identifier, so the constant is named RMV_NAMO; toString and
     * fromValue use "RMV-NAMO", while name() gives the underscore form.
     */
    @SerializedName("RMV-NAMO")
    RMV_NAMO("RMV-NAMO"),
    @SerializedName("ECONNECT")
    ECONNECT("ECONNECT"),
    @SerializedName("EMMA")
    EMMA("EMMA"),
    @SerializedName("INVG")
    INVG("INVG"),
    /**
     * Same split as RMV_NAMO: fromValue expects "DB-REGIO", and passing "DBREGIO" throws
     * IllegalArgumentException.
     */
    @SerializedName("DB-REGIO")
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

    /**
     * The lookup is case-sensitive and throws on any text that is not one of the annotated
     * strings.
     */
    public static HCIClientId fromValue(String value) {
        HCIClientId constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
