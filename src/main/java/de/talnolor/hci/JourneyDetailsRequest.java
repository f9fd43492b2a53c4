/*
 * Fetches the stop list of one section of a connection from an HCI journey-details service. It
 * turns that list into stop entries, stop coordinates, a flagged polyline and remarks.
 * loadJourneyDetails builds a one-frame JSON request from the section's journey id, sends it
 * through the callback's loader and passes the bytes to parseResponse. parseResponse fills the
 * instance vectors and indices, and writes the polyline and remarks straight onto the Connection.
 * applyToState must run afterwards to copy the stops, coordinates and indices onto the Connection;
 * the vectors are never cleared, so a reused instance appends to earlier results.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.model.HCICoreError;
import de.talnolor.hci.model.HCIJourneyRemark;
import de.talnolor.hci.model.HCIJourneyStop;
import de.talnolor.hci.model.HCILocation;
import de.talnolor.hci.model.HCIPolyPointLocationRef;
import de.talnolor.hci.model.HCIRemark;
import de.talnolor.hci.model.HCIRemarkType;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_JourneyDetails;
import de.talnolor.hci.model.HCIServiceResultFrame;
import de.talnolor.hci.model.HCIServiceResult_JourneyDetails;
import de.talnolor.main.Connection;
import de.talnolor.main.TalnolorException;
import de.talnolor.main.JourneyItem;
import de.talnolor.main.ResultCallback;
import de.talnolor.main.StopFactory;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class JourneyDetailsRequest extends HciServiceBase {

    /**
     * One entry per kept stop, in response order; position i here matches position i in
     * stopCoords.
     */
    private Vector<StopEntry> stops = null;

    /**
     * Holds {x, y} for each entry in stops, or null when that location's coordinates could not be
     * read.
     */
    private Vector<int[]> stopCoords = null;

    /**
     * Replaced by the decoded route; points flagged as stops carry a third element 1, and the last
     * element is the {0, lastIndex} pair appended after flagging.
     */
    private Vector<int[]> polyline = null;


    /**
     * Stays -1 until a stop matches the section's departure; it is then set to stops.size() after
     * that stop was added, which is the stop's position plus one.
     */
    private int originIndex = -1;

    /**
     * Stays -1 until the arrival station is matched at or after the origin; it is then set to
     * stops.size() - 2.
     */
    private int destIndex = -1;

    /**
     * Starts with empty vectors so parseResponse can append without null checks.
     */
    public JourneyDetailsRequest(AppContext config) {
        super(config);
        stops = new Vector<StopEntry>();
        stopCoords = new Vector<int[]>();
        polyline = new Vector<int[]>();
    }

    /**
     * Returns true only when a response arrived and parsed. Without a callback or loader, or when
     * the loader is cancelled, nothing is sent and the result is false. A TalnolorException reaches
     * onError unless the callback was aborted. Any other exception also ends in false.
     */
    public boolean loadJourneyDetails(ResultCallback callback,
                                      Connection currentConnection, int currentConSec) {
        boolean requestSuccessful = false;
        if (callback != null && callback.getConnection() != null && !callback.getConnection().isCancelled()) {
            try {
                String requestBody = buildRequest(currentConnection, currentConSec);
                // The JSON request body is sent as the query string after the endpoint URL built
                // from config.
                String url = UrlBuilder.build(config, endpoint.build()) + "?" + requestBody;
                byte[] result = callback.getConnection().request(url, getHeaders());
                // Any exception thrown while building, sending or parsing skips this assignment,
                // so the result stays false.
                requestSuccessful = parseResponse(result, currentConnection, currentConSec);
            }
            catch (TalnolorException e) {
                // An error on a cancelled callback is dropped, so a caller that has given up is
                // not notified.
                if (!callback.isCancelled()) {
                    callback.onError(e);
                }
            } catch (Exception e) {
                // nothing to do here
            }
        }
        return requestSuccessful;
    }

    /**
     * Needs a prior successful loadJourneyDetails; the indices are written for the same section
     * number currentConSec that parsing used.
     */
    public boolean applyToState(Connection currentConnection, int currentConSec) {
        if(stops == null) {
            currentConnection.clearStops();
            return false;
        }
        // Stops and coordinates are passed together, so the Connection receives lists of equal
        // length and matching order.
        currentConnection.setStops(stops, stopCoords, currentConSec);
        currentConnection.setOriginIndex(originIndex, currentConSec);
        currentConnection.setDestinationIndex(destIndex, currentConSec);
        return true;
    }

    /**
     * Wraps one JOURNEY_DETAILS frame, carrying the journey id of section currentConSec, into the
     * base request and serialises it with the shared JSON client.
     */
    private String buildRequest(Connection currentConnection, int currentConSec) {
        HCIRequest request = createRequest();

        List<HCIServiceRequestFrame> svcReqL = new LinkedList<HCIServiceRequestFrame>();
        HCIServiceRequestFrame reqFrame = new HCIServiceRequestFrame();
        reqFrame.setCfg(createRequestConfig());
        reqFrame.setMeth(HCIServiceMethod.JOURNEY_DETAILS);

        HCIServiceRequest_JourneyDetails req = new HCIServiceRequest_JourneyDetails();
        req.setJid(currentConnection.getJourneyId(currentConSec));
        reqFrame.setReq(req);
        svcReqL.add(reqFrame);

        request.setSvcReqL(svcReqL);

        return client.toJson(request);
    }

    private boolean parseResponse(byte[] result, Connection currentConnection, int currentConSec) {

        HCIResult hciResult = parseResult(result);

        // Exactly one service result is expected; the cast below assumes that frame holds a
        // journey-details result.
        if (hciResult.getErr() == HCICoreError.OK && hciResult.getSvcResL().size() == 1) {
            HCIServiceResult_JourneyDetails response = (HCIServiceResult_JourneyDetails) ((HCIServiceResultFrame) hciResult
                    .getSvcResL().get(0)).getRes();

            List<HCILocation> commonLocList = null;

            // Stops name their location only by an index into the common location list, so without
            // that list no stop can be resolved.
            if (response.getCommon() != null) {
                commonLocList = response.getCommon().getLocL();
            }
            else {
                return false;
            }

            if (commonLocList == null) {
                return false;
            }

            for (int i = 0; i < response.getJourney().getStopL().size(); i++) {

                HCIJourneyStop hciJourneyStop = response.getJourney().getStopL().get(i);
                // locX is a position in commonLocList; an index past its end throws, and the
                // request then ends as false.
                HCILocation hciLocation = commonLocList.get(hciJourneyStop.getLocX());

                // A non-numeric extId throws NumberFormatException, caught in loadJourneyDetails,
                // which returns false while the stops already added stay.
                int eva = Integer.parseInt(hciLocation.getExtId());
                String locationName = hciLocation.getName();
                String a_ris = "";
                String d_ris = "";
                String a_repris = "";
                String d_repris = "";

                a_ris = hciJourneyStop.getATimeS();
                d_ris = hciJourneyStop.getDTimeS();
                // With a real arrival time, the text is the formatted delay from the scheduled to
                // the real time; without one it stays empty.
                a_repris = hciJourneyStop.getATimeR() == null ? "" : ""
                        + StringUtil.formatDelay(StringUtil.getDelay(
                        HciFormatter.parseTime(hciJourneyStop.getATimeR()),
                        HciFormatter.parseTime(a_ris)));
                // A false isAOutR flag replaces any delay text with "cancel".
                if (hciJourneyStop.isAOutR() == false) {
                    a_repris = "cancel";
                }

                // The departure text follows the same rule with the departure times; a false
                // isDInR flag then forces "cancel".
                d_repris = hciJourneyStop.getDTimeR() == null ? "" : ""
                        + StringUtil.formatDelay(StringUtil.getDelay(
                        HciFormatter.parseTime(hciJourneyStop.getDTimeR()),
                        HciFormatter.parseTime(d_ris)));
                if (hciJourneyStop.isDInR() == false) {
                    d_repris = "cancel";
                }
                // The scheduled platform falls back to the departure platform and may still be
                // null; the real platform falls back the same way but ends as an empty string.
                String a_platform = hciJourneyStop.getAPlatfS() == null ? hciJourneyStop.getDPlatfS()
                        : hciJourneyStop.getAPlatfS();
                String a_repplatform = hciJourneyStop.getAPlatfR() == null ? hciJourneyStop
                        .getDPlatfR() == null ? "" : hciJourneyStop.getDPlatfR()
                        : hciJourneyStop.getAPlatfR();
                String d_platform = "";

                // With the setting on, a stop lacking both scheduled times is dropped before it
                // reaches stops or stopCoords, so both stay aligned and it does not count toward
                // the indices.
                if (config.getSettings().skipStopsWithoutTimes()
                        && (a_ris == null || a_ris.equals(""))
                        && (d_ris == null || d_ris.equals("")))
                    continue;

                StopEntry se = StopFactory.createStop(config, eva, locationName,
                        HciFormatter.parseTime(a_ris), HciFormatter.parseTime(d_ris), a_repris, d_repris,
                        a_platform, a_repplatform, d_platform,
                        currentConnection.getDepartureStationId(currentConSec),
                        currentConnection.getArrivalStationId(currentConSec),
                        currentConnection, currentConSec, false, false);
                stops.addElement(se);


                int[] coords = new int[2];
                // Any failure reading the coordinates, such as a missing crd object, stores null,
                // so stopCoords keeps one slot per stop.
                try {
                    coords[0] = hciLocation.getCrd().getX();
                    coords[1] = hciLocation.getCrd().getY();
                } catch (Exception e) {
                    coords = null;
                }
                stopCoords.add(coords);


                // The origin is the stop whose station id and parsed scheduled departure both
                // equal this section's departure on the connection.
                if (currentConnection.getDepartureStationId(currentConSec) == eva
                        && HciFormatter.parseTime(d_ris) == currentConnection
                        .getDepartureTime(currentConSec)) {
                    originIndex = stops.size();
                }
                // This runs after the origin test, so one stop can be both origin and destination.
                // Once destIndex is set it is at most stops.size() - 2 while the size only grows,
                // so later matches never change it. Example: a match on the fifth added stop gives
                // size 5 and destIndex 3.
                if (currentConnection.getArrivalStationId(currentConSec) == eva
                        && originIndex != -1
                        && (destIndex > stops.size() - 1 || destIndex == -1)) {
                    destIndex = stops.size() - 2;
                }

            }
            // Polyline
            if (response.getJourney().getPoly() != null) {
                PolylineDecoder decoder = new PolylineDecoder();
                polyline = new Vector<int[]>(decoder.decodePolyline(response.getJourney()
                        .getPoly().getCrdEncYX()));
                // Server-supplied point references are preferred; otherwise each stop is matched
                // to a nearby point by its coordinates.
                if (response.getJourney().getPoly().getPpLocRefL() != null
                        && response.getJourney().getPoly().getPpLocRefL().size() > 0) {
                    markPolyPoints(polyline, response.getJourney().getPoly().getPpLocRefL());
                }
                else {
                    markCloseCoords(polyline, stopCoords);
                }
                // size() is read before the pair is added, so 120 decoded points produce the
                // element {0, 119}, which spans every real point.
                polyline.addElement(new int[]{0, polyline.size() - 1});
                currentConnection.setPolyline(polyline, currentConSec);
            }

            List<HCIJourneyRemark> remL = response.getJourney().getRemL();
            List<HCIRemark> remarkList = response.getCommon().getRemL();
            // Remarks are attached only if both remark lists exist, getStatusCount(0) is not
            // positive and the connection is a JourneyItem.
            if (remL != null && remarkList != null
                    && currentConnection.getStatusCount(0) <= 0 && (currentConnection instanceof JourneyItem)) {

                List<String> remarks = new LinkedList<String>();
                // remarks blocks a repeated code-text pair, and map keeps codes in first-seen
                // order. A later pair with the same code but different text replaces the text and
                // keeps the code's position.
                Map<String, String> map = new LinkedHashMap<String, String>();
                for (HCIJourneyRemark hciJourneyRemark : remL) {
                    // remX is a position in the common remark list; only entries of type A are
                    // taken.
                    if (remarkList.get(hciJourneyRemark.getRemX()).getType() == HCIRemarkType.A
                            && !remarks.contains(remarkList.get(hciJourneyRemark.getRemX()).getCode() + " - "
                            + remarkList.get(hciJourneyRemark.getRemX()).getTxtN())) {
                        String key = remarkList.get(hciJourneyRemark.getRemX()).getCode();
                        String value = remarkList.get(hciJourneyRemark.getRemX()).getTxtN();
                        remarks.add(key + " - " + value);
                        map.put(key, value);
                    }
                }
                JourneyItem journeyItem = (JourneyItem) currentConnection;
                for (String key : map.keySet()) {
                    journeyItem.addRemark(key, map.get(key));
                }
            }

            // Success does not depend on any stop having been kept.
            return true;

        }
        return false;
    }

    // Flags the first polyline point that lies close to each stop coordinate.
    private void markCloseCoords(Vector<int[]> pl, Vector<int[]> stopCoords) {
        for (int[] coord : stopCoords) {
            if(coord==null)continue;
            boolean changed = false;
            for(int i=0; i<pl.size()&&!changed; i++) {
                int[] point = pl.get(i);
                if(coord[0]/10 == point[0]/10 && coord[1]/10 == point[1]/10) {
                    pl.remove(i);
                    pl.add(i, new int[]{point[0],point[1],1});
                    changed=true;
                }
            }
        }
    }

    // Flags the polyline points referenced as stop locations.
    private void markPolyPoints(Vector<int[]> pl, List<HCIPolyPointLocationRef> ppRef) {
        // ppIdx is a position in the decoded point list. The point there is replaced by {x, y, 1},
        // so the list keeps its length and order, and an index outside the list throws out of
        // parseResponse.
        for(HCIPolyPointLocationRef ppp: ppRef) {
            int[] point = pl.get(ppp.getPpIdx());
            pl.remove(ppp.getPpIdx());
            pl.add(ppp.getPpIdx(), new int[] { point[0], point[1], 1 });
        }
    }
}
