/*
 * Shows a station board that StationBoardProvider fetches on a background thread and that is
 * filled into rows on the UI thread. Until then a loading row is the empty entry; afterwards the
 * empty entry tells whether the fetch failed or found nothing. Each row keeps its journey as data.
 * Choosing a row whose data is a JourneyItem loads its details on another thread and opens a stop
 * list with the main menu's commands. Going back cancels the shared ServiceConnection.
 */
package de.talnolor.main;

import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.BitmapLoader;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.JourneyDetailsRequest;
import de.talnolor.hci.StationBoardProvider;

/**
 * The station board of a request: one row per journey with its time, delay, line, direction,
 * platform, remarks and messages. The board is loaded in the background; choosing a row loads
 * and shows the stops of its journey.
 */
public class DepartureListScreen extends ListScreen implements CommandListener
{
    private final RequestConfig request;
    private final ServiceConnection connection;

    public DepartureListScreen(AppContext context, RequestConfig request)
    {
        super(context);
        this.request = request;
        this.connection = new ServiceConnection(context);
        // A board asked for by QR code starts without a station name; setJourneys fills it in from
        // the first journey.
        this.setTitle(this.title(request.getQrCode() == null ? request.getStart().getName() : ""));
        this.setEmptyEntry(new StopEntry(context, ResourceStrings.get("DEP_LOADING")));
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        this.setCommandListener(this);
        new Thread(() ->
        {
            Vector<Connection> journeys;
            try
            {
                // A TalnolorException turns into null, which setJourneys shows as a network error.
                // The copy in shown lets the UI lambda capture the result.
                journeys = new StationBoardProvider(context).getStationBoard(request, request.getStartTime(), new ConnectionCallback(this.connection));
            }
            catch (TalnolorException e)
            {
                journeys = null;
            }
            Vector<Connection> shown = journeys;
            context.getActivity().runOnUiThread(() -> this.setJourneys(shown));
        }).start();
    }

    private String title(String station)
    {
        return ResourceStrings.format(this.request.isDeparture() ? "DEP_BOARD" : "ARR_BOARD", station == null ? "" : station);
    }

    /** One row per journey; null when the server could not be reached. */
    private void setJourneys(Vector<Connection> journeys)
    {
        // The empty entry is replaced first, so an empty or failed board no longer shows the
        // loading text.
        this.setEmptyEntry(new StopEntry(this.ap, ResourceStrings.get(journeys == null ? "INET_ERR" : "DEP_NONE")));
        if (journeys == null)
            return;
        // the board's stop, also for a board asked for by a QR code
        if (journeys.size() > 0)
            this.setTitle(this.title(journeys.get(0).getDepartureName(0)));
        boolean departure = this.request.isDeparture();
        StopEntry[] rows = new StopEntry[journeys.size()];
        for (int i = 0; i < rows.length; i++)
        {
            Connection journey = journeys.get(i);
            // Section 0 is the board's journey. The time and delay shown follow whether the board
            // lists departures or arrivals.
            int time = departure ? journey.getDepartureTime(0) : journey.getArrivalTime(0);
            String when = CalendarHelper.combine(journey.getDate(), time).formatTime(false);
            int delay = departure ? journey.getDepartureDelay(0) : journey.getArrivalDelay(0);
            // A delay of 0 adds nothing to the time.
            if (delay != 0)
                when += " " + StringUtil.formatDelay(delay);
            rows[i] = new StopEntry(this.ap, null, new String[] { when, journey.getProductName(0), journey.getDirection(0) }, null);
            // A changed real-time platform is shown when there is one; otherwise the departure
            // platform is used for both board kinds, and "---" gives no platform text.
            String platform = journey.isPlatformChanged(0, departure) ? journey.getRealtimePlatform(0, departure) : journey.getDeparturePlatform(0);
            String detail = "---".equals(platform) ? "" : ResourceStrings.format("DEP_PLATFORM", platform);
            // A status of -2 adds the cancelled note; trim removes the leading space when there
            // was no platform text.
            if (journey.getStatus() == -2)
                detail += " " + ResourceStrings.get("DEP_CANCELLED");
            rows[i].setDetail(detail.trim());
            // The journey's attributes and then its message heads go into one attribute list,
            // which stays unset when both are empty.
            Vector<String> notes = new Vector<String>();
            for (int r = 0; r < journey.getAttributeCount(0); r++)
                notes.addElement(journey.getAttribute(0, r));
            for (int id = journey.getNextAnyMessageId(0); id != 0; id = journey.getNextAnyMessageId(id))
                notes.addElement(journey.getMessageHead(id));
            if (!notes.isEmpty())
                rows[i].setAttributes(notes.toArray(new String[0]));
            rows[i].setData(journey);
        }
        this.setEntries(rows);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
        {
            // Cancels the connection shared by the board and detail loads before leaving.
            this.connection.cancel();
            this.ap.getDispatcher().back();
        }
        else if (command == this.selectCommand && this.getSelectedEntry().getData() instanceof JourneyItem)
        {
            JourneyItem journey = (JourneyItem) this.getSelectedEntry().getData();
            new Thread(() ->
            {
                JourneyDetailsRequest details = new JourneyDetailsRequest(this.ap);
                // The stops are shown only when both loading and applying the details succeed;
                // otherwise a warning with a button that does nothing appears.
                if (details.loadJourneyDetails(new ConnectionCallback(this.connection), journey, 0) && details.applyToState(journey, 0))
                    this.ap.getActivity().runOnUiThread(() -> this.showStops(journey));
                else
                    this.ap.getDispatcher().showDialog(new MessageBox(this.ap, ResourceStrings.get("CAP_WARN"), ResourceStrings.get("INET_ERR"), button -> { }, 0));
            }).start();
        }
    }

