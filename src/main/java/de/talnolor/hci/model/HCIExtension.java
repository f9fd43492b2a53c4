package de.talnolor.hci.model;

import de.talnolor.a.a.EnumValue;
import de.talnolor.a.a.Since;

import java.util.HashMap;
import java.util.Map;

@Since(value = 1.1)
public enum HCIExtension {

    @EnumValue(value = "*")
    __EMPTY__("*"),
    @EnumValue(value = "HCI.RC")
    HCI_RC("HCI.RC"),
    @EnumValue(value = "HCI.EXP")
    HCI_EXP("HCI.EXP"),
    @EnumValue(value = "DB.REGIO.1")
    DB_REGIO_1("DB.REGIO.1"),
    @EnumValue(value = "DK.1")
    DK_1("DK.1");
    private final String value;
    private static Map<String, HCIExtension> constants = new HashMap<>();

    static {
        // Dotted wire texts such as "HCI.RC" map to underscore names like HCI_RC. Lookup accepts
        // the dotted form only.
        for (HCIExtension c : HCIExtension.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIExtension(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIExtension fromValue(String value) {
        HCIExtension constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
