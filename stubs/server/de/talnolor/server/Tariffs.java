// Stand-in for the timetable server: the tariff result of a trip, computed from the zones its
// buses pass. Not part of the app.
package de.talnolor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.TreeSet;

/**
 * The Kielius tariff: rings of {@value #RING} m around the town's first station are its zones 1, 2
 * and 3; a station farther out lies outside the tariff. A trip's price level is the number of
 * zones its stops touch. Two fare sets, each with one fare for that level: single tickets (adult
 * 1,90 EUR plus 1,00 EUR a level, child 1,10 EUR plus 0,50 EUR a level) and day tickets (adult
 * three singles less 0,70 EUR, group twice that). A trip that leaves the tariff gets an empty
 * tariff result and no references.
 */
final class Tariffs {

    static final int RING = 1000;
    private static final int ZONES = 3;

    private Tariffs() {
    }

    /** Adds trfRes and ovwTrfRefL to the connection, for the stops its buses serve. */
    static void add(JsonObject con, Timetable.Station centre, List<Timetable.Station> stops) {
        TreeSet<Integer> zones = new TreeSet<>();
        for (Timetable.Station s : stops) {
            zones.add(1 + Timetable.distance(centre.x, centre.y, s.x, s.y) / RING);
        }
        JsonArray fareSetL = new JsonArray();
        JsonArray refs = new JsonArray();
        if (zones.last() <= ZONES) {
            int level = zones.size();
            int single = 190 + 100 * (level - 1);
            fareSetL.add(fareSet("Single tickets", "Valid for 90 minutes in the zones paid for", level,
                    "Adult", single, "Child", 110 + 50 * (level - 1)));
            fareSetL.add(fareSet("Day tickets", "Valid until 3 am the next day", level,
                    "Adult", 3 * single - 70, "Group (up to 5 persons)", 2 * (3 * single - 70)));
            for (int i = 0; i < fareSetL.size(); i++) {
                JsonObject ref = new JsonObject();
                ref.addProperty("fareSetX", i);
                ref.addProperty("fareX", 0);
                refs.add(ref);
            }
        }
        JsonObject trfRes = new JsonObject();
        trfRes.add("fareSetL", fareSetL);
        con.add("trfRes", trfRes);
        con.add("ovwTrfRefL", refs);
    }

    private static JsonObject fareSet(String name, String desc, int level, String first, int firstPrice,
            String second, int secondPrice) {
        JsonArray ticketL = new JsonArray();
        ticketL.add(ticket(first, firstPrice));
        ticketL.add(ticket(second, secondPrice));
        JsonObject fare = new JsonObject();
        fare.addProperty("name", "Price level " + level);
        fare.add("ticketL", ticketL);
        JsonArray fareL = new JsonArray();
        fareL.add(fare);
        JsonObject set = new JsonObject();
        set.addProperty("name", name);
        set.addProperty("desc", desc);
        set.add("fareL", fareL);
        return set;
    }

    private static JsonObject ticket(String name, int cents) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("prc", cents);
        t.addProperty("cur", "EUR");
        return t;
    }
}
