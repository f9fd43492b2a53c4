/*
 * Shared base for services that talk to the HCI JSON interface. The constructor fixes the JSON
 * content-type header and builds one Gson instance for the service. That instance uses the custom
 * result-frame adapter, applies the collection converter to every Collection type, maps only
 * @Expose fields and skips fields newer than the configured interface version. createRequest
 * assembles the request envelope from configuration (auth, client descriptor, extension). It
 * reuses the session id that parseResult last stored in a static field, so the id is shared by
 * every service instance. The remaining helpers translate between the app's MapLocation and
 * HCILocation and flatten info messages into integer-keyed maps.
 */
package de.talnolor.hci;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.AppHelper;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.hci.model.HCIAuth;
import de.talnolor.hci.model.HCIClient;
import de.talnolor.hci.model.HCIClientType;
import de.talnolor.hci.model.HCIExtension;
import de.talnolor.hci.model.HCIHimMessage;
import de.talnolor.hci.model.HCIIcon;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationState;
import de.talnolor.hci.model.HCILocationType;
import de.talnolor.hci.model.HCIPolylineEncoding;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIRequestConfig;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.main.MapLocation;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

public class HciServiceBase {
    protected AppContext config;
    protected UrlBuilder endpoint;
    protected Gson client;
    protected Hashtable<String, String> headers;
    /**
     * Static, so a session id received by any service is sent by all later requests; it stays null
     * until a parsed response carries an id.
     */
    protected static String lastSessionId = null;

    public HciServiceBase(AppContext contex) {
        this.config = contex;

        // init headers
        headers = new Hashtable<String, String>();
        headers.put("Content-Type", " application/json;charset=UTF-8");

        // init json mapping
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(HCIServiceResultFrame.class, new HciServiceResultFrameAdapter());
        gsonBuilder.registerTypeHierarchyAdapter(Collection.class, new CollectionConverter());
        gsonBuilder.disableHtmlEscaping();
        // Only fields annotated with @Expose are written or read.
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        // Gson leaves out fields whose @Since version is higher than the configured version, so
        // the model can carry fields from several interface versions.
        gsonBuilder.setVersion(HciConfig.getVersion(config));
        client = gsonBuilder.create();

        // init endpoint
        endpoint = HciConfig.getUrls(config);

    }

    public Hashtable<String, String> getHeaders() {
        return headers;
    }

    protected HCIRequest createRequest() {
        // createAuth throws IllegalArgumentException when authentication is not configured, so
        // building any request fails the same way.
        HCIRequest request = new HCIRequest(HciConfig.getVersionEnum(config), ResourceStrings.get("CNF_LANG_KEY3"), createAuth(),
                createClient());
        if (lastSessionId != null) {
            request.setId(lastSessionId);
        }
        // The extension block is optional; without one in the configuration the request carries
        // none.
        HCIExtension ext = HciConfig.getExt(config);
        if (ext != null)
            request.setExt(ext);
        return request;
    }

    protected HCIRequestConfig createRequestConfig() {
        HCIRequestConfig requestConfig = new HCIRequestConfig();
        requestConfig.setEco(HciConfig.isEcoEnabled(config));
        requestConfig.setPlst(HciConfig.isPasslistEnabled(config));
        requestConfig.setPoly(HciConfig.isPolylineEnabled(config));
        requestConfig.setPolyEnc(HCIPolylineEncoding.GPA);
        requestConfig.setTarif(HciConfig.isTariffEnabled(config));
        return requestConfig;
    }

    protected HCIAuth createAuth() {
        // Precondition: the configuration must provide authentication data, otherwise no request
        // can be built.
        if (!HciConfig.hasAuth(config)) {
            throw new IllegalArgumentException("missing or wrong configuration for authentication");
        }

        HCIAuth auth = new HCIAuth();
        auth.setType(HciConfig.getAuthType(config));
        // AID auth carries only the aid, USER auth carries user and password; any other type is
        // sent with just its type set.
        switch (auth.getType()) {
            case AID:
                auth.setAid(HciConfig.getAuthAid(config));
                break;
            case USER:
                auth.setUser(HciConfig.getAuthUser(config));
                auth.setPw(HciConfig.getAuthPw(config));
                break;
        }
        return auth;
    }

    protected HCIClient createClient() {
        HCIClient client = new HCIClient();
        if (HciConfig.hasClientId(config)) {
            client.setId(HciConfig.getClientId(config));
        }
        client.setName(AppHelper.getAppProperty(config, "MIDlet-Name"));
        client.setUa(AppHelper.getUserAgent(config));
        client.setType(HCIClientType.AND);
        client.setOs("Android " + Build.VERSION.RELEASE);
        if (HciConfig.hasClientL(config)) {
            client.setL(HciConfig.getClientL(config));
        }
        client.setV(AppHelper.getAppVersion(config));
        // Integer.parseInt throws NumberFormatException when the app version code is not purely
        // numeric.
        client.setVer(Integer.parseInt(AppHelper.getAppVersionCode(config)));
        return client;
    }

