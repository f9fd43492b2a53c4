// Stand-in for the HCI timetable server (and the help page server): answers on loopback from
// the small Kielius timetable in stubs/server/timetable.txt. Not part of the app.
package de.talnolor.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loopback HTTP server with these endpoints:
 * <ul>
 * <li>{@code /hci}: HCI JSON requests (GET with the JSON as the percent-encoded or raw query
 * string, or POST with the JSON as body); reply envelope and rules of survey/hci.md section 5.
 * Methods: LocMatch, LocGeoPos, StationBoard and JourneyDetails ({@link StationBoards}),
 * JourneyGeoPos ({@link LiveMapService}), TripSearch and GisRoute ({@link Trips}), HimSearch
 * ({@link News}); every other
 * method gets a frame with err "METHOD".</li>
 * <li>{@code /livemap/...}: the live map's plain JSON vehicle service and time server
 * ({@link LiveMapService}).</li>
 * <li>{@code /fw}: the FW route-section server ({@link Trips}).</li>
 * <li>{@code /help}: a small HTML page listing the query parameters it got, with a
 * {@code provider://licensetext} link.</li>
 * <li>{@code /log}: online-log lines, kept for {@link #loggedLines()}.</li>
 * </ul>
 * Every answer is computed from the request and the {@link Timetable}.
 */
public final class StandInServer {

    public static final String HCI_PATH = "/hci";
    public static final String HELP_PATH = "/help";
    public static final String LOG_PATH = "/log";
    public static final String DEFAULT_AID = "kielius-aid";

    // Enum values of the app's model (src/main/java/de/talnolor/hci/model); replies use no others.
    private static final Set<String> VERSIONS = Set.of("1.06", "1.07", "1.08", "1.09", "1.10");
    private static final String DEFAULT_VERSION = "1.10";
    private static final Set<String> METHODS = Set.of("LocMatch", "LocGeoPos", "LocGeoReach", "LocDetails",
            "TripSearch", "Reconstruction", "StationBoard", "StationDetails", "JourneyMatch", "JourneyGeoPos",
            "JourneyDetails", "GisRoute", "HimSearch", "ServerInfo", "SubscriptionCreate", "SubscriptionUpdate",
            "SubscriptionDelete", "SubscriptionSearch", "SubscriptionDetails", "SubscriptionValidate",
            "SubscriptionStatus", "SubscriptionNotification", "SubscriptionUserCreate", "SubscriptionUserUpdate",
            "SubscriptionUserDelete", "MatchMe", "SearchOnTrip");
    // HCICoreError: OK, PARSE, VERSION, AUTH are used. HCIServiceError: OK, METHOD, PARAMETER, FAIL.
    // HCILocationType: S (station), P (POI). HCILocationState: F.

    private static final Map<Integer, StandInServer> RUNNING = new HashMap<>();
    private static final List<String> LOGGED = new ArrayList<>();
    private static final Pattern METH_IN_TEXT = Pattern.compile("\"meth\"\\s*:\\s*\"(\\w+)\"");
    private static final Pattern LID_EXT_ID = Pattern.compile("@L=(\\d+)@");

    private final HttpServer http;
    private final ExecutorService executor;
    private final Timetable timetable;
    private final LiveMapService liveMap;
    private final String aid;
    private final AtomicLong sessions = new AtomicLong();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StandInServer(HttpServer http, ExecutorService executor, Timetable timetable, String aid) {
        this.http = http;
        this.executor = executor;
        this.timetable = timetable;
        this.liveMap = new LiveMapService(timetable);
        this.aid = aid;
    }

    /**
     * Starts the server on 127.0.0.1:port with the default timetable file and aid
     * {@value #DEFAULT_AID}. If one is already running on that port in this JVM, returns it.
     */
    public static synchronized StandInServer start(int port) {
        StandInServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        Timetable timetable = Timetable.load();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            });
            StandInServer server = new StandInServer(http, executor, timetable, DEFAULT_AID);
            http.createContext(HCI_PATH, server::handleHci);
            http.createContext(HELP_PATH, server::handleHelp);
            http.createContext(LOG_PATH, StandInServer::handleLog);
            http.createContext(LiveMapService.PATH, server.liveMap::handle);
            http.createContext(Trips.FW_PATH, new Trips(timetable)::handleFw);
            http.setExecutor(executor);
            http.start();
            RUNNING.put(port, server);
            if (port == 0) {
                RUNNING.put(server.port(), server);
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in server cannot bind 127.0.0.1:" + port, e);
        }
    }

    public synchronized void stop() {
        synchronized (StandInServer.class) {
            RUNNING.values().removeIf(s -> s == this);
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** The port actually bound. */
    public int port() {
        return http.getAddress().getPort();
    }

    public Timetable timetable() {
        return timetable;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println("Stand-in timetable server on http://127.0.0.1:" + s.port()
                + HCI_PATH + " and " + HELP_PATH);
    }

    // ------------------------------------------------------------------ HTTP

    private void handleHci(HttpExchange ex) throws IOException {
        try {
            String text;
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                text = readBody(ex);
                if (text.isBlank() && ex.getRequestURI().getRawQuery() != null) {
                    text = decode(ex.getRequestURI().getRawQuery());
                }
            } else {
                String raw = ex.getRequestURI().getRawQuery();
                text = raw == null ? "" : decode(raw);
            }
            JsonObject reply = answer(text);
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(reply));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=UTF-8", "stand-in server error: " + e);
        }
    }

    private void handleHelp(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.put(name, value);
            }
        }
        String version = firstOf(params, "verno", "verout", "ver");
        if (version == null) {
            version = params.isEmpty() ? "unknown" : params.values().iterator().next();
        }
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>Help</title></head><body>\n");
        html.append("<h1>Help</h1>\n");
        html.append("<p>Version: ").append(escape(version)).append("</p>\n");
        for (Map.Entry<String, String> p : params.entrySet()) {
            html.append("<p>").append(escape(p.getKey())).append(": ").append(escape(p.getValue())).append("</p>\n");
        }
        html.append("<p><a href=\"provider://licensetext\">Licences</a></p>\n");
        html.append("</body></html>\n");
        send(ex, 200, "text/html; charset=UTF-8", html.toString());
    }

    private static String firstOf(Map<String, String> params, String... names) {
        for (String n : names) {
            if (params.containsKey(n)) {
                return params.get(n);
            }
        }
        return null;
    }

    /** {@code /log}: records the decoded query of each online-log request and answers "OK". */
    private static void handleLog(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawQuery();
        synchronized (LOGGED) {
            LOGGED.add(raw == null ? "" : decode(raw));
        }
        send(ex, 200, "text/plain; charset=UTF-8", "OK");
    }

    /** The lines {@code /log} has received so far, oldest first. */
    public static List<String> loggedLines() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Percent-decoding; a raw (unencoded) text that does not decode is taken as it is. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ HCI envelope

    /** The whole HCI reply for one request text. Always carries at least one frame. */
    JsonObject answer(String text) {
        JsonObject reply = new JsonObject();
        JsonObject request = null;
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                request = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // handled below as PARSE
        }
        if (request == null) {
            reply.addProperty("ver", DEFAULT_VERSION);
            reply.addProperty("lang", "deu");
            reply.addProperty("id", newSessionId());
            reply.addProperty("err", "PARSE");
            JsonArray frames = new JsonArray();
            Matcher m = METH_IN_TEXT.matcher(text);
            frames.add(errorFrame(m.find() ? m.group(1) : null, "FAIL", "request is not a JSON object"));
            reply.add("svcResL", frames);
            return reply;
        }

        String ver = str(request, "ver");
        reply.addProperty("ver", ver != null && VERSIONS.contains(ver) ? ver : DEFAULT_VERSION);
        String lang = str(request, "lang");
        reply.addProperty("lang", lang != null ? lang : "deu");
        String id = str(request, "id");
        reply.addProperty("id", id != null && !id.isEmpty() ? id : newSessionId());

        List<JsonObject> reqFrames = new ArrayList<>();
        JsonElement l = request.get("svcReqL");
        if (l != null && l.isJsonArray()) {
            for (JsonElement f : l.getAsJsonArray()) {
                reqFrames.add(f.isJsonObject() ? f.getAsJsonObject() : new JsonObject());
            }
        }

        String coreErr = "OK";
        String frameErr = null;
        String frameErrTxt = null;
        JsonObject auth = obj(request, "auth");
        if (ver != null && !VERSIONS.contains(ver)) {
            coreErr = "VERSION";
            frameErr = "FAIL";
            frameErrTxt = "unsupported version " + ver;
        } else if (auth != null && "AID".equals(str(auth, "type")) && !aid.equals(str(auth, "aid"))) {
            coreErr = "AUTH";
            frameErr = "FAIL";
            frameErrTxt = "unknown aid";
        }
        reply.addProperty("err", coreErr);

        JsonArray frames = new JsonArray();
        if (reqFrames.isEmpty()) {
            frames.add(errorFrame(null, frameErr != null ? frameErr : "PARAMETER",
                    frameErrTxt != null ? frameErrTxt : "no service request (svcReqL)"));
        }
        for (JsonObject f : reqFrames) {
            String meth = str(f, "meth");
            if (frameErr != null) {
                frames.add(errorFrame(meth, frameErr, frameErrTxt));
            } else {
                frames.add(serve(meth, obj(f, "req"), ver));
            }
        }
        reply.add("svcResL", frames);
        return reply;
    }

    private String newSessionId() {
        return "kielius-" + Long.toHexString(System.currentTimeMillis()) + "-" + sessions.incrementAndGet();
    }

    /** A result frame without res; meth only if it is a value of HCIServiceMethod. */
    static JsonObject errorFrame(String meth, String err, String errTxt) {
        JsonObject f = new JsonObject();
        if (meth != null && METHODS.contains(meth)) {
            f.addProperty("meth", meth);
        }
        f.addProperty("err", err);
        f.addProperty("errTxt", errTxt);
        return f;
    }

    static JsonObject okFrame(String meth, JsonObject res) {
        JsonObject f = new JsonObject();
        f.addProperty("meth", meth);
        f.addProperty("err", "OK");
        f.add("res", res);
        return f;
    }

    /** One request frame to one result frame. */
    private JsonObject serve(String meth, JsonObject req, String ver) {
        if (req == null) {
            req = new JsonObject();
        }
        try {
            if ("LocMatch".equals(meth)) {
                return locMatch(req);
            }
            if ("LocGeoPos".equals(meth)) {
                return locGeoPos(req);
            }
            if ("StationBoard".equals(meth)) {
                return new StationBoards(timetable, ver).stationBoard(req);
            }
            if ("JourneyDetails".equals(meth)) {
                return new StationBoards(timetable, ver).journeyDetails(req);
            }
            if ("JourneyGeoPos".equals(meth)) {
                return okFrame(meth, liveMap.journeyGeoPos(req));
            }
            if ("TripSearch".equals(meth)) {
                return new Trips(timetable).tripSearch(req);
            }
            if ("GisRoute".equals(meth)) {
                return new Trips(timetable).gisRoute(req);
            }
            if ("HimSearch".equals(meth)) {
                return new News(timetable).himSearch(req);
            }
        } catch (RuntimeException e) {
            return errorFrame(meth, "PARAMETER", "bad request: " + e.getMessage());
        }
        return errorFrame(meth, "METHOD", "method not supported by the stand-in: " + meth);
    }

    // ------------------------------------------------------------------ LocMatch

    private JsonObject locMatch(JsonObject req) {
        JsonObject input = obj(req, "input");
        JsonObject loc = input == null ? null : obj(input, "loc");
        String name = loc == null ? null : str(loc, "name");
        String lid = loc == null ? null : str(loc, "lid");
        String type = loc == null ? null : str(loc, "type");
        int maxLoc = input == null ? 0 : integer(input, "maxLoc", 0);

        List<JsonObject> found = new ArrayList<>();
        String query = name == null ? "" : name.trim().replaceAll("[?*]+$", "").trim();
        if (query.isEmpty()) {
            // No name: a lid naming a station by its extId is matched directly.
            Matcher m = LID_EXT_ID.matcher(lid == null ? "" : lid);
            Timetable.Station s = m.find() ? timetable.station(Integer.parseInt(m.group(1))) : null;
            if (s == null) {
                return errorFrame("LocMatch", "PARAMETER", "empty location name");
            }
            found.add(station(s));
        } else {
            String q = query.toLowerCase(Locale.ROOT);
            // ALL (or no type) gives stations, POIs and addresses; otherwise the type's letters
            // S, P and A say which of them ("SP", "AP", ...).
            boolean all = type == null || "ALL".equals(type);
            boolean stations = all || type.contains("S");
            boolean pois = all || type.contains("P");
            boolean addresses = all || type.contains("A");
            List<Match> matches = new ArrayList<>();
            if (stations) {
                for (Timetable.Station s : timetable.stations()) {
                    addMatch(q, s.name, station(s), matches);
                }
            }
            if (pois) {
                for (Timetable.Poi p : timetable.pois()) {
                    addMatch(q, p.name, poi(p), matches);
                }
            }
            if (addresses) {
                for (Timetable.Address a : timetable.addresses()) {
                    addMatch(q, a.name(), address(a.name(), a.x(), a.y()), matches);
                }
            }
            matches.sort(Comparator.comparingInt(Match::rank)
                    .thenComparing(Match::name, String.CASE_INSENSITIVE_ORDER));
            for (Match m : matches) {
                found.add(m.loc());
            }
        }
        if (maxLoc > 0 && found.size() > maxLoc) {
            found = found.subList(0, maxLoc);
        }
        JsonArray locL = new JsonArray();
        found.forEach(locL::add);
        JsonObject match = new JsonObject();
        match.add("locL", locL);
        JsonObject res = new JsonObject();
        res.add("match", match);
        return okFrame("LocMatch", res);
    }

    private record Match(int rank, String name, JsonObject loc) {
    }

    /**
     * Rank 0 = exact name, 1 = name starts with the input, 2 = the input is a whole word (or
     * words) of the name, 3 = a word starts with it, 4 = contained anywhere.
     */
    private static void addMatch(String q, String name, JsonObject loc, List<Match> matches) {
        String n = name.toLowerCase(Locale.ROOT);
        int rank;
        if (n.equals(q)) {
            rank = 0;
        } else if (n.startsWith(q)) {
            rank = 1;
        } else if ((" " + n + " ").contains(" " + q + " ")) {
            rank = 2;
        } else if (n.contains(" " + q)) {
            rank = 3;
        } else if (n.contains(q)) {
            rank = 4;
        } else {
            return;
        }
        matches.add(new Match(rank, name, loc));
    }

    // ------------------------------------------------------------------ LocGeoPos

    private JsonObject locGeoPos(JsonObject req) {
        JsonObject ring = obj(req, "ring");
        JsonObject rect = obj(req, "rect");
        boolean getPOIs = bool(req, "getPOIs", true);
        boolean getStops = bool(req, "getStops", true);
        int maxLoc = integer(req, "maxLoc", 1000);

        int cx;
        int cy;
        int minDist = 0;
        int maxDist = -1;
        int[] box = null; // minX, minY, maxX, maxY
        if (ring != null) {
            JsonObject c = obj(ring, "cCrd");
            if (c == null) {
                return errorFrame("LocGeoPos", "PARAMETER", "ring without cCrd");
            }
            cx = integer(c, "x", 0);
            cy = integer(c, "y", 0);
            minDist = integer(ring, "minDist", 0);
            maxDist = integer(ring, "maxDist", -1);
        } else if (rect != null) {
            JsonObject ll = obj(rect, "llCrd");
            JsonObject ur = obj(rect, "urCrd");
            if (ll == null || ur == null) {
                return errorFrame("LocGeoPos", "PARAMETER", "rect without llCrd/urCrd");
            }
            int x1 = integer(ll, "x", 0);
            int y1 = integer(ll, "y", 0);
            int x2 = integer(ur, "x", 0);
            int y2 = integer(ur, "y", 0);
            box = new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)};
            cx = (int) (((long) x1 + x2) / 2);
            cy = (int) (((long) y1 + y2) / 2);
        } else {
            return errorFrame("LocGeoPos", "PARAMETER", "neither ring nor rect");
        }

        List<GeoHit> hits = new ArrayList<>();
        if (getStops) {
            for (Timetable.Station s : timetable.stations()) {
                addGeoHit(hits, s.x, s.y, cx, cy, minDist, maxDist, box, 0, () -> station(s));
            }
        }
        if (getPOIs) {
            for (Timetable.Poi p : timetable.pois()) {
                addGeoHit(hits, p.x, p.y, cx, cy, minDist, maxDist, box, 1, () -> poi(p));
            }
        }
        hits.sort(Comparator.comparingInt(GeoHit::dist).thenComparingInt(GeoHit::kind));
        JsonArray locL = new JsonArray();
        for (GeoHit h : hits) {
            if (maxLoc > 0 && locL.size() >= maxLoc) {
                break;
            }
            JsonObject loc = h.loc().get();
            loc.addProperty("dist", h.dist());
            locL.add(loc);
        }
        JsonObject res = new JsonObject();
        res.add("locL", locL);
        return okFrame("LocGeoPos", res);
    }

    private record GeoHit(int dist, int kind, Supplier<JsonObject> loc) {
    }

    private static void addGeoHit(List<GeoHit> hits, int x, int y, int cx, int cy, int minDist, int maxDist,
                                  int[] box, int kind, Supplier<JsonObject> loc) {
        int d = Timetable.distance(cx, cy, x, y);
        if (box != null) {
            if (x < box[0] || y < box[1] || x > box[2] || y > box[3]) {
                return;
            }
        } else if (d < minDist || (maxDist >= 0 && d > maxDist)) {
            return;
        }
        hits.add(new GeoHit(d, kind, loc));
    }

    // ------------------------------------------------------------------ locations

    /** HCILocation of a station (type "S"). */
    static JsonObject station(Timetable.Station s) {
        JsonObject o = new JsonObject();
        o.addProperty("lid", "A=1@O=" + s.name + "@X=" + s.x + "@Y=" + s.y + "@L=" + s.extId + "@");
        o.addProperty("type", "S");
        o.addProperty("name", s.name);
        o.addProperty("extId", Integer.toString(s.extId));
        o.add("crd", crd(s.x, s.y));
        o.addProperty("state", "F");
        return o;
    }

    /** HCILocation of a POI (type "P"). The model has no field for the POI category: it travels in pCls. */
    static JsonObject poi(Timetable.Poi p) {
        JsonObject o = new JsonObject();
        o.addProperty("lid", "A=4@O=" + p.name + "@X=" + p.x + "@Y=" + p.y + "@L=" + p.id + "@");
        o.addProperty("type", "P");
        o.addProperty("name", p.name);
        o.addProperty("extId", Integer.toString(p.id));
        o.add("crd", crd(p.x, p.y));
        o.addProperty("state", "F");
        o.addProperty("pCls", p.category);
        return o;
    }

    /** HCILocation of an address (type "A"), with X and Y in its lid. */
    static JsonObject address(String name, int x, int y) {
        JsonObject o = new JsonObject();
        o.addProperty("lid", "A=2@O=" + name + "@X=" + x + "@Y=" + y + "@");
        o.addProperty("type", "A");
        o.addProperty("name", name);
        o.add("crd", crd(x, y));
        o.addProperty("state", "F");
        return o;
    }

    static JsonObject crd(int x, int y) {
        JsonObject c = new JsonObject();
        c.addProperty("x", x);
        c.addProperty("y", y);
        return c;
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    static int integer(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : def;
    }
}
