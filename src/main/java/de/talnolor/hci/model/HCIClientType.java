/*
 * Enum of client platform types, each bound to its JSON text. The static map lets fromValue turn
 * that text back into a constant; any unlisted text throws.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public enum HCIClientType {

    /**
     * The empty string is a real wire value, so Gson reads "" as this constant and fromValue("")
     * returns it instead of throwing.
     */
    @SerializedName("")
    __EMPTY__(""),
    @SerializedName("WEB")
    WEB("WEB"),
    @SerializedName("AND")
    AND("AND"),
    @SerializedName("IPH")
    IPH("IPH"),
    @SerializedName("IPA")
    IPA("IPA"),
    @SerializedName("WPH")
    WPH("WPH"),
    @SerializedName("BB")
    BB("BB"),
    @SerializedName("API")
    API("API"),
    @SerializedName("HIM")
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

    /**
     * Only the listed spellings resolve; null and any other text throw IllegalArgumentException.
     */
    public static HCIClientType fromValue(String value) {
        HCIClientType constant = constants.get(value);
        if (constant == null) {
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
