/*
 * Enumerates 28 GIS manoeuvre codes as two- and three-letter wire strings and converts between
 * those strings and constants. Gson reads and writes the @SerializedName names, while fromValue
 * and toString serve code that handles the raw string.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIGisManoeuvre {

    @SerializedName("NO")
    NO("NO"),
    @SerializedName("FR")
    FR("FR"),
    @SerializedName("TO")
    TO("TO"),
    @SerializedName("ON")
    ON("ON"),
    @SerializedName("LE")
    LE("LE"),
    @SerializedName("RI")
    RI("RI"),
    @SerializedName("KL")
    KL("KL"),
    @SerializedName("KR")
    KR("KR"),
    @SerializedName("HL")
    HL("HL"),
    @SerializedName("HR")
    HR("HR"),
    @SerializedName("KHL")
    KHL("KHL"),
    @SerializedName("KHR")
    KHR("KHR"),
    @SerializedName("SL")
    SL("SL"),
    @SerializedName("SR")
    SR("SR"),
    @SerializedName("KSL")
    KSL("KSL"),
    @SerializedName("KSR")
    KSR("KSR"),
    @SerializedName("ST")
    ST("ST"),
    @SerializedName("UT")
    UT("UT"),
    @SerializedName("EN")
    EN("EN"),
    @SerializedName("LV")
    LV("LV"),
    @SerializedName("ER")
    ER("ER"),
    @SerializedName("SIR")
    SIR("SIR"),
    @SerializedName("LR")
    LR("LR"),
    @SerializedName("EF")
    EF("EF"),
    @SerializedName("LF")
    LF("LF"),
    @SerializedName("CH")
    CH("CH"),
    @SerializedName("CIF")
    CIF("CIF"),
    @SerializedName("COF")
    COF("COF");
    private final String value;
    /**
     * Static table from wire string to constant, filled once when the class initializes and only
     * read afterwards; since all 28 strings differ, each constant has its own key.
     */
    private static Map<String, HCIGisManoeuvre> constants = new HashMap<>();

    static {
        for (HCIGisManoeuvre c : HCIGisManoeuvre.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIGisManoeuvre(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    /**
     * Returns the constant whose string equals value exactly, so "KHL" gives KHL while "khl" or
     * "K" throws IllegalArgumentException.
     */
    public static HCIGisManoeuvre fromValue(String value) {
        HCIGisManoeuvre constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
