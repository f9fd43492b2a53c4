// Stand-in for the live map's servers: vehicle positions (HCI JourneyGeoPos and the plain JSON
// service "look/trains") and the time synchronisation server, computed from the Kielius timetable
// and the server's clock. Not part of the app.
package de.talnolor.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The buses of the timetable as they run: a trip leaves its first stop at its departure, runs
 * straight from stop to stop in the timetable's minutes, and ends at its last stop. Some trips
 * report a delay and run that much later (or earlier); some report nothing (no real time).
 * Paths start at the requested time (mSec / msec 0) and run every period step up to the period
 * size, or up to the trip's end.
 * <ul>
 * <li>HCI JourneyGeoPos: the trips running inside rect at time, each with exactly four stops
 * [origin, last passed, next, destination], the delay at the next stop and the path.</li>
 * <li>{@value #TRAINS_PATH}: the same trips as {"look":{"trains":[...]}}; the rectangle in look_minx,
 * look_maxx, look_miny, look_maxy, the products in look_productclass, the period in look_nv
 * ("interval|ms|intervalstep|ms|zugposmode|n"), the time in look_time/look_date (else now).</li>
 * <li>{@value #TIME_PATH}: the server's local time, [{"year",...,"seconds"}].</li>
 * <li>{@value #ROUTE_PATH}: the stops of the trip trainid, {"stops":[{"x","y","name","time"},...]}
 * (time "HH:mm" as planned); an unknown trip has none.</li>
 * </ul>
 */
public final class LiveMapService {

    public static final String PATH = "/livemap";
    public static final String TRAINS_PATH = "/livemap/trains";
    public static final String TIME_PATH = "/livemap/time";
    public static final String ROUTE_PATH = "/livemap/route";

    /** Product class (bit) of every bus. */
    static final int BUS = 32;
    /** Delays in minutes by trip; null = the trip reports no real time. */
    private static final Integer[] DELAYS = {null, 0, 2, -1};
    private static final int DEFAULT_PERIOD = 70000;
    private static final int DEFAULT_STEP = 2000;

    /** Milliseconds added to the system clock: the server's clock may be set (tests). */
    private static volatile long clockOffset;

    private final Timetable timetable;
    private final Gson gson = new Gson();

    LiveMapService(Timetable timetable) {
        this.timetable = timetable;
    }

    /** Sets the server's clock to today at the given time; it runs on from there. */
    public static void setClock(LocalTime time) {
        LocalDateTime wanted = LocalDate.now().atTime(time);
        clockOffset = wanted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() - System.currentTimeMillis();
    }

    static LocalDateTime now() {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(System.currentTimeMillis() + clockOffset), ZoneId.systemDefault());
    }

    /** One trip of a line in one direction. */
    record Trip(Timetable.Line line, int lineIndex, boolean back, int index, int start) {

        Integer delay() {
            return DELAYS[(index + lineIndex + (back ? 1 : 0)) % DELAYS.length];
        }

        List<Timetable.Station> stops() {
            return line.stops(back);
        }

        int minutes() {
            return line.offset(back, stops().size() - 1);
        }

        /** Seconds since the trip's departure at a second of the day, its delay included. */
        double run(double second) {
            Integer d = delay();
            return second - (d == null ? 0 : d * 60) - start * 60.0;
        }

        boolean runs(double second) {
            double r = run(second);
            return r >= 0 && r < minutes() * 60;
        }

        /** Index of the last stop passed at a second of the trip. */
        int leg(double run) {
            int i = 0;
            while (i < stops().size() - 2 && line.offset(back, i + 1) * 60 <= run) {
                i++;
            }
            return i;
        }

        /** {x, y, percentage of the leg done} at a second of the trip (the last stop after the end). */
        double[] at(double run) {
            int i = leg(run);
            double f = Math.min(1, Math.max(0, (run - line.offset(back, i) * 60) / (line.minutesToNext(back, i) * 60)));
            Timetable.Station a = stops().get(i);
            Timetable.Station b = stops().get(i + 1);
            return new double[] {a.x + f * (b.x - a.x), a.y + f * (b.y - a.y), f * 100};
        }

        /** Minutes of the day at the stop with index i, as planned. */
        int planned(int i) {
            return start + line.offset(back, i);
        }

        /** Direction of the current leg in 32 steps of 11.25 degrees counter-clockwise from east. */
        int direction(double run) {
            int i = leg(run);
            Timetable.Station a = stops().get(i);
            Timetable.Station b = stops().get(i + 1);
            double east = (b.x - a.x) * Math.cos(Math.toRadians(a.y / 1e6));
            double angle = Math.toDegrees(Math.atan2(b.y - a.y, east));
            return (int) Math.round((angle + 360) / 11.25) % 32;
        }

        String id(LocalDate date) {
            return "1|" + line.name + "|" + (back ? 1 : 0) + "|" + start + "|" + date.toString().replace("-", "");
        }
    }

    /** The trips running at a second of the day inside the box {minX, minY, maxX, maxY}. */
    List<Trip> running(double second, int[] box, boolean onlyRealtime) {
        List<Trip> r = new ArrayList<>();
        for (int l = 0; l < timetable.lines().size(); l++) {
            Timetable.Line line = timetable.lines().get(l);
            for (boolean back : new boolean[] {false, true}) {
                List<Integer> starts = line.tripStarts();
                for (int k = 0; k < starts.size(); k++) {
                    Trip t = new Trip(line, l, back, k, starts.get(k));
                    if (!t.runs(second) || (onlyRealtime && t.delay() == null)) {
                        continue;
                    }
                    double[] p = t.at(t.run(second));
                    if (p[0] >= box[0] && p[1] >= box[1] && p[0] <= box[2] && p[1] <= box[3]) {
                        r.add(t);
                    }
                }
            }
        }
        return r;
    }

    /** The path points {x, y, proc, mSec} from the second on, every step up to period or the trip's end. */
    static List<double[]> path(Trip t, double second, int period, int step) {
        List<double[]> points = new ArrayList<>();
        for (int ms = 0; ms <= period; ms += step) {
            double run = t.run(second + ms / 1000.0);
            if (run >= t.minutes() * 60) {
                double end = (t.minutes() * 60 - t.run(second)) * 1000;
                double[] p = t.at(t.minutes() * 60);
                points.add(new double[] {p[0], p[1], 100, Math.floor(end)});
                break;
            }
            double[] p = t.at(run);
            points.add(new double[] {p[0], p[1], p[2], ms});
        }
        return points;
    }

    // ------------------------------------------------------------------ HCI JourneyGeoPos

    /** The res of a JourneyGeoPos frame. */
    JsonObject journeyGeoPos(JsonObject req) {
        JsonObject rect = StandInServer.obj(req, "rect");
        JsonObject ll = rect == null ? null : StandInServer.obj(rect, "llCrd");
        JsonObject ur = rect == null ? null : StandInServer.obj(rect, "urCrd");
        if (ll == null || ur == null) {
            throw new IllegalArgumentException("rect without llCrd/urCrd");
        }
        int[] box = box(StandInServer.integer(ll, "x", 0), StandInServer.integer(ur, "x", 0),
                StandInServer.integer(ll, "y", 0), StandInServer.integer(ur, "y", 0));
        LocalDateTime now = now();
        double second = now.toLocalTime().toSecondOfDay();
        String time = StandInServer.str(req, "time");
        if (time != null) {
            int t = Integer.parseInt(time.trim());
            second = t / 10000 * 3600 + t / 100 % 100 * 60 + t % 100;
        }
        int period = StandInServer.integer(req, "perSize", DEFAULT_PERIOD);
        int step = Math.max(1, StandInServer.integer(req, "perStep", DEFAULT_STEP));
        boolean realtime = StandInServer.bool(req, "onlyRT", false) || "REPORT_ONLY".equals(StandInServer.str(req, "trainPosMode"));
        String products = null;
        if (req.has("jnyFltrL") && req.get("jnyFltrL").isJsonArray()) {
            for (var f : req.getAsJsonArray("jnyFltrL")) {
                if ("PROD".equals(StandInServer.str(f.getAsJsonObject(), "type"))) {
                    products = StandInServer.str(f.getAsJsonObject(), "value");
                }
            }
        }
        int maxJny = StandInServer.integer(req, "maxJny", 0);
        LocalDate date = now.toLocalDate();

        JsonArray locL = new JsonArray();
        Map<Integer, Integer> locX = new HashMap<>();
        JsonArray prodL = new JsonArray();
        Map<String, Integer> prodX = new HashMap<>();
        JsonArray jnyL = new JsonArray();
        // A bus passes when the filter's bit of its class (LSB first) is 1.
        int bit = Integer.numberOfTrailingZeros(BUS);
        boolean bus = products == null || (products.length() > bit && products.charAt(bit) == '1');
        for (Trip t : bus ? running(second, box, realtime) : new ArrayList<Trip>()) {
            if (maxJny > 0 && jnyL.size() >= maxJny) {
                break;
            }
            double run = t.run(second);
            int leg = t.leg(run);
            List<Timetable.Station> stops = t.stops();
            JsonObject jny = new JsonObject();
            jny.addProperty("jid", t.id(date));
            jny.addProperty("date", date.toString().replace("-", ""));
            jny.addProperty("prodX", prodX.computeIfAbsent(t.line().name, name -> {
                JsonObject p = new JsonObject();
                p.addProperty("name", name);
                p.addProperty("number", name);
                p.addProperty("cls", BUS);
                p.addProperty("icoX", 0);
                prodL.add(p);
                return prodL.size() - 1;
            }));
            jny.addProperty("dirTxt", stops.get(stops.size() - 1).name);
            jny.addProperty("dirGeo", t.direction(run));
            JsonArray stopL = new JsonArray();
            int[] which = {0, leg, leg + 1, stops.size() - 1};
            for (int n = 0; n < 4; n++) {
                Timetable.Station s = stops.get(which[n]);
                JsonObject stop = new JsonObject();
                stop.addProperty("locX", locX.computeIfAbsent(s.extId, id -> {
                    locL.add(StandInServer.station(s));
                    return locL.size() - 1;
                }));
                int planned = t.planned(which[n]);
                if (n == 0) {
                    stop.addProperty("dTimeS", hciTime(planned));
                } else {
                    stop.addProperty("aTimeS", hciTime(planned));
                    if (t.delay() != null) {
                        stop.addProperty("aTimeR", hciTime(planned + t.delay()));
                    }
                }
                stopL.add(stop);
            }
            jny.add("stopL", stopL);
            JsonArray mSec = new JsonArray();
            JsonArray proc = new JsonArray();
            List<int[]> points = new ArrayList<>();
            for (double[] p : path(t, second, period, step)) {
                points.add(new int[] {(int) Math.round(p[0]), (int) Math.round(p[1])});
                proc.add((int) Math.round(p[2]));
                mSec.add((long) p[3]);
            }
            JsonObject poly = new JsonObject();
            poly.addProperty("crdEncYX", Timetable.encodePolyline(points));
            JsonObject ani = new JsonObject();
            ani.add("poly", poly);
            ani.add("mSec", mSec);
            ani.add("proc", proc);
            jny.add("ani", ani);
            jnyL.add(jny);
        }
        JsonArray icoL = new JsonArray();
        JsonObject ico = new JsonObject();
        ico.addProperty("res", "prod_bus");
        icoL.add(ico);
        JsonObject common = new JsonObject();
        common.add("locL", locL);
        common.add("prodL", prodL);
        common.add("icoL", icoL);
        JsonObject res = new JsonObject();
        res.add("common", common);
        res.add("jnyL", jnyL);
        return res;
    }

    private static int[] box(int x1, int x2, int y1, int y2) {
        return new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2)};
    }

    /** "[d]HHMMSS" of minutes of the day (past midnight as the next day). */
    private static String hciTime(int minutes) {
        return Integer.toString(minutes / 1440 * 1000000 + minutes % 1440 / 60 * 10000 + minutes % 60 * 100);
    }

    // ------------------------------------------------------------------ plain JSON service and time

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals(TIME_PATH)) {
                LocalDateTime now = now();
                JsonObject t = new JsonObject();
                t.addProperty("year", now.getYear());
                t.addProperty("month", now.getMonthValue());
                t.addProperty("day", now.getDayOfMonth());
                t.addProperty("hours", now.getHour());
                t.addProperty("minutes", now.getMinute());
                t.addProperty("seconds", now.getSecond());
                JsonArray a = new JsonArray();
                a.add(t);
                send(ex, 200, gson.toJson(a));
            } else if (path.equals(ROUTE_PATH)) {
                send(ex, 200, gson.toJson(route(params(ex.getRequestURI().getRawQuery()).getOrDefault("trainid", ""))));
            } else if (path.equals(TRAINS_PATH)) {
                send(ex, 200, gson.toJson(trains(params(ex.getRequestURI().getRawQuery()))));
            } else {
                send(ex, 404, "{}");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"error\":\"" + e.toString().replace("\"", "'") + "\"}");
        }
    }

    /** The route reply of a trip id "1|line|back|start|date". */
    JsonObject route(String id) {
        String[] f = id.split("\\|");
        JsonArray stops = new JsonArray();
        for (Timetable.Line line : timetable.lines()) {
            if (f.length == 5 && line.name.equals(f[1])) {
                boolean back = "1".equals(f[2]);
                int start = Integer.parseInt(f[3]);
                for (int i = 0; i < line.stops(back).size(); i++) {
                    Timetable.Station s = line.stops(back).get(i);
                    int at = start + line.offset(back, i);
                    JsonObject stop = new JsonObject();
                    stop.addProperty("x", s.x);
                    stop.addProperty("y", s.y);
                    stop.addProperty("name", s.name);
                    stop.addProperty("time", String.format(Locale.ROOT, "%02d:%02d", at / 60 % 24, at % 60));
                    stops.add(stop);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("stops", stops);
        return reply;
    }

    /** The look/trains reply. */
    JsonObject trains(Map<String, String> p) {
        int[] box = box(Integer.parseInt(p.get("look_minx")), Integer.parseInt(p.get("look_maxx")),
                Integer.parseInt(p.get("look_miny")), Integer.parseInt(p.get("look_maxy")));
        LocalDateTime now = now();
        if (p.containsKey("look_time")) {
            LocalTime time = LocalTime.parse(p.get("look_time"));
            LocalDate date = p.containsKey("look_date") ? LocalDate.parse(p.get("look_date"), java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) : now.toLocalDate();
            now = date.atTime(time);
        }
        Map<String, String> nv = new HashMap<>();
        String[] parts = p.getOrDefault("look_nv", "").split("\\|");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            nv.put(parts[i], parts[i + 1]);
        }
        int period = Integer.parseInt(nv.getOrDefault("interval", "" + DEFAULT_PERIOD));
        int step = Math.max(1, Integer.parseInt(nv.getOrDefault("intervalstep", "" + DEFAULT_STEP)));
        boolean bus = (Integer.parseInt(p.getOrDefault("look_productclass", "" + BUS)) & BUS) != 0;
        double second = now.toLocalTime().toSecondOfDay() + now.getNano() / 1e9;
        JsonArray trains = new JsonArray();
        for (Trip t : bus ? running(second, box, "3".equals(nv.get("zugposmode"))) : new ArrayList<Trip>()) {
            double run = t.run(second);
            int leg = t.leg(run);
            List<Timetable.Station> stops = t.stops();
            JsonObject o = new JsonObject();
            o.addProperty("trainid", t.id(now.toLocalDate()));
            o.addProperty("name", t.line().name);
            o.addProperty("lstopname", stops.get(stops.size() - 1).name);
            if (t.delay() != null) {
                o.addProperty("delay", "" + t.delay());
            }
            o.addProperty("direction", t.direction(run));
            o.addProperty("prodclass", BUS);
            o.addProperty("pdep", String.format(Locale.ROOT, "%02d:%02d", t.start() / 60 % 24, t.start() % 60));
            o.addProperty("pdepdate", now.toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yy")));
            o.addProperty("pstopname", stops.get(leg).name);
            o.addProperty("zp_flags", 0);
            JsonArray poly = new JsonArray();
            for (double[] q : path(t, second, period, step)) {
                JsonObject point = new JsonObject();
                point.addProperty("x", Math.round(q[0]));
                point.addProperty("y", Math.round(q[1]));
                point.addProperty("msec", (long) q[3]);
                point.addProperty("passproc", Math.round(q[2]));
                poly.add(point);
            }
            o.add("poly", poly);
            trains.add(o);
        }
        JsonObject look = new JsonObject();
        look.add("trains", trains);
        JsonObject reply = new JsonObject();
        reply.add("look", look);
        return reply;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