    /**
     * Decodes the bytes to a string and maps them to HCIResult. Any exception during decoding is
     * caught and null is returned. A non-null id in the result becomes the stored session id for
     * later requests.
     */
    public HCIResult parseResult(byte[] data) {
        HCIResult result = null;
        try {
            result = client.fromJson(StringUtil.bytesToString(data), HCIResult.class);

            // we get an session id?
            if (result.getId() != null) {
                if (result.getId() != lastSessionId) {
                    lastSessionId = result.getId();
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Flattens an active message into a map. Key 0 is the head. Key 1 is the body, with text
     * replacing lead when both are set. Key 2 is the icon resource, falling back to "him" when the
     * icon index is -1 or the icon has no resource. Key 3 is a nonzero priority as text, key 4 is
     * hid and key 5 is "1" when paging. Inactive messages yield null, not an empty map.
     */
    protected Hashtable<Integer, String> buildHimMessageMap(HCIHimMessage msg, List<HCIIcon> icons, boolean paging) {
        Hashtable<Integer, String> hashMsg = new Hashtable<Integer, String>();

        if (!msg.isAct()) {
            return null;
        }
        if (msg.getHead() != null) {
            hashMsg.put(0, msg.getHead());
        }
        if (msg.getPrio() != 0) {
            hashMsg.put(3, "" + msg.getPrio());
        }

        if (msg.getLead() != null) {
            hashMsg.put(1, msg.getLead());
        }

        if (msg.getText() != null) {
            hashMsg.put(1, msg.getText());
        }

        if (msg.getHid() != null) {
            hashMsg.put(4, msg.getHid());
        }

        if (paging) {
            hashMsg.put(5, "1");
        }

        // icon?
        if (msg.getIcoX() == -1 || icons.get(msg.getIcoX()).getRes() == null) {
            hashMsg.put(2, "him");
        } else {
            hashMsg.put(2, icons.get(msg.getIcoX()).getRes());
        }

        return hashMsg;
    }

    /**
     * Maps app type codes 1, 2 and 3 to S, A and P; a null location or any other code searches ALL
     * types.
     */
    protected HCILocationType toLocationType(MapLocation location) {
        HCILocationType locationType = HCILocationType.ALL;
        if (location != null) {
            switch (location.getType()) {
                case 1:
                    locationType = HCILocationType.S;
                    break;
                case 2:
                    locationType = HCILocationType.A;
                    break;
                case 3:
                    locationType = HCILocationType.P;
                    break;
            }
        }
        return locationType;
    }

    /**
     * Inverse of toLocationType: S, A and P become 1, 2 and 3, and null or any other type becomes
     * 0.
     */
    protected int toLocationTypeCode(HCILocation location) {
        int code = 0;
        if (location != null) {
            switch (location.getType()) {
                case S:
                    code = 1;
                    break;
                case A:
                    code = 2;
                    break;
                case P:
                    code = 3;
                    break;
            }
        }
        return code;
    }

    /**
     * Coordinates are copied only when the HCI location has them, and matched is true only for
     * state M.
     */
    protected MapLocation toMapLocation(HCILocation hciLocation) {
        if (hciLocation == null) {
            return null;
        }

        MapLocation mapLocation = new MapLocation();
        mapLocation.setDistance(hciLocation.getDist());
        mapLocation.setName(hciLocation.getName());
        mapLocation.setType(toLocationTypeCode(hciLocation));
        if (hciLocation.getCrd() != null) {
            mapLocation.setX(hciLocation.getCrd().getX());
            mapLocation.setY(hciLocation.getCrd().getY());
        }
        mapLocation.setLocationId(hciLocation.getLid());
        mapLocation.setMatched(hciLocation.getState() == HCILocationState.M);
        mapLocation.setProductClasses(hciLocation.getPCls());
        return mapLocation;
    }

    /**
     * Carries over only the id, the name and the type; coordinates are not transferred, so
     * matching relies on lid or name.
     */
    protected HCILocation toHciLocation(MapLocation mapLocation) {
        if (mapLocation == null) {
            return null;
        }
        HCILocation hciLocation = new HCILocation();
        if (mapLocation.getLocationId() != null) {
            hciLocation.setLid(mapLocation.getLocationId());
        }
        if (mapLocation.getName() != null) {
            hciLocation.setName(mapLocation.getName());
        }
        hciLocation.setType(toLocationType(mapLocation));
        return hciLocation;
    }

}
