package de.talnolor.hci.model;

import de.talnolor.a.a.EnumValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Twenty-eight two- and three-letter codes whose names equal their wire texts. Unlike the other
 * GIS enums, none of them is U.
 */
public enum HCIGisManoeuvre {

    @EnumValue(value = "NO")
    NO("NO"),
    @EnumValue(value = "FR")
    FR("FR"),
    @EnumValue(value = "TO")
    TO("TO"),
    @EnumValue(value = "ON")
    ON("ON"),
    @EnumValue(value = "LE")
    LE("LE"),
    @EnumValue(value = "RI")
    RI("RI"),
    @EnumValue(value = "KL")
    KL("KL"),
    @EnumValue(value = "KR")
    KR("KR"),
    @EnumValue(value = "HL")
    HL("HL"),
    @EnumValue(value = "HR")
    HR("HR"),
    @EnumValue(value = "KHL")
    KHL("KHL"),
    @EnumValue(value = "KHR")
    KHR("KHR"),
    @EnumValue(value = "SL")
    SL("SL"),
    @EnumValue(value = "SR")
    SR("SR"),
    @EnumValue(value = "KSL")
    KSL("KSL"),
    @EnumValue(value = "KSR")
    KSR("KSR"),
    @EnumValue(value = "ST")
    ST("ST"),
    @EnumValue(value = "UT")
    UT("UT"),
    @EnumValue(value = "EN")
    EN("EN"),
    @EnumValue(value = "LV")
    LV("LV"),
    @EnumValue(value = "ER")
    ER("ER"),
    @EnumValue(value = "SIR")
    SIR("SIR"),
    @EnumValue(value = "LR")
    LR("LR"),
    @EnumValue(value = "EF")
    EF("EF"),
    @EnumValue(value = "LF")
    LF("LF"),
    @EnumValue(value = "CH")
    CH("CH"),
    @EnumValue(value = "CIF")
    CIF("CIF"),
    @EnumValue(value = "COF")
    COF("COF");
    private final String value;
    private static Map<String, HCIGisManoeuvre> constants = new HashMap<>();

    static {
        for (HCIGisManoeuvre c : HCIGisManoeuvre.values()) {
            // Keys are the wire texts. Adding a constant whose text repeats an existing one would
            // silently replace it in the map.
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

    public static HCIGisManoeuvre fromValue(String value) {
        // Text must match exactly. "no" or an unlisted code throws IllegalArgumentException rather
        // than returning NO.
        HCIGisManoeuvre constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
