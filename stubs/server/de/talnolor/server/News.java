// Stand-in for the timetable server: the HimSearch method, the service messages of the timetable
// data. Not part of the app.
package de.talnolor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * HimSearch: the messages of the timetable valid on a day from dateB to dateE ("yyyyMMdd", or
 * "yyyy-MM-dd" before HCI 1.07; each defaults to today, the end to the beginning), at most maxNum,
 * the highest priority first (equal ones in the order of the data).
 */
final class News {

    private final Timetable timetable;

    News(Timetable timetable) {
        this.timetable = timetable;
    }

    JsonObject himSearch(JsonObject req) {
        LocalDate from = day(StandInServer.str(req, "dateB"), LocalDate.now());
        LocalDate to = day(StandInServer.str(req, "dateE"), from);
        List<Timetable.Message> valid = new ArrayList<>();
        for (Timetable.Message m : timetable.messages()) {
            if (m.validOn(from, to)) {
                valid.add(m);
            }
        }
        valid.sort(Comparator.comparingInt(m -> -m.prio()));
        JsonArray msgL = new JsonArray();
        for (Timetable.Message m : valid.subList(0, Math.min(valid.size(), StandInServer.integer(req, "maxNum", 100)))) {
            JsonObject him = new JsonObject();
            him.addProperty("hid", "him-" + m.line());
            him.addProperty("act", true);
            him.addProperty("head", m.head());
            him.addProperty("lead", m.lead());
            him.addProperty("text", m.text());
            him.addProperty("prio", m.prio());
            msgL.add(him);
        }
        JsonObject common = new JsonObject();
        common.add("icoL", new JsonArray());
        JsonObject res = new JsonObject();
        res.add("common", common);
        res.add("msgL", msgL);
        return StandInServer.okFrame("HimSearch", res);
    }

    private static LocalDate day(String text, LocalDate otherwise) {
        return text == null ? otherwise : LocalDate.parse(text.replace("-", ""), Timetable.DAY);
    }
}
