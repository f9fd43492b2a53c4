// Stand-in for the timetable server: the StationBoard and JourneyDetails methods, computed from
// the timetable. Not part of the app.
package de.talnolor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * StationBoard: the trips at a station (its lid, or the station id in a QR code) from a date and
 * time, departures or arrivals, with a product filter, a direction (trips that later reach the
 * direction stop; for arrivals, trips that came from it) and maxJny. JourneyDetails: the stops of
 * the trip that a jid of StationBoard names ("1|line|back|start minute|yyyyMMdd").
 * Every line is a bus: product class {@value #BUS_CLASS}, bit {@value #BUS_BIT} of the filter.
 * Platform 1 serves the outward direction, platform 2 the return. Times follow the request's
 * version: "[d]HHMMSS" and "yyyyMMdd" from 1.07, "[Nd]HH:MM" and "yyyy-MM-dd" before.
 */
final class StationBoards {

    static final int BUS_BIT = 5;
    static final int BUS_CLASS = 1 << BUS_BIT;
    private static final Pattern LID_EXT_ID = Pattern.compile("@L=(\\d+)@");
    private static final Pattern QR_STATION = Pattern.compile("(?:^|qrcode=)(\\d+)(?:$|&)");
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.BASIC_ISO_DATE;

    private final Timetable timetable;
    private final boolean old;

    StationBoards(Timetable timetable, String ver) {
        this.timetable = timetable;
        this.old = ver != null && ver.compareTo("1.07") < 0;
    }

    private record Trip(Timetable.Line line, boolean back, int start, LocalDate date, int at) {
    }

    JsonObject stationBoard(JsonObject req) {
        String qr = StandInServer.str(req, "qrCode");
        Timetable.Station board;
        if (qr != null) {
            Matcher m = QR_STATION.matcher(qr);
            board = m.find() ? timetable.station(Integer.parseInt(m.group(1))) : null;
        } else {
            board = station(StandInServer.obj(req, "stbLoc"));
        }
        JsonObject dirLoc = StandInServer.obj(req, "dirLoc");
        Timetable.Station dir = station(dirLoc);
        if (board == null || (dirLoc != null && dir == null)) {
            return StandInServer.errorFrame("StationBoard", "LOCATION", "unknown station");
        }
        boolean arrivals = "ARR".equals(StandInServer.str(req, "type"));
        LocalDate day = date(StandInServer.str(req, "date"));
        int from = minutes(StandInServer.str(req, "time"));
        int dur = StandInServer.integer(req, "dur", 0);
        int maxJny = StandInServer.integer(req, "maxJny", -1);
        // without a duration or limit, one day
        int until = dur > 0 ? from + dur : maxJny > 0 ? Integer.MAX_VALUE : from + 1440;

        List<Trip> trips = new ArrayList<>();
        if (busAllowed(req.get("jnyFltrL"))) {
            for (Timetable.Line line : timetable.linesAt(board.extId)) {
                for (boolean back : new boolean[] {false, true}) {
                    int idx = line.indexOf(back, board.extId);
                    int last = line.stops(back).size() - 1;
                    if (arrivals ? idx == 0 : idx == last) {
                        continue;
                    }
                    if (dir != null) {
                        int d = line.indexOf(back, dir.extId);
                        if (d < 0 || (arrivals ? d >= idx : d <= idx)) {
                            continue;
                        }
                    }
                    // trips of the day before may still run after midnight
                    for (int offset = -1; offset <= 1; offset++) {
                        for (int start : line.tripStarts()) {
                            int at = offset * 1440 + start + line.offset(back, idx);
                            if (at >= from && at < until) {
                                trips.add(new Trip(line, back, start, day.plusDays(offset), at));
                            }
                        }
                    }
                }
            }
        }
        trips.sort(Comparator.comparingInt(Trip::at).thenComparing(t -> t.line().name));
        if (maxJny > 0 && trips.size() > maxJny) {
            trips = trips.subList(0, maxJny);
        }

        Common common = new Common();
        common.locL.add(StandInServer.station(board));
        JsonArray jnyL = new JsonArray();
        for (Trip t : trips) {
            int idx = t.line().indexOf(t.back(), board.extId);
            JsonObject jny = journey(t, common);
            jny.add("stbStop", stop(t, idx, 0));
            jnyL.add(jny);
        }
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.addProperty("type", arrivals ? "ARR" : "DEP");
        res.add("jnyL", jnyL);
        return StandInServer.okFrame("StationBoard", res);
    }

    JsonObject journeyDetails(JsonObject req) {
        String jid = StandInServer.str(req, "jid");
        String[] f = jid == null ? new String[0] : jid.split("\\|");
        Timetable.Line line = null;
        for (Timetable.Line l : timetable.lines()) {
            if (f.length == 5 && l.name.equals(f[1])) {
                line = l;
            }
        }
        if (line == null) {
            return StandInServer.errorFrame("JourneyDetails", "PARAMETER", "unknown jid " + jid);
        }
        Trip trip = new Trip(line, "1".equals(f[2]), Integer.parseInt(f[3]), LocalDate.parse(f[4], COMPACT), 0);
        Common common = new Common();
        JsonObject jny = journey(trip, common);
        List<Timetable.Station> stations = line.stops(trip.back());
        JsonArray stopL = new JsonArray();
        for (int i = 0; i < stations.size(); i++) {
            common.locL.add(StandInServer.station(stations.get(i)));
            stopL.add(stop(trip, i, i));
        }
        jny.add("stopL", stopL);
        JsonObject poly = new JsonObject();
        poly.addProperty("crdEncYX", encode(stations));
        jny.add("poly", poly);
        JsonObject res = new JsonObject();
        res.add("common", common.toJson());
        res.add("journey", jny);
        return StandInServer.okFrame("JourneyDetails", res);
    }

    /** The journey of a trip without its stops, its product, remark and message in common. */
    private JsonObject journey(Trip t, Common common) {
        String name = t.line().name;
        JsonObject jny = new JsonObject();
        jny.addProperty("jid", "1|" + name + "|" + (t.back() ? 1 : 0) + "|" + t.start() + "|" + t.date().format(COMPACT));
        jny.addProperty("date", date(t.date()));
        jny.addProperty("prodX", common.index(common.prodL, name, () -> {
            JsonObject p = new JsonObject();
            p.addProperty("name", "Bus " + name);
            p.addProperty("number", name);
            p.addProperty("line", name);
            p.addProperty("icoX", 0);
            p.addProperty("cls", BUS_CLASS);
            return p;
        }));
        jny.addProperty("dirTxt", t.line().destination(t.back()).name);
        String[] remark = timetable.remark(name);
        if (remark != null) {
            jny.add("remL", ref("remX", common.index(common.remL, name, () -> {
                JsonObject r = new JsonObject();
                r.addProperty("type", "A");
                r.addProperty("code", remark[0]);
                r.addProperty("txtN", remark[1]);
                return r;
            })));
        }
        String message = timetable.message(name);
        if (message != null) {
            jny.add("himL", ref("himX", common.index(common.himL, name, () -> {
                JsonObject h = new JsonObject();
                h.addProperty("hid", "him-" + name);
                h.addProperty("act", true);
                h.addProperty("head", message);
                h.addProperty("prio", 1);
                return h;
            })));
        }
        return jny;
    }

    /** Stop idx of the trip: times relative to the trip's date, platform by direction. */
    private JsonObject stop(Trip t, int idx, int locX) {
        int at = t.start() + t.line().offset(t.back(), idx);
        String platform = t.back() ? "2" : "1";
        JsonObject s = new JsonObject();
        s.addProperty("locX", locX);
        s.addProperty("idx", idx);
        if (idx > 0) {
            s.addProperty("aTimeS", time(at));
            s.addProperty("aPlatfS", platform);
        }
        if (idx < t.line().stops(t.back()).size() - 1) {
            s.addProperty("dTimeS", time(at));
            s.addProperty("dPlatfS", platform);
        }
        return s;
    }

    private static JsonArray ref(String key, int index) {
        JsonObject o = new JsonObject();
        o.addProperty(key, index);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** The common lists; products, remarks and messages once per line. */
    private static final class Common {
        final JsonArray locL = new JsonArray();
        final JsonArray prodL = new JsonArray();
        final JsonArray remL = new JsonArray();
        final JsonArray himL = new JsonArray();
        private final Map<String, Integer> indexes = new HashMap<>();

        /** The index of the line's entry in the list, added when it is not there yet. */
        int index(JsonArray list, String line, Supplier<JsonObject> entry) {
            String kind = list == prodL ? "prod" : list == remL ? "rem" : "him";
            return indexes.computeIfAbsent(kind + line, k -> {
                list.add(entry.get());
                return list.size() - 1;
            });
        }

        JsonObject toJson() {
            JsonObject icon = new JsonObject();
            icon.addProperty("res", "prod_bus");
            JsonArray icoL = new JsonArray();
            icoL.add(icon);
            JsonObject c = new JsonObject();
            c.add("locL", locL);
            c.add("prodL", prodL);
            c.add("remL", remL);
            c.add("himL", himL);
            c.add("icoL", icoL);
            return c;
        }
    }

    /** The station a location names by the id in its lid, else by its exact name; null if none. */
    private Timetable.Station station(JsonObject loc) {
        if (loc == null) {
            return null;
        }
        Matcher m = LID_EXT_ID.matcher(String.valueOf(StandInServer.str(loc, "lid")));
        if (m.find()) {
            return timetable.station(Integer.parseInt(m.group(1)));
        }
        for (Timetable.Station s : timetable.stations()) {
            if (s.name.equalsIgnoreCase(String.valueOf(StandInServer.str(loc, "name")))) {
                return s;
            }
        }
        return null;
    }

    /** Whether the first product filter lets buses through (no filter: all products). */
    private static boolean busAllowed(JsonElement filters) {
        if (filters != null && filters.isJsonArray()) {
            for (JsonElement f : filters.getAsJsonArray()) {
                JsonObject o = f.getAsJsonObject();
                if ("PROD".equals(StandInServer.str(o, "type"))) {
                    String bits = StandInServer.str(o, "value");
                    return bits != null && bits.length() > BUS_BIT && bits.charAt(BUS_BIT) == '1';
                }
            }
        }
        return true;
    }

    private LocalDate date(String text) {
        if (text == null) {
            return LocalDate.now();
        }
        return old ? LocalDate.parse(text) : LocalDate.parse(text, COMPACT);
    }

    private String date(LocalDate d) {
        return old ? d.toString() : d.format(COMPACT);
    }

    /** Minutes of the day of a request time ("HH:MM", or the number H[H]MMSS). */
    private int minutes(String text) {
        if (text == null) {
            return 0;
        }
        if (old) {
            return Timetable.parseHhMm(text);
        }
        int t = Integer.parseInt(text);
        return t / 10000 * 60 + t / 100 % 100;
    }

    /** A reply time from minutes after the start of the trip's date. */
    private String time(int m) {
        int days = m / 1440;
        int hh = m % 1440 / 60;
        int mm = m % 60;
        if (old) {
            return (days > 0 ? days + "d" : "") + String.format(Locale.ROOT, "%02d:%02d", hh, mm);
        }
        return (days > 0 ? Integer.toString(days) : "") + String.format(Locale.ROOT, "%02d%02d00", hh, mm);
    }

    /** Google encoded polyline of the stations, latitude first, 1e-5 degrees. */
    static String encode(List<Timetable.Station> stations) {
        List<int[]> points = new ArrayList<>();
        for (Timetable.Station s : stations) {
            points.add(new int[] {s.x, s.y});
        }
        return Timetable.encodePolyline(points);
    }
}
