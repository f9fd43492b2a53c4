// Stand-in for the timetable server: the timetable data of the stand-in (read from timetable.txt).
package de.talnolor.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stations, bus lines, POIs and addresses of the invented town Kielius, read from the plain text file
 * stubs/server/timetable.txt (format described at the top of that file). Coordinates are
 * micro-degrees (x = lon * 1e6, y = lat * 1e6); times are minutes of the day.
 */
public final class Timetable {

    /** Default place of the data file, relative to the project root (Maven's working directory). */
    public static final String DEFAULT_FILE = "stubs/server/timetable.txt";
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    public static final class Station {
        public final int extId;
        public final String name;
        public final int x;
        public final int y;

        Station(int extId, String name, int x, int y) {
            this.extId = extId;
            this.name = name;
            this.x = x;
            this.y = y;
        }
    }

    public static final class PoiCategory {
        public final int id;
        public final String name;

        PoiCategory(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static final class Poi {
        public final int id;
        public final int category;
        public final String name;
        public final int x;
        public final int y;

        Poi(int id, int category, String name, int x, int y) {
            this.id = id;
            this.category = category;
            this.name = name;
            this.x = x;
            this.y = y;
        }
    }

    /** An address: street and house number. */
    public record Address(String name, int x, int y) {
    }

    /** A service message (HIM) on the trips of a line, valid from the first to the last day. */
    public record Message(String line, int prio, LocalDate first, LocalDate last, String head, String lead,
            String text) {
        /** Whether it is valid on a day from {@code from} to {@code to}. */
        public boolean validOn(LocalDate from, LocalDate to) {
            return !first.isAfter(to) && !last.isBefore(from);
        }
    }

    /** A bus line; direction false = as listed in the file, true = the return direction. */
    public static final class Line {
        public final String name;
        /** First and last departure from the terminus, minutes of the day; headway in minutes. */
        public final int first;
        public final int last;
        public final int headway;
        private final List<Station> stops;
        /** minutes[i] = minutes from stops[i] to stops[i + 1] (outward direction). */
        private final int[] minutes;

        Line(String name, int first, int last, int headway, List<Station> stops, int[] minutes) {
            this.name = name;
            this.first = first;
            this.last = last;
            this.headway = headway;
            this.stops = Collections.unmodifiableList(stops);
            this.minutes = minutes;
        }

        /** Stop sequence in the given direction. */
        public List<Station> stops(boolean back) {
            if (!back) {
                return stops;
            }
            List<Station> r = new ArrayList<>(stops);
            Collections.reverse(r);
            return r;
        }

        /** Minutes from the stop at index i to the next one, in the given direction. */
        public int minutesToNext(boolean back, int i) {
            return back ? minutes[minutes.length - 1 - i] : minutes[i];
        }

        /** Minutes from the first stop of the direction to the stop at index i. */
        public int offset(boolean back, int i) {
            int sum = 0;
            for (int k = 0; k < i; k++) {
                sum += minutesToNext(back, k);
            }
            return sum;
        }

        /** The last stop of the direction. */
        public Station destination(boolean back) {
            return back ? stops.get(0) : stops.get(stops.size() - 1);
        }

        /** Index of the station in the given direction, or -1. */
        public int indexOf(boolean back, int extId) {
            List<Station> s = stops(back);
            for (int i = 0; i < s.size(); i++) {
                if (s.get(i).extId == extId) {
                    return i;
                }
            }
            return -1;
        }

        /** Departure minutes of the day of every trip from its first stop (both directions alike). */
        public List<Integer> tripStarts() {
            List<Integer> r = new ArrayList<>();
            for (int t = first; t <= last; t += headway) {
                r.add(t);
            }
            return r;
        }

        /**
         * Minutes of the day at which each trip of the direction is at the stop with the given
         * index (one entry per trip, in trip order; may exceed 1440 after midnight).
         */
        public List<Integer> departuresAt(boolean back, int stopIndex) {
            int off = offset(back, stopIndex);
            List<Integer> r = new ArrayList<>();
            for (int t : tripStarts()) {
                r.add(t + off);
            }
            return r;
        }
    }

    private final Map<Integer, Station> stations = new LinkedHashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final Map<Integer, PoiCategory> poiCategories = new LinkedHashMap<>();
    private final List<Poi> pois = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, String[]> remarks = new LinkedHashMap<>();

    /** Reads the default data file (see {@link #DEFAULT_FILE} and {@link #findDefaultFile()}). */
    public static Timetable load() {
        return load(findDefaultFile());
    }

    public static Timetable load(Path file) {
        try {
            return parse(Files.readAllLines(file, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read timetable " + file.toAbsolutePath(), e);
        }
    }

    /**
     * The data file: system property "kielius.timetable" if set, else stubs/server/timetable.txt
     * relative to the working directory, else relative to the project root found above the
     * directory the compiled class lives in (target/test-classes).
     */
    public static Path findDefaultFile() {
        String prop = System.getProperty("kielius.timetable");
        if (prop != null && !prop.isEmpty()) {
            return Paths.get(prop);
        }
        Path p = Paths.get(DEFAULT_FILE);
        if (Files.isRegularFile(p)) {
            return p;
        }
        try {
            Path dir = Paths.get(Timetable.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                Path c = dir.resolve(DEFAULT_FILE);
                if (Files.isRegularFile(c)) {
                    return c;
                }
            }
        } catch (URISyntaxException | RuntimeException ignored) {
            // fall through to the plain relative path
        }
        return p;
    }

    static Timetable parse(List<String> text) {
        Timetable t = new Timetable();
        int no = 0;
        for (String raw : text) {
            no++;
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+");
            try {
                switch (f[0]) {
                    case "station": {
                        Station s = new Station(Integer.parseInt(f[1]), rest(line, 4),
                                Integer.parseInt(f[2]), Integer.parseInt(f[3]));
                        t.stations.put(s.extId, s);
                        break;
                    }
                    case "line": {
                        List<Station> stops = new ArrayList<>();
                        List<Integer> mins = new ArrayList<>();
                        for (int i = 5; i < f.length; i++) {
                            if ((i - 5) % 2 == 0) {
                                Station s = t.stations.get(Integer.parseInt(f[i]));
                                if (s == null) {
                                    throw new IllegalArgumentException("unknown station " + f[i]);
                                }
                                stops.add(s);
                            } else {
                                mins.add(Integer.parseInt(f[i]));
                            }
                        }
                        if (stops.size() < 2 || mins.size() != stops.size() - 1) {
                            throw new IllegalArgumentException("bad stop sequence");
                        }
                        int[] m = mins.stream().mapToInt(Integer::intValue).toArray();
                        t.lines.add(new Line(f[1], parseHhMm(f[2]), parseHhMm(f[3]),
                                Integer.parseInt(f[4]), stops, m));
                        break;
                    }
                    case "poicat": {
                        PoiCategory c = new PoiCategory(Integer.parseInt(f[1]), rest(line, 2));
                        t.poiCategories.put(c.id, c);
                        break;
                    }
                    case "poi": {
                        t.pois.add(new Poi(Integer.parseInt(f[1]), Integer.parseInt(f[2]), rest(line, 5),
                                Integer.parseInt(f[3]), Integer.parseInt(f[4])));
                        break;
                    }
                    case "address": {
                        t.addresses.add(new Address(rest(line, 3), Integer.parseInt(f[1]), Integer.parseInt(f[2])));
                        break;
                    }
                    case "him": {
                        String[] texts = rest(line, 5).split("\\s*\\|\\s*");
                        t.messages.add(new Message(f[1], Integer.parseInt(f[2]), LocalDate.parse(f[3], DAY),
                                LocalDate.parse(f[4], DAY), texts[0], texts[1], texts[2]));
                        break;
                    }
                    case "remark": {
                        t.remarks.put(f[1], new String[] {f[2], rest(line, 3)});
                        break;
                    }
                    default:
                        throw new IllegalArgumentException("unknown record " + f[0]);
                }
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("timetable line " + no + ": " + raw + " (" + e.getMessage() + ")", e);
            }
        }
        return t;
    }

    /** The text after the first n blank-separated fields. */
    private static String rest(String line, int n) {
        String s = line;
        for (int i = 0; i < n; i++) {
            s = s.substring(s.indexOf(' ') < 0 ? s.length() : s.indexOf(' ')).trim();
        }
        if (s.isEmpty()) {
            throw new IllegalArgumentException("missing name");
        }
        return s;
    }

    /** "HH:MM" to minutes of the day. */
    public static int parseHhMm(String s) {
        String[] p = s.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Great-circle distance in metres between two micro-degree coordinates (haversine). */
    public static int distance(int x1, int y1, int x2, int y2) {
        double lat1 = Math.toRadians(y1 / 1e6);
        double lat2 = Math.toRadians(y2 / 1e6);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((x2 - x1) / 1e6);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(a))));
    }

    public List<Station> stations() {
        return new ArrayList<>(stations.values());
    }

    /** The station with this id, or null. */
    public Station station(int extId) {
        return stations.get(extId);
    }

    public List<Line> lines() {
        return Collections.unmodifiableList(lines);
    }

    /** Lines that stop at the station. */
    public List<Line> linesAt(int extId) {
        List<Line> r = new ArrayList<>();
        for (Line l : lines) {
            if (l.indexOf(false, extId) >= 0) {
                r.add(l);
            }
        }
        return r;
    }

    public List<PoiCategory> poiCategories() {
        return new ArrayList<>(poiCategories.values());
    }

    public List<Poi> pois() {
        return Collections.unmodifiableList(pois);
    }

    public List<Address> addresses() {
        return Collections.unmodifiableList(addresses);
    }

    /** The head of the service message on the trips of the line valid today, or null. */
    public String message(String line) {
        LocalDate today = LocalDate.now();
        for (Message m : messages) {
            if (m.line.equals(line) && m.validOn(today, today)) {
                return m.head;
            }
        }
        return null;
    }

    /** Every service message, in the order of the data file. */
    public List<Message> messages() {
        return Collections.unmodifiableList(messages);
    }

    /** The remark {code, text} on the trips of the line, or null. */
    public String[] remark(String line) {
        return remarks.get(line);
    }

    /** Google's encoded polyline of {x, y} points in micro-degrees: latitude first, 1e-5 degrees. */
    static String encodePolyline(List<int[]> points) {
        StringBuilder out = new StringBuilder();
        int lastLat = 0;
        int lastLon = 0;
        for (int[] p : points) {
            // Each micro-degree value is turned into a float before the division by 10, and a
            // float holds every integer only up to 2^24 (about 16.8 degrees); above that the
            // conversion already rounds to a multiple of 2, 4, 8 or 16 micro-degrees. Google's
            // encoded polyline algorithm rounds the exact value times 1e5 instead, so near a half
            // unit the two can differ by one unit of 1e-5 degrees. For example, 54300005 may
            // become 54300004 as a float and round down, where the exact value rounds up.
            int lat = Math.round(p[1] / 10f);
            int lon = Math.round(p[0] / 10f);
            encodeValue(lat - lastLat, out);
            encodeValue(lon - lastLon, out);
            lastLat = lat;
            lastLon = lon;
        }
        return out.toString();
    }

    private static void encodeValue(int value, StringBuilder out) {
        int v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
