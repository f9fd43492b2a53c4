/*
 * Turns a journey, or part of one, into an ordered array of GeoPoints that the map controller
 * draws as a route with stop markers. Each constructor fills stops from a different source: the
 * polyline of section 0, JSON x/y pairs, a per-section build that can load geo details, or the
 * stop coordinates of one section. Coordinates arrive as [x, y] int pairs and are passed to
 * GeoPoint as (y, x). equals and hashCode look only at journey, index and detailed, which the
 * polyline and JSON constructors leave at null, 0 and false. createHaltIcon draws one circle
 * bitmap that every instance then shares.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import de.talnolor.android.kieliusbusradar.R;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.BasicConnection;
import de.talnolor.framework.BitmapLoader;
import de.talnolor.framework.RequestLogger;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.Connection;
import de.talnolor.main.GeoDetailsTask;
import de.talnolor.main.TalnolorRequest;
import de.talnolor.main.SimpleConnection;
import de.talnolor.main.StopFactory;
import de.talnolor.main.StringUtil;
import de.talnolor.main.TripConnection;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LiveMapRoute {

    /**
     * Built on the first createHaltIcon call and kept for the life of the class, so every route
     * and every later call gets the same bitmap.
     */
    private static Bitmap stopIcon = null;
    /**
     * Points in drawing order; the first and last points get the start and destination icons in
     * the two constructors that set icons.
     */
    private GeoPoint[] stops = null;
    /**
     * Filled by the per-section build: for each shown section, the list position of the point that
     * section starts from. It has one slot per section when index is -1, otherwise one slot.
     */
    private int[] stopIndices = null;
    /**
     * Identity used by equals and hashCode; index -1 stands for the whole journey.
     */
    private Connection journey;
    private int index;
    private boolean detailed;

    /**
     * Builds the route from section 0's polyline. Each entry is read as [x, y] and passed as (y,
     * x); the last entry, the polyline's index range, is no point. A null route or a missing
     * polyline gives an empty array.
     */
    public LiveMapRoute(AppContext appContext, Connection route) {
        super();
        if (route != null) {
            Vector<int[]> stoplist = route.getPolyline(0, true);
            if (stoplist == null) {
                stops = new GeoPoint[0];
                return;
            }
            // An empty polyline gives size() - 1 = -1, which Math.max turns into an empty array
            // instead of a negative array size.
            stops = new GeoPoint[Math.max(stoplist.size() - 1, 0)];
            for (int i = 0; i < stops.length; i++) {
                stops[i] = new GeoPoint(stoplist.get(i)[1], stoplist.get(i)[0], 0, null, null);
                stops[i].color = appContext.getActivity().getResources().getColor(R.color.haf_livemaproute);
            }
        }
        else {
            stops = new GeoPoint[0];
        }
    }
    /**
     * Sets only the identity fields; stops stays null until the calling constructor fills it.
     */
    LiveMapRoute(Connection journey, int index, boolean detailed) {
        this.journey = journey;
        this.index = index;
        this.detailed = detailed;
    }
    
    /**
     * Accepts either an object whose "stops" array holds {x, y} objects or a bare array of [x, y]
     * arrays; any other top-level value gives an empty route. Each point is built as (y, x) in the
     * route colour. A missing key or a wrong type makes org.json throw JSONException.
     */
    public LiveMapRoute(JSONTokener jsontok, AppContext appContext) throws JSONException {
        super();
        
        Object obj = jsontok.nextValue();
        if (obj instanceof JSONObject) {
            JSONObject data = (JSONObject) obj;
            JSONArray stops = data.getJSONArray("stops");
            this.stops = new GeoPoint[stops.length()];
            for (int i = 0; i < this.stops.length; i++) {
                JSONObject currentStop = stops.getJSONObject(i);
                int x = currentStop.getInt("x");
                int y = currentStop.getInt("y");
                this.stops[i] = new GeoPoint((int) y, (int) x, 0, null, null);
                this.stops[i].color = appContext.getActivity().getResources().getColor(R.color.haf_livemaproute);
                
            }
        }
        else if (obj instanceof JSONArray) {
            JSONArray stops = (JSONArray) obj;
            this.stops = new GeoPoint[stops.length()];
            for (int i = 0; i < this.stops.length; i++) {
                JSONArray currentStop = stops.getJSONArray(i);
                int x = currentStop.getInt(0);
                int y = currentStop.getInt(1);
                this.stops[i] = new GeoPoint((int) y, (int) x, 0, null, null);
                this.stops[i].color = appContext.getActivity().getResources().getColor(R.color.haf_livemaproute);
                
            }
        }
        else {
            this.stops = new GeoPoint[0];
        }
    }
    
    /**
     * Builds the route section by section: every section when index is -1, otherwise only section
     * index. The order matters: missing geo details are loaded first so the section loop can
     * prefer them, the route's start point is added before the loop, and a trailing kind-1 section
     * is appended after it. stopIndices is filled along the way.
     */
    public LiveMapRoute(TalnolorRequest r, Connection route, ServiceConnection httpc, int index, boolean detailed, boolean immediate, AppContext appContext, RequestLogger logger, LiveMapController parent) {
        this (route, index, detailed);
        // Decided once and reused in the section loop to choose detail coordinates over plain
        // ones.
        boolean geodetails = appContext.getConfig().hasGeoDetails() && !(route instanceof BasicConnection);
        if (geodetails) {
            int start = 0;
            int end = route.getSectionCount();
            // With a single section the loading loop covers only [index, index + 1).
            if (index != -1) {
                start = index;
                end = index+1;
            }
            for (int u = start; u < end; u++) {
                // Only kind-2 sections that have no details yet are loaded; the result is stored
                // on the route, so the getGeoDetails calls in the loop see it.
                if (route.getSectionKind(u) == 2 && route.getGeoDetails(u, detailed) == null) {
                    GeoDetailsTask task = new GeoDetailsTask(appContext, route, r, null);
                    task.setQuiet(true);
                    route.setGeoDetails(task.loadGeoDetails(logger, httpc, u, detailed), u);
                }
            }
        }
        int journey_size = route.getSectionCount();
        // For example, 4 sections with index -1 give 4 slots; any other index gives 1.
        stopIndices = new int[(index == -1 ? journey_size : 1)];
        
        // The first section is drawn by the loop below unless it is of type 1
        int startpoint = ((index == 0 || index == -1) && route.getSectionKind(0) != 1 ? 0 : 1);
        // True when the last section is shown, is of kind 1 and is not the only section. That
        // section then leaves the loop, because endpoint drops by a further one, and is drawn from
        // its stop coordinates afterwards. Example: 3 sections, index -1, last of kind 1 gives
        // endpoint 3 - 2 = 1, so the loop stops after section 1.
        boolean trailing_on_stops = (index == -1 || index == (journey_size - 1)) && route.getSectionKind(journey_size - 1) == 1 && journey_size > 1;
        int endpoint = journey_size - (trailing_on_stops ? 2 : 1);
        Vector<GeoPoint> cur_list = new Vector<>();
        GeoPoint p;
        // A kind-1 first section is drawn from stop coordinates: only its departure and arrival
        // when it has no intermediate stops, otherwise every stop. Its first point takes the
        // departure name and section colour, and its last point the arrival name.
        if (startpoint == 1 && (index == 0 || index == -1)) {
            int stops = route.getIntermediateStopCount(0);
            if (stops == 0) {
                int[] coords = route.getDepartureCoordinates(0);
                GeoPoint gp = new GeoPoint(coords[1], coords[0], 2, null, "");
                cur_list.add(gp);
                gp.flag = 1;
                coords = route.getArrivalCoordinates(0);
                gp = new GeoPoint(coords[1], coords[0], 1, null, "");
                cur_list.add(gp);
                gp.flag = 1;
            }
            for (int s = 0; s < stops; s++) {
                int[] coords = route.getStopCoordinates(0, s);
                GeoPoint geopoint = new GeoPoint(coords[1], coords[0], 2, null, "");
                cur_list.add(geopoint);
                geopoint.flag = 1;
            }
            GeoPoint geopoint = cur_list.get(0);
            geopoint.icon = createHaltIcon(appContext);
            geopoint.name = route.getDepartureName(0);
            geopoint.color = StringUtil.getSectionColor(appContext, route, 0);
            p = cur_list.get(cur_list.size() - 1);
            p.icon = createHaltIcon(appContext);
            p.name = route.getArrivalName(0);
        }
        else {
            String name;
            int[] coords;
            // The start is the departure of the first section shown.
            int first = (index == -1 ? 0 : index);
            if (!detailed) {
                coords = route.getDepartureCoordinates(first);
                name = route.getDepartureName(first);
            }
            else {
                // In detailed mode the start is the first polyline entry of section index, or its
                // departure coordinates when that entry is null. The name comes from the first
                // stop's data and stays empty if that lookup throws.
                if (route.getPolyline(index, true).get(0) != null) {
                    coords = route.getPolyline(index, true).get(0);
                }
                else {
                    coords = route.getDepartureCoordinates(index);
                }
                name = "";
                try {
                    name = (String) ((Vector) ((StopEntry) route.getStops(index).elementAt(0)).getData()).elementAt(0);
                }
                catch (Exception nnfe) {
                }
            }
            p = new GeoPoint(coords[1], coords[0], 1, null, name);
            cur_list.add(p);
            // The departure time is stored in the platform field, and the section kind in flag.
            p.delay = route.getDepartureDelay(first);
            p.stopIndex = first;
            p.platform = route.getDepartureTime(first);
            p.flag = route.getSectionKind(first);
            p.color = StringUtil.getSectionColor(appContext, route, first);
            p.icon = createHaltIcon(appContext);
        }
        // Walks sections startpoint to endpoint, handling only section index when one section is
        // shown. Each pass records the section's start, chooses a coordinate list, a stop list and
        // a range [g, g_bound), adds one point for each non-null coordinate, and adds the arrival
        // when needed.
        for (int i = startpoint; i <= endpoint; i++) {
            if (i == index || index == -1) {
                // The section starts from the last point already in the list, which is the route's
                // start or the previous section's last point.
                stopIndices[index == -1 ? i : 0] = cur_list.size() - 1;
                Vector<int[]> geoportions;
                Vector<StopEntry> stops;
                int g;
                int g_bound;
                int sectionKind;
                Vector<StopEntry> stops2;
                // Plain geo points are used when the route is not detailed, has geo points and is
                // not a BasicConnection. Otherwise the section's polyline and the route's own
                // stops are used.
                if (! (detailed || !route.hasGeoPoints() || route instanceof BasicConnection)) {
                    geoportions = new Vector<>();
                    // Wir prüfen, ob die Geopunkte auch wirklich mit Zusatzwissen verknüpft sind.
                    // Falls ja, dürfen wir den (dargestellten) Geopunkt plotten, andernfalls nicht.
                    for(int v=0; v<route.getGeoPointCount(i); v++) {
                        if (!appContext.getConfig().isGeoPointCheckEnabled()) {
                            geoportions.addElement(route.getGeoPoint(i, v));
                            continue;
                        }
                        int ind1 = route.getGeoPointStopIndex(i, v, false, false);
                        if (ind1 != -1 || route.getGeoPointStopIndex(i, v, false, true) != -1) {
                            geoportions.addElement(route.getGeoPoint(i, v));
                        }
                    }
                    stops = StopFactory.createStops(appContext, route, i);
                    g = 0;
                    // g indexes both the coordinate list and the stop list in the plain drawing
                    // loop below.
                    g_bound = stops.size();
                }
                else {
                    geoportions = route.getPolyline(i, true);
                    stops = route.getStops(i);
                    // Detailed stop lists are read from entry 1. Otherwise the range is bounded by
                    // the section's geo start and end indices, and the + 1 makes the end index
                    // inclusive.
                    if (detailed && stops != null) {
                        g = 1;
                        g_bound = stops.size();
                    }
                    else {
                        g = route.getGeoStartIndex(i);
                        g_bound = route.getGeoEndIndex(i) + 1;
                    }
                }
                // With geo details for a section not of kind 1, the detail coordinates replace the
                // polyline, and stops2 keeps only the stops whose data element 2 is non-null. The
                // range is the whole detail list from 1 in detailed mode. Otherwise it lies
                // strictly between the detail start and end indices; for example, start 3 and end
                // 8 give g = 4 to 7.
                if (geodetails && route.getGeoDetails(i, detailed) != null && route.getSectionKind(i) != 1) {
                    // Copied so that the removals below leave the vector returned by the route
                    // unchanged.
                    stops2 = new Vector<>(stops.size());
                    for (StopEntry stop : stops) {
                        stops2.add(stop);
                    }
                    geoportions = route.getGeoDetails(i, detailed);
                    Iterator<StopEntry> iter = stops2.iterator();
                    while (iter.hasNext()) {
                        StopEntry stop = iter.next();
                        if (((CalendarHelper) ((Vector)stop.getData()).elementAt(2)) == null) {
                            iter.remove();
                        }
                    }
                    g = (detailed ? 1 : route.getDetailStartIndex(i) + 1);
                    g_bound = (detailed ? geoportions.size() : route.getDetailEndIndex(i));
                }
                else {
                    stops2 = stops;
                }
                sectionKind = route.getSectionKind(i);
                if (geodetails && route.getGeoDetails(i, detailed) != null && route.getSectionKind(i) != 1) {
                    // startpoint3 is the next stop in stops2 to attach: 1 in detailed mode, 0 for
                    // SimpleConnection and TripConnection, otherwise the section's geo start
                    // index. start2 marks where the current run of unnamed points began.
                    int startpoint3 = (detailed ? 1 : (route instanceof SimpleConnection || route instanceof TripConnection) ? 0 : route.getGeoStartIndex(i));
                    int start2 = cur_list.size();
                    while (geoportions != null && g < g_bound) {
                        int[] coords = geoportions.get(g);
                        if (coords != null) {
                            p = new GeoPoint(coords[1], coords[0], 1, null, "");
                            cur_list.add(p);
                            // Points marked as stops (and the last point of a detailed route) take the next stop's data
                            if (stops2.size() > startpoint3 && ((coords.length > 2 && coords[2] == 1) || (g == g_bound-1 && detailed))) {
                                StopEntry stop = stops2.get((g == g_bound-1 && detailed ? stops2.size()-1 : startpoint3));
                                // Stop data is a Vector holding the name at 0, the delay at 1, a
                                // CalendarHelper at 2, the stop index at 4 and the platform value
                                // at 5.
                                p.name = (String) ((Vector)stop.getData()).elementAt(0);
                                p.delay = (Integer) ((Vector)stop.getData()).elementAt(1);
                                p.stopIndex = (Integer) ((Vector)stop.getData()).elementAt(4);
                                p.platform = (Integer) ((Vector)stop.getData()).elementAt(5);
                                p.flag = sectionKind;
                                // The point just before the current run gets the section colour,
                                // and start2 then moves past the new stop point.
                                cur_list.get(start2-1).color = StringUtil.getSectionColor(appContext, route, i);
                                start2 = cur_list.size();
                                startpoint3++;
                            }
                        }
                        g++;
                    }
                    // Colours the start of the last run, which is the point before the section
                    // when no point was marked as a stop.
                    cur_list.get(start2-1).color = StringUtil.getSectionColor(appContext, route, i);
                } else {
                    // Each non-null coordinate takes the name, delay, stop index and platform of
                    // stop g, and the point before it gets the section colour.
                    while (geoportions != null && g < g_bound) {
                        int[] coords = geoportions.get(g);
                        if (coords != null) {
                            StopEntry stop = stops2.get(g);
                            p = new GeoPoint(coords[1], coords[0], 1, null, (String) ((Vector)stop.getData()).elementAt(0));
                            cur_list.add(p);
                            p.delay = (Integer) ((Vector)stop.getData()).elementAt(1);
                            p.stopIndex = (Integer) ((Vector)stop.getData()).elementAt(4);
                            p.platform = (Integer) ((Vector)stop.getData()).elementAt(5);
                            p.flag = sectionKind;
                            cur_list.get(cur_list.size() - 2).color = StringUtil.getSectionColor(appContext, route, i);
                        }
                        g++;
                    }
                }
                int[] coords = route.getArrivalCoordinates(i);

                // A separate arrival point is added when the route is not detailed and arrival
                // coordinates exist, or when the coordinate list is null or ends in null.
                // Otherwise the loop's last point ends the section.
                if ((!detailed && coords != null) || geoportions == null || geoportions.get(geoportions.size()-1) == null) {
                    p = new GeoPoint(coords[1], coords[0], 1, null, route.getArrivalName(i));
                    cur_list.add(p);
                    p.delay = route.getArrivalDelay(i);
                    p.stopIndex = i;
                    p.platform = route.getArrivalTime(i);
                    p.flag = sectionKind;
                    cur_list.get(cur_list.size() - 2).color = StringUtil.getSectionColor(appContext, route, i);
                }
                // Whichever point was added last for the section gets the halt icon.
                p.icon = createHaltIcon(appContext);
            }
        }
        // The trailing section starts from the current last point. With no intermediate stops only
        // its arrival is added; otherwise its stops are added from index 1 on. The point it starts
        // from gets the section colour, and the last point gets the halt icon and the arrival
        // name.
        if (trailing_on_stops && (index == -1 || index == (journey_size - 1))) {
            stopIndices[index == -1 ? (journey_size - 1) : 0] = cur_list.size() - 1;
            int size = cur_list.size();
            int stops = route.getIntermediateStopCount(journey_size - 1);
            if (stops == 0) {
                int[] coords = route.getArrivalCoordinates(journey_size - 1);
                p = new GeoPoint(coords[1], coords[0], 1, null, route.getArrivalName(journey_size - 1));
                cur_list.add(p);
                p.flag = 1;
            }
            for (int v = 1; v < stops; v++) {
                int[] coords = route.getStopCoordinates(journey_size - 1, v);
                p = new GeoPoint(coords[1], coords[0], 2, null, "");
                cur_list.add(p);
                p.flag = 1;
            }
            cur_list.get(size - 1).color = StringUtil.getSectionColor(appContext, route, journey_size - 1);
            p.icon = createHaltIcon(appContext);
            p.name = route.getArrivalName(journey_size - 1);
        }
        // The start and destination icons replace any halt icon. If the list holds a single point,
        // both land on it and the destination icon wins.
        GeoPoint geopoint = cur_list.get(0);
        geopoint.icon = (new BitmapLoader(appContext, "haf_station_start_map")).getBitmap();
        geopoint = cur_list.get(cur_list.size() - 1);
        geopoint.icon = (new BitmapLoader(appContext, "haf_station_destination_map")).getBitmap();
        // The Vector is copied into an array of exactly its size.
        stops = new GeoPoint[cur_list.size()];
        cur_list.copyInto(stops);
    }
    
    /**
     * Builds a one-section, non-detailed route from stop coordinates only, using two points
     * (departure and arrival) when the section has no intermediate stops. The first and last
     * points get type 1 when their delay is non-zero and 2 otherwise, and inner stops always get
     * 2. Example: 3 stops, departure delay 0, arrival delay 4 give types 2, 2, 1. Its single
     * stopIndices slot stays 0.
     */
    public LiveMapRoute(TalnolorRequest r, Connection connection, int index, AppContext appContext, LiveMapController parent) {
        this (connection, index, false);
        int amountStops = connection.getIntermediateStopCount(index);
        int delayStart = connection.getDepartureDelay(index);
        int delayEnd = connection.getArrivalDelay(index);
        if (amountStops == 0) {
            // No intermediate stops: use the departure and arrival coordinates
            stops = new GeoPoint[2];
            int[] coords = connection.getDepartureCoordinates(index);
            int stopType1 = (delayStart != 0 ? 1 : 2);
            stops[0] = new GeoPoint(coords[1], coords[0], stopType1, null, "");
            stops[0].flag = 1;
            coords = connection.getArrivalCoordinates(index);
            int stopType2 = (delayEnd != 0 ? 1 : 2);
            stops[1] = new GeoPoint(coords[1], coords[0], stopType2, null, "");
            stops[1].flag = 1;
        }
        else {
            stops = new GeoPoint[amountStops];
            for (int i = 0; i < stops.length; i++) {
                int[] coords = connection.getStopCoordinates(index, i);
                int stopType = ((i == stops.length - 1 && delayEnd != 0) || (i == 0 && delayStart != 0) ? 1 : 2);
                stops[i] = new GeoPoint(coords[1], coords[0], stopType, null, "");
                stops[i].flag = 1;
            }
        }
        // When there is only one stop, index 0 and the last index are the same point, so the
        // arrival name, delay and destination icon overwrite the departure ones.
        stops[0].name = connection.getDepartureName(index);
        stops[stops.length - 1].name = connection.getArrivalName(index);
        stops[0].color = StringUtil.getSectionColor(appContext, connection, index);
        connection.updateSection(index);
        stopIndices = new int[1];
        stops[0].delay = delayStart;
        stops[0].icon = (new BitmapLoader(appContext, "haf_station_start_map")).getBitmap();
        stops[stops.length - 1].delay = delayEnd;
        stops[stops.length - 1].icon = (new BitmapLoader(appContext, "haf_station_destination_map")).getBitmap();
    }

    /**
     * Returns the field itself, so any changes a caller makes show up in this route.
     */
    public GeoPoint[] getStops() {
        return stops;
    }

    /**
     * The journey is compared by reference, together with index and detailed; the points
     * themselves are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LiveMapRoute) {
            LiveMapRoute other = (LiveMapRoute) obj;
            return other.journey == this.journey && other.index == this.index && other.detailed == this.detailed;
        }
        else {
            return false;
        }
    }
    
    /**
     * Uses the same three fields as equals, so equal routes hash alike. For example, index 3 adds
     * 3 when detailed and 6 when not.
     */
    @Override
    public int hashCode() {
        return ((this.journey == null ? 0 : this.journey.hashCode()) + this.index * (this.detailed ? 1 : 2));
    }

    /**
     * On the first call, draws a square bitmap half the size reported for the halt bitmap, holding
     * a filled circle with a stroked outline in the two configured colours. Later calls return
     * that bitmap whatever appContext they pass. Example: a size of 48 gives a 24 by 24 bitmap
     * with radius 12.
     */
    public Bitmap createHaltIcon(AppContext appContext) {
        if (stopIcon == null) {
            int markerResolution = (new BitmapLoader(appContext, "haf_map_halt")).getSize() / 2;
            stopIcon = Bitmap.createBitmap(markerResolution, markerResolution, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(stopIcon);
            float radius = markerResolution / 2;
            Paint p = new Paint();
            p.setColor(appContext.getContext().getResources().getColor(R.color.haf_map_stop_fill));
            p.setStrokeWidth(1f);
            p.setStyle(Paint.Style.FILL);
            c.drawCircle(radius, radius, radius, p);
            p.setColor(appContext.getContext().getResources().getColor(R.color.haf_map_stop_stroke));
            p.setStrokeWidth(2f);
            p.setStyle(Paint.Style.STROKE);
            c.drawCircle(radius, radius, radius, p);
        }
        return stopIcon;
    }
}
