/*
 * Builds and sends HCI location requests for three lookups: match by name or id, locations inside
 * a rectangle, and locations around a point. Each builder wraps exactly one service frame in a
 * request from the base class and serializes it to JSON. The JSON is appended as the query string
 * to the endpoint URL and sent through the given connection. parseLocations maps the first result
 * frame back to MapLocations, and nearby results are then sorted by distance.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRect;
import de.talnolor.hci.model.HCIGeoRing;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCILocationField;
import de.talnolor.hci.model.HCILocationInput;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos;
import de.talnolor.hci.model.HCIServiceRequest_LocMatch;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_LocGeoPos;
import de.talnolor.hci.model.HCIServiceResult_LocMatch;
import de.talnolor.main.MapLocation;
import de.talnolor.main.UrlBuilder;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class LocationService extends HciServiceBase {

    /**
     * Sorts nearby results by ascending distance.
     */
    private Comparator<MapLocation> comparator;

    public LocationService(AppContext context) {
        super(context);
        comparator = new LocationComparator();
    }

    /**
     * Throws IllegalArgumentException for a null connection or location and returns null when the
     * connection is already cancelled. With allLocations true, duplicates are kept.
     */
    public Vector<MapLocation> requestLocations(ServiceConnection conn, MapLocation loc, boolean allLocations) {
        if (conn == null || loc == null) {
            throw new IllegalArgumentException("parameter may not be null");
        }

        if (conn.isCancelled()) {
            return null;
        }

        String params = buildLocMatchRequest(loc);
        // The whole JSON request travels as the query string after "?".
        String url = UrlBuilder.build(config, endpoint.getPath()) + "?" + params;
        byte[] data = conn.request(url, getHeaders());
        return parseLocations(data, allLocations);
    }

    /**
     * (layerX1, layerY1) becomes the lower-left corner and (layerX2, layerY2) the upper-right
     * corner of the search rectangle.
     */
    public Vector<MapLocation> requestLocationsInRect(ServiceConnection conn, int layerX1, int layerX2, int layerY1,
                                                      int layerY2, boolean allLocations) {

        if (conn == null) {
            throw new IllegalArgumentException("parameter may not be null");
        }

        if (conn.isCancelled()) {
            return null;
        }

        String params = buildGeoRectRequest(layerX1, layerX2, layerY1, layerY2);
        String url = UrlBuilder.build(config, endpoint.getPath()) + "?" + params;
        byte[] data = conn.request(url, getHeaders());
        return parseLocations(data, allLocations);
    }

    public Vector<MapLocation> requestNearbyLocations(ServiceConnection conn, MapLocation loc, boolean allLocations) {
        if (conn == null || loc == null) {
            throw new IllegalArgumentException("parameter may not be null");
        }

        if (conn.isCancelled()) {
            return null;
        }

        String params = buildGeoRingRequest(loc);
        String url = UrlBuilder.build(config, endpoint.getPath()) + "?" + params;
        byte[] data = conn.request(url, getHeaders());
        Vector<MapLocation> nearbyLocations = parseLocations(data, allLocations);
        // Sorts the vector in place. Distances 300 and 50 come back as 50, 300.
        Collections.sort(nearbyLocations, comparator);
        return nearbyLocations;
    }

    /**
     * Asks for station-field matches of the location's id and name, capped at 30 candidates.
     */
    private String buildLocMatchRequest(MapLocation loc) {
        HCIRequest request = createRequest();

        List<HCIServiceRequestFrame> frameList = new LinkedList<HCIServiceRequestFrame>();

        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setCfg(createRequestConfig());
        frame.setMeth(HCIServiceMethod.LOC_MATCH);

        HCIServiceRequest_LocMatch req = new HCIServiceRequest_LocMatch();
        HCILocationInput input = new HCILocationInput();
        input.setField(HCILocationField.S);
        HCILocation hciLocation = toHciLocation(loc);
        input.setLoc(hciLocation);
        input.setMaxLoc(30);
        req.setInput(input);
        frame.setReq(req);

        frameList.add(frame);
        request.setSvcReqL(frameList);

        return client.toJson(request);
    }

    private String buildGeoRectRequest(int layerX1, int layerX2, int layerY1, int layerY2) {
        HCIRequest request = createRequest();

        List<HCIServiceRequestFrame> frameList = new LinkedList<HCIServiceRequestFrame>();

        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setCfg(createRequestConfig());
        frame.setMeth(HCIServiceMethod.LOC_GEO_POS);

        HCIServiceRequest_LocGeoPos req = new HCIServiceRequest_LocGeoPos();

        // The rectangle is built from its lower-left and upper-right coordinates.
        HCIGeoRect rect = new HCIGeoRect();

        HCICoord ll = new HCICoord();
        ll.setX(layerX1);
        ll.setY(layerY1);
        rect.setLlCrd(ll);

        HCICoord ur = new HCICoord();
        ur.setX(layerX2);
        ur.setY(layerY2);
        rect.setUrCrd(ur);

        req.setRect(rect);
        frame.setReq(req);

        frameList.add(frame);
        request.setSvcReqL(frameList);
        return client.toJson(request);
    }

    /**
     * Centres the ring on the location's coordinates; no radius is set here.
     */
    private String buildGeoRingRequest(MapLocation loc) {
        HCIRequest request = createRequest();

        List<HCIServiceRequestFrame> frameList = new LinkedList<HCIServiceRequestFrame>();

        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setCfg(createRequestConfig());
        frame.setMeth(HCIServiceMethod.LOC_GEO_POS);

        HCIServiceRequest_LocGeoPos req = new HCIServiceRequest_LocGeoPos();

        HCIGeoRing ring = new HCIGeoRing();

        HCICoord c = new HCICoord();
        c.setX(loc.getX());
        c.setY(loc.getY());

        ring.setCCrd(c);

        req.setRing(ring);
        frame.setReq(req);

        frameList.add(frame);
        request.setSvcReqL(frameList);

        return client.toJson(request);
    }

    /**
     * Reads only the first result frame, since each request sends exactly one. LocMatch results
     * supply match.locL and LocGeoPos results supply locL; any other result, or a null parse,
     * gives an empty vector. Without allLocations, contains uses MapLocation.equals to drop
     * duplicates, so two equal entries give one.
     */
    private Vector<MapLocation> parseLocations(byte[] data, boolean allLocations) {
        Vector<MapLocation> locations = new Vector<MapLocation>();
        HCIResult result = parseResult(data);
        HCIServiceResultFrame serviceResultFrame;
        List<HCILocation> hciLocations = null;
        if (result != null) {
            serviceResultFrame = (HCIServiceResultFrame) result.getSvcResL().get(0);
            if (serviceResultFrame.getRes() instanceof HCIServiceResult_LocMatch) {
                HCIServiceResult_LocMatch locMatchResult = (HCIServiceResult_LocMatch) serviceResultFrame.getRes();
                hciLocations = locMatchResult.getMatch().getLocL();
            } else if (serviceResultFrame.getRes() instanceof HCIServiceResult_LocGeoPos) {
                HCIServiceResult_LocGeoPos locGeoPosResult = (HCIServiceResult_LocGeoPos) serviceResultFrame.getRes();
                hciLocations = locGeoPosResult.getLocL();
            }

            if (hciLocations != null) {
                MapLocation mapLocation;
                for (HCILocation hciLocation : hciLocations) {
                    mapLocation = toMapLocation(hciLocation);
                    if (allLocations || !locations.contains(mapLocation)) {
                        locations.add(mapLocation);
                    }
                }
            }
        }
        return locations;
    }

}
