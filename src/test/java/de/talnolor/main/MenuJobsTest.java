/*
 * Checks menu features against the server: ticket prices for a connection, the last search and my
 * train surviving a new Ui, history and favourites, and the news. The last four tests call the
 * parts directly. They turn a parsed trip reply into prices, check the history's order, and write
 * a stored request and read it back.
 */
package de.talnolor.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.TripSearchRequestBuilder;

/**
 * Ticket prices, the last search, history and favourites, my train and the news, through the app
 * and the stand-in server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest
{
    @Test
    public void pricesShowByGroupAndATripBeyondTheTariffHasNone()
    {
        // This is the same search and trip as in ConnectionSearchTest, so the first row is known.
        Ui ui = ConnectionSearchTest.search(new Ui(), "Bahnhofstr", "Schlossgarten", "", "08:00");
        ui.waitFor("Later");
        ui.tap("08:12 - 08:22");
        ui.menu("Ticket prices");
        // The whole screen is compared in order, so any added, missing or moved text fails the
        // test.
        assertEquals(Arrays.asList("Ticket prices", "Single tickets", "Price level", "Price", "Adult", "2,90 EUR", "Price level 2",
                "Child", "1,60 EUR", "Price level 2", "Valid for 90 minutes in the zones paid for", "Day tickets", "Price level", "Price",
                "Adult", "8,00 EUR", "Price level 2", "Group (up to 5 persons)", "16,00 EUR", "Price level 2",
                "Valid until 3 am the next day"), ui.texts());
        // Three steps back lead from the prices to the search form, which is then filled with a
        // trip that has no fare.
        ui.back();
        ui.back();
        ui.back();
        ui.type("Westring", 0);
        ui.type("Nordfriedhof", 1);
        ui.tap("Search");
        ui.waitFor("Later");
        ui.tap("08:08 - 08:15");
        ui.menu("Ticket prices");
        assertEquals(Arrays.asList("Ticket prices", "No prices are known for this connection."), ui.texts());
    }

    @Test
    public void lastSearchShowsItsListAgainAfterARestart()
    {
        Ui ui = new Ui();
        ui.tap("Last search");
        assertTrue(ui.text(), ui.text().contains("No search has been made yet."));
        ui.press(DialogInterface.BUTTON_POSITIVE);
        ConnectionSearchTest.search(ui, "Bahnhofstr", "Schlossgarten", "", "08:00").waitFor("Later");
        // A new Ui stands for the restart. The list must reappear without a new search, and going
        // back must show the form filled with the full names.
        ui = new Ui();
        ui.tap("Last search");
        assertEquals(Arrays.asList("08:12 - 08:22", "08:32 - 08:47", "08:52 - 09:17"), ConnectionSearchTest.rows(ui));
        ui.back();
        assertTrue(ui.text(), ui.texts().containsAll(Arrays.asList("Kielius Bahnhofstraße", "Kielius Schlossgarten", "08:00")));
    }

    @Test
    public void placesOfSearchesMakeTheHistoryAndFavouritesOpenTheirDepartures()
    {
        Ui ui = ConnectionSearchTest.search(new Ui(), "Bahnhofstr", "Schlossgarten", "", "08:00");
        ui.waitFor("Later");
        ui.back();
        ui.back();
        ui.tap("History");
        // The destination is listed before the start, each with its own button. Tapping the first
        // button marks the destination as a favourite.
        assertEquals(Arrays.asList("History", "Kielius Schlossgarten", "Add to favourites", "Kielius Bahnhofstraße", "Add to favourites"),
                ui.texts());
        ui.tap("Add to favourites");
        assertEquals(Arrays.asList("History", "Kielius Schlossgarten", "Favourite", "Kielius Bahnhofstraße", "Add to favourites"), ui.texts());
        ui.back();
        ui.tap("Favourites");
        assertEquals(Arrays.asList("Favourites", "Kielius Schlossgarten", "Remove"), ui.texts());
        ui.tap("Kielius Schlossgarten");
        ui.waitFor("Departures Kielius Schlossgarten");
        ui.waitFor("Bus 33");
        ui.back();
        ui.back();
        ui.tap("Favourites");
        ui.tap("Remove");
        assertEquals(Arrays.asList("Favourites", "No favourites yet. Add places from the history."), ui.texts());
    }

    private static List<String> stops(Ui ui)
    {
        // Waits until the trip is shown. Stop texts are HH:MM, two spaces, then the name, so the
        // name begins at index 7.
        ui.waitFor("Kielius Rathaus");
        List<String> stops = new ArrayList<String>();
        for (String text : ui.texts())
            if (text.matches("\\d\\d:\\d\\d  .*"))
                stops.add(text.substring(7));
        return stops;
    }

    @Test
    public void aDepartureTakenAsMyTrainShowsItsStopsAlsoAfterARestart()
    {
        Ui ui = new Ui();
        ui.tap("My train");
        assertEquals(Arrays.asList("My train", "No journey is taken as my train. Choose a departure and take it with My train."), ui.texts());
        ui.back();
        ui.tap("Departures");
        ui.type("Kielius Markt");
        ui.tap("Search");
        ui.waitFor("Bus 44");
        ui.tap("Bus 44");
        List<String> stops = stops(ui);
        ui.menu("My train");
        assertEquals("My train", ui.texts().get(1));
        // The stops under My train must equal those of the chosen departure, and they must again
        // after a new Ui.
        assertEquals(stops, stops(ui));
        ui = new Ui();
        ui.tap("My train");
        assertEquals(stops, stops(ui));
        assertEquals(5, stops.size());
    }

    @Test
    public void newsListTheMessagesValidTodayWithHeadAndText()
    {
        Ui ui = new Ui();
        ui.tap("News");
        ui.waitFor("Line 22");
        assertEquals(Arrays.asList("News", "Kielius Markt: the stop is moved towards the Rathaus",
                "While the market square is rebuilt, the buses of line 11 stop 50 m towards the Rathaus, in front of the bakery.",
                "Line 22: more buses on Sundays", "On Sundays the buses of line 22 run every 30 minutes, as on weekdays."), ui.texts());
    }

    @Test
    public void pricesAreCentsShownWithAComma()
    {
        AppContext context = new Ui().app.getAppContext();
        // A minimal 1.10 TripSearch reply with one connection of one section and three tickets
        // priced 5, 100 and 1234.
        String json = "{\"ver\":\"1.10\",\"err\":\"OK\",\"svcResL\":[{\"meth\":\"TripSearch\",\"err\":\"OK\",\"res\":{\"common\":{\"locL\":[{\"name\":\"A\"}]},"
                + "\"outConL\":[{\"date\":\"20260315\",\"secL\":[{\"type\":\"JNY\",\"dep\":{\"locX\":0,\"dTimeS\":\"090000\"},\"arr\":{\"locX\":0,"
                + "\"aTimeS\":\"100000\"},\"jny\":{}}],\"trfRes\":{\"fareSetL\":[{\"fareL\":[{\"ticketL\":[{\"name\":\"a\",\"prc\":5,\"cur\":\"EUR\"},"
                + "{\"name\":\"b\",\"prc\":100,\"cur\":\"EUR\"},{\"name\":\"c\",\"prc\":1234,\"cur\":\"EUR\"}]}]}]},\"ovwTrfRefL\":[{\"fareSetX\":0,\"fareX\":0}]}]}}]}";
        RequestConfig request = new RequestConfig(new MapLocation("A"), new MapLocation("B"), null);
        TripSearchResult result = new TripSearchResult(request, new TripSearchRequestBuilder(context).parseResult(json.getBytes()), null);
        List<String> texts = new ArrayList<String>();
        for (StopEntry entry : new TicketPriceForm(context, result.getConnection(0), null).getEntries())
            texts.addAll(Arrays.asList(entry.getTexts()));
        // Prices are cents shown with a comma and two decimals: 5 gives 0,05, 100 gives 1,00 and
        // 1234 gives 12,34. The headers and the trailing empty text are the form's other entries.
        assertEquals(Arrays.asList("Price level", "Price level", "Price", "a", "0,05 EUR", "b", "1,00 EUR", "c", "12,34 EUR", ""), texts);
    }

    @Test
    public void theHistoryKeepsNewestFirstWithoutDoubles()
    {
        AppContext context = new Ui().app.getAppContext();
        // Adding Stop 1, Stop 2 and Stop 1 again must leave Stop 1 first and only once, so a
        // repeated place moves to the front.
        for (String id : new String[] { "1", "2", "1" })
            LocationHistory.add(context, new MapLocation("Stop " + id, "A=1@L=" + id + "@"));
        assertEquals("[Stop 1, Stop 2]", LocationHistory.getAll(context).toString());
    }

    @Test
    public void aStoredRequestReadsBackAsItWas()
    {
        new Ui();
        RequestConfig request = new RequestConfig(new MapLocation("A", "A=1@L=1@"), new MapLocation("B", "A=1@L=2@"), new CalendarHelper());
        request.setVia(0, new MapLocation("C", "A=1@L=3@"));
        request.setDeparture(false);
        // A request rebuilt from getData must give the same data and the same start, target, via
        // and direction, including a departure flag set to false.
        RequestConfig stored = new RequestConfig(request.getData());
        assertArrayEquals(request.getData(), stored.getData());
        assertEquals("A B C false", stored.getStart() + " " + stored.getTarget() + " " + stored.getVia(0) + " " + stored.isDeparture());
    }
}
