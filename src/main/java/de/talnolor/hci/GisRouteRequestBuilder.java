/*
 * Builds a GIS route request, sends it and copies the route from the reply into caller-supplied
 * vectors. requestRoute runs the steps in order: it checks the arguments and the cancel flag,
 * serializes one GIS_ROUTE frame into JSON, sends that JSON as the query string, and then parses
 * the reply. Parsing reads only the first section of the first connection in the first service
 * result. fillRoute then appends segments and polyline points to the vectors. fillRoute is public
 * and static, so it can also fill vectors from a route that was obtained some other way.
 */
package de.talnolor.hci;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.model.HCICommon;
import de.talnolor.hci.model.HCIConSection;
import de.talnolor.hci.model.HCICoreError;
import de.talnolor.hci.model.HCIGisRoute;
import de.talnolor.hci.model.HCIGisRouteSegment;
import de.talnolor.hci.model.HCIRequest;
import de.talnolor.hci.model.HCIResult;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceRequestFrame;
import de.talnolor.hci.model.HCIServiceRequest_GisRoute;
import de.talnolor.hci.model.HCIServiceResult_GisRoute;
import de.talnolor.main.RouteSegment;
import de.talnolor.main.UrlBuilder;

import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

public class GisRouteRequestBuilder extends HciServiceBase {

    public GisRouteRequestBuilder(AppContext iConfig) {
        super(iConfig);
    }

    public void requestRoute(ServiceConnection iServiceConnection, String iCtxScr, Vector<RouteSegment> oRouteSegment, Vector<int[]> oPointList) {
        // A null connection and a null or empty context string both throw. The message mentions
        // only null, but the check also rejects an empty context.
        if (iServiceConnection == null || iCtxScr == null || iCtxScr.length() == 0) throw new IllegalArgumentException("parameter may not be null");

        // break if canceled
        if (iServiceConnection.isCancelled()) return;
        // The serialized JSON is appended after "?" to the URL built from the config and the
        // endpoint path, and the response comes back as raw bytes.
        String requestParams = buildRouteRequest(iCtxScr);
        byte[] response = iServiceConnection.request(UrlBuilder.build(config, endpoint.getPath()) + "?" + requestParams, getHeaders());
        parseRouteResponse(response, oRouteSegment, oPointList);
    }

    /**
     * Wraps the context string in one frame that carries the shared request config. The
     * description and polyline flags come from HciConfig, which makes each of them true unless its
     * key is set to something other than "1".
     */
    private String buildRouteRequest(String iCtxScr) {
        HCIRequest request = createRequest();
        List<HCIServiceRequestFrame> frames = new LinkedList<HCIServiceRequestFrame>();
        HCIServiceRequestFrame frame = new HCIServiceRequestFrame();
        frame.setCfg(createRequestConfig());
        frame.setMeth(HCIServiceMethod.GIS_ROUTE);
        HCIServiceRequest_GisRoute gisRoute = new HCIServiceRequest_GisRoute();
        gisRoute.setGisCtx(iCtxScr);
        gisRoute.setDesc(HciConfig.isGisDescriptionEnabled(config));
        gisRoute.setPoly(HciConfig.isPolylineEnabled(config));
        frame.setReq(gisRoute);
        frames.add(frame);
        request.setSvcReqL(frames);

        return client.toJson(request);
    }

    private void parseRouteResponse(byte[] iResBytes, Vector<RouteSegment> tR, Vector<int[]> pR) {
        HCIResult result = parseResult(iResBytes);
        // The output vectors are filled only when a result exists, its error is OK and it holds at
        // least one service result. In every other case they stay unchanged.
        if (result != null && result.getErr() == HCICoreError.OK && result.getSvcResL().size() > 0) {
            // The cast assumes the first service result is a GIS route result. Only the first
            // connection and its first section are read; any others are ignored.
            HCIServiceResult_GisRoute resultParser = (HCIServiceResult_GisRoute) result.getSvcResL().get(0).getRes();
            HCIConSection conSection = resultParser.getConL().get(0).getSecL().get(0);
            fillRoute(resultParser.getCommon(), conSection.getGis(), tR, pR);
        }
    }

    /**
     * Appends to the output vectors and never clears them. Passing null for either vector skips
     * that part, and a null route does nothing.
     */
    public static void fillRoute(HCICommon iCommon, HCIGisRoute iRoute, Vector<RouteSegment> oRouteSegment, Vector<int[]> oPoints) {
        if (iRoute == null) return;

        // take route segments
        if (iRoute.getSegL() != null && oRouteSegment != null) {
            for (HCIGisRouteSegment routeSegment : iRoute.getSegL()) {
                RouteSegment segment = new RouteSegment();
                // Missing fields get fixed fallbacks: the icon becomes "UNKNOWN", and the two
                // texts become empty strings.
                segment.setIcon(routeSegment.getMan() == null ? "UNKNOWN" : routeSegment.getMan().toString());
                segment.setText1(routeSegment.getName() == null ? "" : routeSegment.getName());
                segment.setText2(routeSegment.getManTx() == null ? "" : routeSegment.getManTx());
                segment.setStartIndex(routeSegment.getPolyS());
                segment.setEndIndex(routeSegment.getPolyE());
                // A distance of 0 is stored as path index -1. Any other distance is copied
                // unchanged.
                segment.setPathIndex(routeSegment.getDist() == 0 ? -1 : routeSegment.getDist());

                // todo: a test for a correct execution
                for (int remarkIdx : routeSegment.getRRefL()) {
                    // Each remark reference is an index into the common remark list. The code of
                    // the remark it points to is added as a note, with null as the first argument.
                    segment.addNote(null, iCommon.getRemL().get(remarkIdx).getCode());
                }

                oRouteSegment.addElement(segment);
            }
        }

        // take polyline
        if (iRoute.getPoly() != null && oPoints != null) {
            PolylineDecoder polylineDecoder = new PolylineDecoder();

            // Decodes the encoded Y/X coordinate string into int arrays and appends them in
            // decoded order.
            List<int[]> decodedPoly = polylineDecoder.decodePolyline(iRoute.getPoly().getCrdEncYX());
            oPoints.addAll(decodedPoly);
        }
    }

}