    /**
     * The stops of the journey with their times, on a screen with the main menu's commands; my
     * train takes this journey.
     */
    private void showStops(JourneyItem journey)
    {
        ListScreen stops = new ListScreen(this.ap);
        stops.setTitle(journey.getProductName(0) + " " + journey.getDirection(0));
        stops.setEntries(stopRows(this.ap, journey));
        MainMenu menu = new MainMenu(this.ap);
        menu.setupCommands(stops);
        stops.setCommandListener((command, source) ->
        {
            // The listener first lets myTrainCommand take this journey, then hands every command,
            // that one included, to the main menu.
            if (command == menu.myTrainCommand)
                MyTrainScreen.take(this.ap, journey);
            menu.handleCommand(command);
        });
        this.ap.getDispatcher().show(stops, this, 7);
    }

    /**
     * The rows of a journey's loaded stops, each with its time; its origin and destination, as far
     * as the details request found them, are marked.
     */
    static StopEntry[] stopRows(AppContext context, JourneyItem journey)
    {
        // Restyles the StopEntry objects that getStops returns. Each row's data is a Vector with
        // the name at index 0 and a CalendarHelper time at index 2, which may be null; a null time
        // leaves only the name.
        Vector<StopEntry> rows = journey.getStops(0);
        // The marked rows are the one before the origin index and the one after the destination
        // index. For example, origin 3 and destination 7 mark rows 2 and 8. An origin index of 0,
        // or a negative destination index, marks nothing at that end.
        int origin = journey.getOriginIndex(0) - 1;
        int destination = journey.getDestinationIndex(0) < 0 ? -1 : journey.getDestinationIndex(0) + 1;
        for (int i = 0; i < rows.size(); i++)
        {
            StopEntry row = rows.get(i);
            Vector<?> data = (Vector<?>) row.getData();
            CalendarHelper time = (CalendarHelper) data.get(2);
            row.setText((time == null ? "" : time.formatTime(false) + "  ") + data.get(0));
            row.setTag("no select");
            if (i == origin || i == destination)
            {
                row.setStyle("TA_NEXT");
                row.setIcon(new BitmapLoader(context, i == origin ? "haf_station_start_map" : "haf_station_destination_map"));
            }
        }
        return rows.toArray(new StopEntry[0]);
    }
}
