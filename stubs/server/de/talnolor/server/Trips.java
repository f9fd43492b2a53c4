// Stand-in for the timetable server: trip search, walking routes (HCI GisRoute and the FW
// route-section server) and the journey details of its trips, computed from the Kielius timetable.
// Not part of the app.
package de.talnolor.server;

import static de.talnolor.server.StandInServer.bool;
import static de.talnolor.server.StandInServer.errorFrame;
import static de.talnolor.server.StandInServer.integer;
import static de.talnolor.server.StandInServer.obj;
import static de.talnolor.server.StandInServer.okFrame;
import static de.talnolor.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TripSearch: direct trips and trips with one change between two stations (an address or a place, a
 * type A or P location whose lid carries X and Y, is joined by a walk to its nearest station), from a date and
 * time forward, or arriving by it, never past the day's last bus. Dominated trips are dropped; a via
 * must be a stop of one of the rides. The scroll contexts are "date|minute|F" (departing at or after)
 * and "date|minute|B" (departing before). Each trip's delay is its number of the day modulo 3
 * minutes, and a trip 2 minutes late leaves from the other platform (3 or 4 instead of 1 or 2). The
 * longest line (in stops, the last of equals) has building works between its two middle stops: a
 * HIM message on each of its journeys. Unless getTariff is false, each trip has a tariff result
 * ({@link Tariffs}).
 * <p>
 * GisRoute and the FW server (path {@value #FW_PATH}, conid and consec) give the segments of a walk:
 * north or south first, then east or west.
 */
final class Trips {

    static final String FW_PATH = "/fw";
    private static final Pattern LID_XY = Pattern.compile("@X=(-?\\d+)@Y=(-?\\d+)@");
    private static final Pattern LID_EXT_ID = Pattern.compile("@L=(\\d+)@");
    /** Metres walked in a minute. */
    private static final int WALK_SPEED = 80;
    private static final int CHANGE_MINUTES = 2;

    private final Timetable timetable;
    private final Timetable.Line worksLine;

    Trips(Timetable timetable) {
        this.timetable = timetable;
        Timetable.Line longest = null;
        for (Timetable.Line l : timetable.lines()) {
            if (longest == null || l.stops(false).size() >= longest.stops(false).size()) {
                longest = l;
            }
        }
        this.worksLine = longest;
    }

    /** One trip of a line, from stop index from to stop index to. */
    record Ride(Timetable.Line line, boolean back, int start, int from, int to) {
        int at(int i) {
            return start + line.offset(back, i);
        }

        Timetable.Station stop(int i) {
            return line.stops(back).get(i);
        }

        int delay() {
            return (start - line.first) / line.headway % 3;
        }

        String jid(String date) {
            return "1|" + line.name + "|" + (back ? 1 : 0) + "|" + start + "|" + date;
        }
    }

    /** A walk from (x1, y1) to (x2, y2): first north or south, then east or west. */
    record Walk(int x1, int y1, String name1, int x2, int y2, String name2) {
        int north() {
            return Timetable.distance(x1, y1, x1, y2);
        }

        int east() {
            return Timetable.distance(x1, y2, x2, y2);
        }

        int minutes() {
            return Math.max(1, (north() + east() + WALK_SPEED - 1) / WALK_SPEED);
        }

        String ctx() {
            return "W|" + x1 + "|" + y1 + "|" + name1 + "|" + x2 + "|" + y2 + "|" + name2;
        }

        static Walk parse(String ctx) {
            String[] f = ctx.split("\\|");
            return new Walk(Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], Integer.parseInt(f[4]),
                    Integer.parseInt(f[5]), f[6]);
        }
    }

    /** A station, reached from an address (walk and address location set) or not. */
    record End(Timetable.Station station, Walk walk, JsonObject address) {
    }

    record Trip(End from, List<Ride> rides, End to, int dep, int arr) {
        boolean passes(int extId) {
            for (Ride r : rides) {
                for (int i = r.from; i <= r.to; i++) {
                    if (r.stop(i).extId == extId) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    // ------------------------------------------------------------------ TripSearch

    JsonObject tripSearch(JsonObject req) {
        End from = end(first(req, "depLocL"), true);
        End to = end(first(req, "arrLocL"), false);
        if (from == null || to == null) {
            return errorFrame("TripSearch", "PARAMETER", "unknown location");
        }
        String date = str(req, "outDate");
        int time = integer(req, "outTime", 0);
        time = time / 10000 * 60 + time / 100 % 100;
        String mode = bool(req, "frwd", true) ? "F" : "A";
        String ctx = str(req, "ctxScr");
        if (ctx != null) {
            String[] f = ctx.split("\\|");
            date = f[0];
            time = Integer.parseInt(f[1]);
            mode = f[2];
        }
        // The change time asked for is raised to at least 2 minutes here, and the same change time
        // then applies at every station and to every change section; a real timetable server keeps
        // a minimum change time for each station.
        int change = Math.max(integer(req, "minChgTime", -1), CHANGE_MINUTES);
        JsonObject via = first(req, "viaLocL");
        if (via != null && obj(via, "loc") != null) {
            via = obj(via, "loc");
        }
        End viaEnd = via == null ? null : end(via, true);

        List<Trip> all = new ArrayList<>();
        for (Trip t : trips(from, to, integer(req, "maxChg", 1000), change)) {
            if (viaEnd == null || t.passes(viaEnd.station.extId)) {
                all.add(t);
            }
        }
        all = undominated(all);
        int num = Math.max(integer(req, "numF", 3), 1);
        List<Trip> page = new ArrayList<>();
        for (Trip t : all) {
            if ("F".equals(mode) ? t.dep >= time : "B".equals(mode) ? t.dep < time : t.arr <= time) {
                page.add(t);
            }
        }
        page = "F".equals(mode) ? page.subList(0, Math.min(num, page.size()))
                : page.subList(Math.max(0, page.size() - num), page.size());

        Common common = new Common();
        JsonArray outConL = new JsonArray();
        for (Trip t : page) {
            outConL.add(connection(t, date, change, common, bool(req, "getPasslist", false),
                    bool(req, "getPolyline", false), bool(req, "getTariff", true)));
        }
        JsonObject res = new JsonObject();
        res.add("common", common.json());
        res.add("outConL", outConL);
        res.addProperty("outCtxScrB", date + "|" + (page.isEmpty() ? time : page.get(0).dep) + "|B");
        res.addProperty("outCtxScrF", date + "|" + (page.isEmpty() ? time : page.get(page.size() - 1).dep + 1) + "|F");
        // The planning period is always the whole calendar year of the request date, from 1
        // January to 31 December, in this stub; a real server reports the period its timetable
        // data actually covers.
        res.addProperty("fpB", date.substring(0, 4) + "0101");
        res.addProperty("fpE", date.substring(0, 4) + "1231");
        return okFrame("TripSearch", res);
    }

    private static JsonObject first(JsonObject req, String key) {
        JsonElement l = req.get(key);
        return l != null && l.isJsonArray() && l.getAsJsonArray().size() > 0
                && l.getAsJsonArray().get(0).isJsonObject() ? l.getAsJsonArray().get(0).getAsJsonObject() : null;
    }

    /** A station by its lid's extId or its name; an address or a place (lid with X and Y) by its nearest station. */
    private End end(JsonObject loc, boolean start) {
        if (loc == null) {
            return null;
        }
        String lid = str(loc, "lid") == null ? "" : str(loc, "lid");
        Matcher id = LID_EXT_ID.matcher(lid);
        if (id.find() && timetable.station(Integer.parseInt(id.group(1))) != null) {
            return new End(timetable.station(Integer.parseInt(id.group(1))), null, null);
        }
        Matcher xy = LID_XY.matcher(lid);
        if (xy.find()) {
            int x = Integer.parseInt(xy.group(1));
            int y = Integer.parseInt(xy.group(2));
            String name = str(loc, "name");
            Timetable.Station near = timetable.stations().stream()
                    .min(Comparator.comparingInt(s -> Timetable.distance(x, y, s.x, s.y))).orElse(null);
            JsonObject address = StandInServer.address(name, x, y);
            address.addProperty("lid", lid);
            address.addProperty("type", "P".equals(str(loc, "type")) ? "P" : "A");
            Walk walk = start ? new Walk(x, y, name, near.x, near.y, near.name)
                    : new Walk(near.x, near.y, near.name, x, y, name);
            return new End(near, walk, address);
        }
        for (Timetable.Station s : timetable.stations()) {
            if (s.name.equalsIgnoreCase(str(loc, "name"))) {
                return new End(s, null, null);
            }
        }
        return null;
    }

    /** Every direct trip and every trip with one change, sorted by departure. */
    private List<Trip> trips(End from, End to, int maxChg, int change) {
        int a = from.station.extId;
        int b = to.station.extId;
        List<Trip> r = new ArrayList<>();
        for (Timetable.Line l1 : timetable.lines()) {
            for (boolean back1 : new boolean[] {false, true}) {
                int i = l1.indexOf(back1, a);
                if (i < 0) {
                    continue;
                }
                int j = l1.indexOf(back1, b);
                for (int t1 : l1.tripStarts()) {
                    if (j > i) {
                        r.add(trip(from, List.of(new Ride(l1, back1, t1, i, j)), to));
                    }
                }
                for (int k = i + 1; maxChg > 0 && k < l1.stops(back1).size(); k++) {
                    int c = l1.stops(back1).get(k).extId;
                    for (Timetable.Line l2 : timetable.lines()) {
                        for (boolean back2 : new boolean[] {false, true}) {
                            int ci = l2.indexOf(back2, c);
                            int bi = l2.indexOf(back2, b);
                            if (l2 == l1 || c == b || ci < 0 || bi <= ci) {
                                continue;
                            }
                            for (int t1 : l1.tripStarts()) {
                                Ride first = new Ride(l1, back1, t1, i, k);
                                for (int t2 : l2.tripStarts()) {
                                    Ride second = new Ride(l2, back2, t2, ci, bi);
                                    if (second.at(ci) >= first.at(k) + change) {
                                        r.add(trip(from, List.of(first, second), to));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        r.sort(Comparator.comparingInt(Trip::dep).thenComparingInt(Trip::arr));
        return r;
    }

    private static Trip trip(End from, List<Ride> rides, End to) {
        Ride f = rides.get(0);
        Ride l = rides.get(rides.size() - 1);
        return new Trip(from, rides, to, f.at(f.from) - (from.walk == null ? 0 : from.walk.minutes()),
                l.at(l.to) + (to.walk == null ? 0 : to.walk.minutes()));
    }

    /** Drops a trip when another leaves no earlier and arrives no later (fewer changes, or first, on ties). */
    private static List<Trip> undominated(List<Trip> all) {
        List<Trip> kept = new ArrayList<>();
        for (int x = 0; x < all.size(); x++) {
            Trip t = all.get(x);
            boolean dominated = false;
            for (int y = 0; y < all.size() && !dominated; y++) {
                Trip o = all.get(y);
                dominated = y != x && o.dep >= t.dep && o.arr <= t.arr && (o.dep > t.dep || o.arr < t.arr
                        || o.rides.size() < t.rides.size() || o.rides.size() == t.rides.size() && y < x);
            }
            if (!dominated) {
                kept.add(t);
            }
        }
        return kept;
    }

    private JsonObject connection(Trip t, String date, int change, Common common, boolean passlist, boolean poly,
            boolean tariff) {
        JsonArray secL = new JsonArray();
        List<String> cid = new ArrayList<>();
        if (t.from.walk != null) {
            secL.add(walkSection(t.from.walk, t.dep, common.address(t.from.address), common.station(t.from.station)));
            cid.add(t.from.walk.ctx());
        }
        for (int n = 0; n < t.rides.size(); n++) {
            Ride r = t.rides.get(n);
            if (n > 0) {
                int c = common.station(r.stop(r.from));
                int arrived = t.rides.get(n - 1).at(t.rides.get(n - 1).to);
                JsonObject s = new JsonObject();
                s.addProperty("type", "WALK");
                s.add("dep", stop(c, null, time(arrived), null, null));
                s.add("arr", stop(c, time(arrived + change), null, null, null));
                secL.add(s);
                cid.add("T");
            }
            secL.add(rideSection(r, date, common, passlist, poly));
            cid.add("R" + r.line.name);
        }
        if (t.to.walk != null) {
            Ride l = t.rides.get(t.rides.size() - 1);
            secL.add(walkSection(t.to.walk, l.at(l.to), common.station(t.to.station), common.address(t.to.address)));
            cid.add(t.to.walk.ctx());
        }
        JsonObject sDays = new JsonObject();
        sDays.addProperty("sDaysR", "daily");
        JsonObject con = new JsonObject();
        con.addProperty("cid", String.join("~", cid));
        con.addProperty("date", date);
        con.addProperty("dur", time(t.arr - t.dep));
        con.addProperty("chg", t.rides.size() - 1);
        con.add("sDays", sDays);
        con.add("secL", secL);
        if (tariff) {
            List<Timetable.Station> stops = new ArrayList<>();
            for (Ride r : t.rides) {
                for (int i = r.from; i <= r.to; i++) {
                    stops.add(r.stop(i));
                }
            }
            Tariffs.add(con, timetable.stations().get(0), stops);
        }
        return con;
    }

    private static JsonObject walkSection(Walk w, int dep, int depLoc, int arrLoc) {
        JsonObject gis = new JsonObject();
        gis.addProperty("ctx", w.ctx());
        gis.addProperty("dist", w.north() + w.east());
        gis.addProperty("durS", time(w.minutes()));
        JsonObject s = new JsonObject();
        s.addProperty("type", "WALK");
        s.add("dep", stop(depLoc, null, time(dep), null, null));
        s.add("arr", stop(arrLoc, time(dep + w.minutes()), null, null, null));
        s.add("gis", gis);
        return s;
    }

    private JsonObject rideSection(Ride r, String date, Common common, boolean passlist, boolean poly) {
        JsonObject jny = new JsonObject();
        jny.addProperty("jid", r.jid(date));
        jny.addProperty("date", date);
        jny.addProperty("prodX", common.product(r.line));
        jny.addProperty("dirTxt", r.line.destination(r.back).name);
        JsonArray stopL = new JsonArray();
        for (int i = r.from; passlist && i <= r.to; i++) {
            stopL.add(rideStop(r, i, common, i > r.from, i < r.to));
        }
        if (stopL.size() > 0) {
            jny.add("stopL", stopL);
        }
        JsonObject rem = new JsonObject();
        // Every ride in this stub carries the same single low-floor remark, whatever its line or
        // vehicle; a real server attaches the attributes of each journey.
        rem.addProperty("remX", common.remark());
        JsonArray remL = new JsonArray();
        remL.add(rem);
        jny.add("remL", remL);
        if (r.line == worksLine) {
            JsonObject him = new JsonObject();
            him.addProperty("himX", common.works(worksLine));
            JsonArray himL = new JsonArray();
            himL.add(him);
            jny.add("himL", himL);
        }
        if (poly) {
            List<int[]> points = new ArrayList<>();
            for (int i = r.from; i <= r.to; i++) {
                points.add(new int[] {r.stop(i).x, r.stop(i).y});
            }
            jny.add("poly", polyline(points));
        }
        JsonObject s = new JsonObject();
        s.addProperty("type", "JNY");
        s.add("dep", rideStop(r, r.from, common, false, true));
        s.add("arr", rideStop(r, r.to, common, true, false));
        s.add("jny", jny);
        return s;
    }

    private static JsonObject rideStop(Ride r, int i, Common common, boolean arrival, boolean departure) {
        String platform = r.back ? "2" : "1";
        String changed = r.delay() == 2 ? (r.back ? "4" : "3") : null;
        JsonObject s = stop(common.station(r.stop(i)), arrival ? time(r.at(i)) : null,
                departure ? time(r.at(i)) : null, platform, changed);
        if (arrival) {
            s.addProperty("aTimeR", time(r.at(i) + r.delay()));
        }
        if (departure) {
            s.addProperty("dTimeR", time(r.at(i) + r.delay()));
        }
        s.addProperty("idx", i);
        return s;
    }

    /** A journey stop; platforms are set on the sides that have a time. */
    private static JsonObject stop(int locX, String aTime, String dTime, String platform, String realtime) {
        JsonObject s = new JsonObject();
        s.addProperty("locX", locX);
        side(s, "a", aTime, platform, realtime);
        side(s, "d", dTime, platform, realtime);
        return s;
    }

    private static void side(JsonObject s, String side, String time, String platform, String realtime) {
        if (time != null) {
            s.addProperty(side + "TimeS", time);
            if (platform != null) {
                s.addProperty(side + "PlatfS", platform);
            }
            if (realtime != null) {
                s.addProperty(side + "PlatfR", realtime);
            }
        }
    }

    /** Minutes after midnight as the HCI time "[d]HHMMSS". */
    static String time(int minutes) {
        int day = minutes / 1440;
        int m = minutes % 1440;
        return (day > 0 ? Integer.toString(day) : "") + String.format(Locale.ROOT, "%02d%02d00", m / 60, m % 60);
    }

    /** The lists every index of a reply points into. */
    private final class Common {
        private final Map<String, Integer> keys = new LinkedHashMap<>();
        private final JsonArray locL = new JsonArray();
        private final JsonArray prodL = new JsonArray();
        private final JsonArray remL = new JsonArray();
        private final JsonArray himL = new JsonArray();
        private final JsonArray icoL = new JsonArray();

        private int add(String key, JsonArray list, JsonObject entry) {
            return keys.computeIfAbsent(key, k -> {
                list.add(entry);
                return list.size() - 1;
            });
        }

        int station(Timetable.Station s) {
            return add("S" + s.extId, locL, StandInServer.station(s));
        }

        int address(JsonObject a) {
            return add("A" + str(a, "lid"), locL, a);
        }

        int product(Timetable.Line l) {
            if (!keys.containsKey("I")) {
                JsonObject ico = new JsonObject();
                ico.addProperty("res", "prod_bus");
                add("I", icoL, ico);
            }
            JsonObject p = new JsonObject();
            p.addProperty("name", "Bus " + l.name);
            p.addProperty("number", l.name);
            p.addProperty("line", l.name);
            p.addProperty("cls", 32);
            p.addProperty("icoX", 0);
            return add("P" + l.name, prodL, p);
        }

        int remark() {
            JsonObject r = new JsonObject();
            r.addProperty("type", "A");
            r.addProperty("code", "NF");
            r.addProperty("txtN", "Low-floor bus");
            return add("R", remL, r);
        }

        int works(Timetable.Line l) {
            int n = l.stops(false).size();
            Timetable.Station a = l.stops(false).get(n / 2 - 1);
            Timetable.Station b = l.stops(false).get(n / 2);
            JsonObject him = new JsonObject();
            him.addProperty("hid", "works-" + l.name);
            him.addProperty("act", true);
            him.addProperty("head", "Line " + l.name + ": building works");
            him.addProperty("text", "Buses of line " + l.name + " may be up to 5 minutes late between "
                    + a.name + " and " + b.name + ".");
            him.addProperty("prio", 50);
            him.addProperty("fLocX", station(a));
            him.addProperty("tLocX", station(b));
            return add("H" + l.name, himL, him);
        }

        JsonObject json() {
            JsonObject c = new JsonObject();
            c.add("locL", locL);
            c.add("prodL", prodL);
            c.add("remL", remL);
            c.add("himL", himL);
            c.add("icoL", icoL);
            return c;
        }
    }

    // ------------------------------------------------------------------ walks

    JsonObject gisRoute(JsonObject req) {
        Walk w = Walk.parse(str(req, "gisCtx"));
        JsonObject section = new JsonObject();
        section.addProperty("type", "WALK");
        JsonObject gis = new JsonObject();
        gis.addProperty("ctx", w.ctx());
        gis.addProperty("dist", w.north() + w.east());
        gis.addProperty("durS", time(w.minutes()));
        JsonArray segL = new JsonArray();
        for (String[] s : segments(w)) {
            JsonObject seg = new JsonObject();
            seg.addProperty("man", s[0]);
            seg.addProperty("name", s[1]);
            seg.addProperty("manTx", s[2]);
            seg.addProperty("polyS", Integer.parseInt(s[3]));
            seg.addProperty("polyE", Integer.parseInt(s[3]) + 1);
            seg.addProperty("dist", Integer.parseInt(s[4]));
            segL.add(seg);
        }
        gis.add("segL", segL);
        gis.add("poly", polyline(points(w)));
        section.add("gis", gis);
        JsonArray secL = new JsonArray();
        secL.add(section);
        JsonObject con = new JsonObject();
        con.add("secL", secL);
        JsonArray conL = new JsonArray();
        conL.add(con);
        JsonObject res = new JsonObject();
        // This stub's GisRoute reply has an empty common object, because its walk sections refer
        // to no location, product or remark indexes.
        res.add("common", new JsonObject());
        res.add("conL", conL);
        return okFrame("GisRoute", res);
    }

    /** The walk's legs {manoeuvre, street, text, first point, metres}; a leg of 0 m is left out. */
    private static List<String[]> segments(Walk w) {
        List<String[]> r = new ArrayList<>();
        boolean north = w.y2 >= w.y1;
        boolean east = w.x2 >= w.x1;
        if (w.north() > 0) {
            r.add(new String[] {"FR", w.name1.replaceFirst("\\s+\\d+\\w?$", ""),
                    "Walk " + (north ? "north" : "south"), "0", Integer.toString(w.north())});
        }
        if (w.east() > 0) {
            String turn = r.isEmpty() ? "FR" : north == east ? "RI" : "LE";
            r.add(new String[] {turn, w.name2, (r.isEmpty() ? "Walk " : "Turn " + ("RI".equals(turn) ? "right" : "left")
                    + " and walk ") + (east ? "east" : "west"), "1", Integer.toString(w.east())});
        }
        return r;
    }

    private static List<int[]> points(Walk w) {
        return List.of(new int[] {w.x1, w.y1}, new int[] {w.x1, w.y2}, new int[] {w.x2, w.y2});
    }

    /** Google's encoded polyline, latitude first, 1e-5 degrees. */
    private static JsonObject polyline(List<int[]> points) {
        JsonObject poly = new JsonObject();
        poly.addProperty("crdEncYX", Timetable.encodePolyline(points));
        return poly;
    }

    /** The FW server: the segments and points of section consec (1-based) of connection conid. */
    void handleFw(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        StringBuilder text = new StringBuilder("<route>");
        String[] sections = params.getOrDefault("conid", "").split("~");
        int consec = params.containsKey("consec") ? Integer.parseInt(params.get("consec")) : 0;
        if (consec >= 1 && consec <= sections.length && sections[consec - 1].startsWith("W|")) {
            Walk w = Walk.parse(sections[consec - 1]);
            for (String[] s : segments(w)) {
                text.append("<segment icon=\"").append(s[0]).append("\" text1=\"").append(xml(s[1]))
                        .append("\" text2=\"").append(xml(s[2])).append("\" startIdx=\"").append(s[3])
                        .append("\" endIdx=\"").append(Integer.parseInt(s[3]) + 1).append("\"/>");
            }
            for (int[] p : points(w)) {
                text.append("<koord x=\"").append(p[0]).append("\" y=\"").append(p[1]).append("\"/>");
            }
        }
        byte[] bytes = text.append("</route>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        // When conid is missing, consec is out of range or the section is not a walk, this stub
        // still answers 200 with an empty route element rather than an error.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ JourneyDetails
}
