/*
 * Tests the order of trip search results and the message walk over a connection. The helper builds
 * an HCI TripSearch reply from "HHMM-HHMM" strings, parses it with TripSearchRequestBuilder and
 * wraps it in a TripSearchResult for a departure or arrival search. The tests then read departure
 * times or walk the message ids.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.talnolor.framework.AppContext;
import de.talnolor.hci.TripSearchRequestBuilder;

/**
 * The order of a trip search result and the walk over a connection's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionRulesTest
{
    /**
     * One app context serves every request builder in this test.
     */
    private final AppContext context = Robolectric.buildActivity(TalnolorApp.class).setup().get().getAppContext();

    /** A trip search answer of one-section connections, each "departure-arrival" (HHMM). */
    private TripSearchResult result(boolean departure, String globalMessages, String journeyMessages, String... connections)
    {
        StringBuilder outConL = new StringBuilder();
        for (String c : connections)
            outConL.append(outConL.length() > 0 ? "," : "").append("{\"date\":\"20260315\",\"secL\":[{\"type\":\"JNY\",\"dep\":{\"locX\":0,\"dTimeS\":\"")
                    .append(c, 0, 4).append("00\"},\"arr\":{\"locX\":0,\"aTimeS\":\"").append(c, 5, 9).append("00\"},\"jny\":{\"himL\":[")
                    .append(journeyMessages).append("]}}]}");
        // The common message list holds G0, G1, J0 and J1 at indexes 0 to 3, so global messages
        // refer to indexes 0 and 1 and journey messages to 2 and 3.
        String json = "{\"ver\":\"1.10\",\"err\":\"OK\",\"svcResL\":[{\"meth\":\"TripSearch\",\"err\":\"OK\",\"res\":{\"common\":{\"locL\":[{\"name\":\"A\"}],"
                + "\"himL\":[{\"head\":\"G0\"},{\"head\":\"G1\"},{\"head\":\"J0\"},{\"head\":\"J1\"}]},\"outGlobMsgL\":[" + globalMessages
                + "],\"outConL\":[" + outConL + "]}}]}";
        RequestConfig request = new RequestConfig(new MapLocation("A"), new MapLocation("B"), null);
        // This flag alone decides which time the result is sorted by.
        request.setDeparture(departure);
        return new TripSearchResult(request, new TripSearchRequestBuilder(this.context).parseResult(json.getBytes()), null);
    }

    private static List<Integer> departures(TripSearchResult result)
    {
        List<Integer> times = new ArrayList<Integer>();
        for (int i = 0; i < result.size(); i++)
            times.add(result.getConnection(i).getDepartureTime(0));
        return times;
    }

    @Test
    public void departureSearchesSortByDepartureAndArrivalSearchesByArrival()
    {
        String[] connections = { "0930-1000", "0900-1030", "0945-0955" };
        assertEquals(Arrays.asList(900, 930, 945), departures(this.result(true, "", "", connections)));
        // Sorted by arrival, the arrivals 09:55, 10:00 and 10:30 belong to the departures 945, 930
        // and 900.
        assertEquals(Arrays.asList(945, 930, 900), departures(this.result(false, "", "", connections)));
    }

    @Test
    public void theMessageWalkVisitsEveryGlobalAndJourneyMessageOnce()
    {
        Connection connection = this.result(true, "{\"type\":\"HIM\",\"himX\":0},{\"type\":\"HIM\",\"himX\":1}",
                "{\"himX\":2},{\"himX\":3}", "0900-1000").getConnection(0);
        List<String> heads = new ArrayList<String>();
        // The walk starts from id 0 and ends when 0 comes back. The cap of 10 stops a walk that
        // never returns 0 from running forever.
        for (int id = connection.getNextAnyMessageId(0); id != 0 && heads.size() < 10; id = connection.getNextAnyMessageId(id))
            heads.add(connection.getMessageHead(id));
        assertEquals(Arrays.asList("G0", "G1", "J0", "J1"), heads);
    }
}
