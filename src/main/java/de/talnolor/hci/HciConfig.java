/*
 * Reads HCI settings from the AppContext config by fixed key names. Most settings come as a pair:
 * a has-method checks whether the key exists, and a get-method throws IllegalArgumentException
 * when it is missing, then returns the raw string or the value parsed with fromValue or
 * Double.parseDouble. getExt is the exception, returning null for a missing key. The is-Enabled
 * flags default to true when their key is absent. Callers should check the matching has-method
 * before reading an optional setting.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.hci.model.HCIAuthType;
import de.talnolor.hci.model.HCIClientId;
import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIVersion;
import de.talnolor.main.UrlBuilder;

public class HciConfig {

    public static boolean hasVersion(AppContext iConfig) {
        return iConfig.getConfig().has("HCI_VERSION");
    }

    public static double getVersion(AppContext iConfig) {
        if (!hasVersion(iConfig)) throw new IllegalArgumentException("missing configuration for: HCI_VERSION");
        // Double.parseDouble throws NumberFormatException when the stored value is not numeric.
        return Double.parseDouble(iConfig.getConfig().get("HCI_VERSION"));
    }

    public static boolean hasExt(AppContext iConfig) {
        return iConfig.getConfig().has("HCI_EXT");
    }

    public static HCIExtension getExt(AppContext iConfig) {
        // Unlike the other getters, a missing extension is not an error and returns null.
        if (!hasExt(iConfig)) return null;
        return HCIExtension.fromValue(iConfig.getConfig().get("HCI_EXT"));
    }

    public static HCIVersion getVersionEnum(AppContext iConfig) {
        if (!hasVersion(iConfig)) throw new IllegalArgumentException("missing configuration for: HCI_VERSION");
        return HCIVersion.fromValue(iConfig.getConfig().get("HCI_VERSION"));
    }

    public static boolean hasUrls(AppContext iConfig) {
        // Both URL keys are required. If either one is missing, the result is false.
        return iConfig.getConfig().has("URL_HCI_SERVER") && iConfig.getConfig().has("URL_HCI_DOCUMENT");
    }

    public static UrlBuilder getUrls(AppContext iConfig) {
        if (!hasUrls(iConfig)) throw new IllegalArgumentException("missing configuration for: URL_HCI_SERVER or URL_HCI_DOCUMENT");
        return new UrlBuilder(iConfig.getConfig().get("URL_HCI_SERVER"), iConfig.getConfig().get("URL_HCI_DOCUMENT"));
    }

    /**
     * True only when an auth type is configured and the keys that type needs are present. AID
     * needs HCI_AUTH_AID, USER needs both HCI_AUTH_USER and HCI_AUTH_PW, and OFF needs nothing
     * more. Any other type value leaves the result false.
     */
    public static boolean hasAuth(AppContext iConfig) {
        boolean result = false;
        if (iConfig.getConfig().has("HCI_AUTH_TYPE")) {
            HCIAuthType type = HCIAuthType.fromValue(iConfig.getConfig().get("HCI_AUTH_TYPE"));
            switch (type) {
                case AID:
                    result = iConfig.getConfig().has("HCI_AUTH_AID");
                    break;
                case USER:
                    // The double negation works out to: the user key and the password key are both
                    // present.
                    result = !(!iConfig.getConfig().has("HCI_AUTH_USER") || !iConfig.getConfig().has("HCI_AUTH_PW"));
                    break;
                case OFF:
                    result = true;
                    break;
            }
        }
        return result;
    }

    public static String getAuthAid(AppContext iConfig) {
        if (!iConfig.getConfig().has("HCI_AUTH_AID")) throw new IllegalArgumentException("missing configuration for: HCI_AUTH_AID");
        return iConfig.getConfig().get("HCI_AUTH_AID");
    }

    public static HCIAuthType getAuthType(AppContext iConfig) {
        if (!iConfig.getConfig().has("HCI_AUTH_TYPE")) throw new IllegalArgumentException("missing configuration for: HCI_AUTH_TYPE");
        return HCIAuthType.fromValue(iConfig.getConfig().get("HCI_AUTH_TYPE"));
    }

    public static String getAuthUser(AppContext iConfig) {
        if (!iConfig.getConfig().has("HCI_AUTH_USER")) throw new IllegalArgumentException("missing configuration for: HCI_AUTH_USER");
        return iConfig.getConfig().get("HCI_AUTH_USER");
    }

    public static String getAuthPw(AppContext iConfig) {
        if (!iConfig.getConfig().has("HCI_AUTH_PW")) throw new IllegalArgumentException("missing configuration for: HCI_AUTH_PW");
        return iConfig.getConfig().get("HCI_AUTH_PW");
    }

    public static boolean hasClientId(AppContext iConfig) {
        return iConfig.getConfig().has("HCI_CLIENT_ID");
    }

    public static HCIClientId getClientId(AppContext iConfig) {
        if (!hasClientId(iConfig)) throw new IllegalArgumentException("missing configuration for: HCI_CLIENT_ID");
        return HCIClientId.fromValue(iConfig.getConfig().get("HCI_CLIENT_ID"));
    }

    public static boolean hasClientL(AppContext iConfig) {
        return iConfig.getConfig().has("HCI_CLIENT_L");
    }

    public static String getClientL(AppContext iConfig) {
        if (!hasClientL(iConfig)) throw new IllegalArgumentException("missing configuration for: HCI_CLIENT_L");
        return iConfig.getConfig().get("HCI_CLIENT_L");
    }

    /**
     * When the key is absent the result is true. Otherwise only the exact string "1" gives true,
     * so "0", "true" and "" all give false. The four flag methods below follow the same rule.
     */
    public static boolean isEcoEnabled(AppContext iConfig) {
        boolean result = true;
        if (iConfig.getConfig().has("HCI_CONFIG_ECO_ENABLED")) {
            result = "1".equals(iConfig.getConfig().get("HCI_CONFIG_ECO_ENABLED"));
        }
        return result;
    }

    public static boolean isPasslistEnabled(AppContext iConfig) {
        boolean result = true;
        if (iConfig.getConfig().has("HCI_CONFIG_PLST_ENABLED")) {
            result = "1".equals(iConfig.getConfig().get("HCI_CONFIG_PLST_ENABLED"));
        }
        return result;
    }

    public static boolean isPolylineEnabled(AppContext iConfig) {
        boolean result = true;
        if (iConfig.getConfig().has("HCI_CONFIG_POLY_ENABLED")) {
            result = "1".equals(iConfig.getConfig().get("HCI_CONFIG_POLY_ENABLED"));
        }
        return result;
    }

    public static boolean isTariffEnabled(AppContext iConfig) {
        boolean result = true;
        if (iConfig.getConfig().has("HCI_CONFIG_TARIFF_ENABLED")) {
            result = "1".equals(iConfig.getConfig().get("HCI_CONFIG_TARIFF_ENABLED"));
        }
        return result;
    }

    public static boolean isGisDescriptionEnabled(AppContext iConfig) {
        boolean result = true;
        if (iConfig.getConfig().has("HCI_CONFIG_GIS_DESCRIPTION_ENABLED")) {
            result = "1".equals(iConfig.getConfig().get("HCI_CONFIG_GIS_DESCRIPTION_ENABLED"));
        }
        return result;
    }

}
