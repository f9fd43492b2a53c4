package de.talnolor.hci.model;

import de.talnolor.json.annotation.JsonName;

import java.util.HashMap;
import java.util.Map;

/**
 * __EMPTY__ maps the empty string, so fromValue("") returns it instead of throwing. Null and every
 * other unlisted string still throw IllegalArgumentException.
 */
public enum HCIClientType {

    @JsonName(value = "")
    __EMPTY__(""),
    @JsonName(value = "WEB")
    WEB("WEB"),
    @JsonName(value = "AND")
    AND("AND"),
    @JsonName(value = "IPH")
    IPH("IPH"),
    @JsonName(value = "IPA")
    IPA("IPA"),
    @JsonName(value = "WPH")
    WPH("WPH"),
    @JsonName(value = "BB")
    BB("BB"),
    @JsonName(value = "API")
    API("API"),
    @JsonName(value = "HIM")
    HIM("HIM");
    private final String value;
    private static Map<String, HCIClientType> constants = new HashMap<String, HCIClientType>();

    static {
        for (HCIClientType c : HCIClientType.values()) {
            constants.put(c.value, c);
        }
    }

    private HCIClientType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static HCIClientType fromValue(String value) {
        HCIClientType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
