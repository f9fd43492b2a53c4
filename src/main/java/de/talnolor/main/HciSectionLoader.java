package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.hci.GisRouteRequestBuilder;

import java.util.Vector;

/**
 * RouteSections that loads its sections using the HCI protocol.
 *
 */
public class HciSectionLoader extends RouteSections {

    /**
     * Wraps lists that are already loaded; no request is made.
     */
    public HciSectionLoader(Vector<RouteSegment> segments, Vector<int[]> koords) {
        super(segments, koords);
    }

    /**
     * Create empty {@link HciSectionLoader}. It has to be filled via
     * {@link #loadSections(AppContext, TalnolorRequest, Connection, int, ServiceConnection)} first!
     */
    public HciSectionLoader() {
        // empty on purpose
    }

    /**
     * Returns false without any request when the input is not a TripConnection or the part has no
     * GIS context.
     */
    @Override
    protected boolean loadSections(AppContext app, TalnolorRequest req, Connection input, int part, ServiceConnection sc) {
        // check whether the given input is a TripConnection
        if (!(input instanceof TripConnection)) {
            return false;
        }
        TripConnection tripCon = (TripConnection) input;

        // no gis context for this part
        if (tripCon.getGisContext(part) == null) {
            return false;
        }

        boolean success = false;
        try {
            // Fresh lists replace the results of any earlier load. requestRoute fills them in
            // place.
            segments = new Vector<>();
            koords = new Vector<>();
            GisRouteRequestBuilder gis = new GisRouteRequestBuilder(app);
            gis.requestRoute(sc, tripCon.getGisContext(part), segments, koords);
            success = true;
        } catch (TalnolorException e) {
            // request failed, nothing loaded
        } catch (Exception ex) {
            // Parse error occurred. Fall back to the start and end coordinates.
            this.koords = new Vector<>();
            this.koords.addElement(input.getDepartureCoordinates(part));
            this.koords.addElement(input.getArrivalCoordinates(part));
            // Parsed segments are dropped here as well, so getSegmentCount becomes 0.
            this.segments = null;
            success = true;
        }
        // After a TalnolorException this is false, while the lists keep whatever the request had
        // added.
        return success;
    }

}
