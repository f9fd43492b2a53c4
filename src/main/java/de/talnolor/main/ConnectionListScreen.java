/*
 * Lists a search's connections and extends the list in both directions. The static search and load
 * run the trip search on a background thread and hand back to the UI thread. The screen keeps
 * first and last, the results at the two ends of what is shown. Each earlier or later search
 * replaces one of them, merges its connections with those shown, re-sorts them and rebuilds the
 * rows. Earlier and later are offered both as menu commands and as extra rows at the top and
 * bottom.
 */
package de.talnolor.main;

import java.util.Collections;
import java.util.Locale;
import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.DataStore;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.HciConfig;
import de.talnolor.hci.TripSearchRequestBuilder;
import de.talnolor.hci.model.HCIResult;

/**
 * The connections found by a search, one row each (departure and arrival, duration, changes,
 * products), in the order TripSearchResult sorts them. Earlier and later search again with the
 * scroll context of the first or the last result and add the connections found.
 */
public class ConnectionListScreen extends ListScreen implements CommandListener, ResultReceiver
{
    private final Command earlierCommand = new Command(ResourceStrings.get("CON_EARLIER"), Command.SCREEN, 2);
    private final Command laterCommand = new Command(ResourceStrings.get("CON_LATER"), Command.SCREEN, 3);
    /**
     * Shared with the connection screens; setConnections also stores the shown connections in it.
     */
    private final TalnolorRequest request;
    /** The results whose scroll contexts lead to earlier and to later connections. */
    private TripSearchResult first;
    private TripSearchResult last;
    /**
     * Replaced, not changed in place, by setConnections; add copies it before merging.
     */
    private Vector<Connection> connections = new Vector<Connection>();

    public ConnectionListScreen(AppContext context, TalnolorRequest request, ConnectionSearchScreen parent)
    {
        super(context);
        this.request = request;
        RequestConfig config = request.getRequest();
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon, config.getStart().getName() + " - " + config.getTarget().getName()));
        this.addCommand(this.backCommand);
        this.addCommand(this.selectCommand);
        // Earlier and later need a scroll context, so they are offered only for a trip search
        // result. Otherwise first and last stay null, which also hides the earlier and later rows.
        if (request.getResult() instanceof TripSearchResult)
        {
            this.first = (TripSearchResult) request.getResult();
            this.last = this.first;
            this.addCommand(this.earlierCommand);
            this.addCommand(this.laterCommand);
        }
        this.setCommandListener(this);
    }

    /**
     * Searches the connections of a request whose locations are resolved, in the background, and
     * shows them above the form; start equal to target, no connection or a failure is told.
     */
    static void search(AppContext context, RequestConfig request, Screen parent)
    {
        // The parent must be a ConnectionSearchScreen, whose warn shows the messages.
        ConnectionSearchScreen form = (ConnectionSearchScreen) parent;
        if (request.getStart().equals(request.getTarget()))
        {
            form.warn("CON_SAME");
            return;
        }
        // The request runs off the UI thread. All screen changes happen inside runOnUiThread, so
        // the form and the dispatcher are only touched there.
        new Thread(() ->
        {
            TripSearchResult result = load(context, request, null);
            context.getActivity().runOnUiThread(() ->
            {
                // null means a failed request or an unreadable answer; size 0 means the search
                // worked but found nothing.
                if (result == null)
                    form.warn("INET_ERR");
                else if (result.size() == 0)
                    form.warn("CON_NONE");
                else
                {
                    // The new request pairs the search with its result, so the list's constructor
                    // finds a TripSearchResult and offers earlier and later.
                    ConnectionListScreen list = new ConnectionListScreen(context, new TalnolorRequest(request, result, null, null), form);
                    Vector<Connection> found = new Vector<Connection>();
                    for (int i = 0; i < result.size(); i++)
                        found.addElement(result.getConnection(i));
                    list.setConnections(found);
                    context.getDispatcher().show(list, form, "connection", 7);
                }
            });
        }).start();
    }

    /**
     * Sends the trip search (with a scroll context, or null) and reads its answer; null when the
     * server can't be reached or the answer can't be read. A new search (no scroll context) that
     * finds connections is kept as the last search: its request and raw answer in DataStore
     * "alternatives", records "rp" and "hafasplan", which MainMenu reads back.
     */
    static TripSearchResult load(AppContext context, RequestConfig request, String scroll)
    {
        try
        {
            TripSearchRequestBuilder builder = new TripSearchRequestBuilder(context);
            String json = builder.buildTripSearch(request, request.getStartTime(), scroll);
            // The JSON request is sent as the query string after the service path, with the
            // headers the builder supplies.
            byte[] data = new ServiceConnection(context).request(UrlBuilder.build(context, HciConfig.getUrls(context).getPath()) + "?" + json, builder.getHeaders());
            HCIResult result = builder.parseResult(data);
            TripSearchResult found = (result == null) ? null : new TripSearchResult(request, result, request.getStartTime());
            // Only a fresh search with results is stored; scrolled searches and empty answers
            // leave the stored search in place.
            if (scroll == null && found != null && found.size() > 0)
            {
                DataStore last = DataStore.open(context, "alternatives");
                last.write("rp", request.getData());
                last.write("hafasplan", data);
            }
            return found;
        }
        catch (TalnolorException e)
        {
            // Every TalnolorException ends as null, just like an unreadable answer, so callers see
            // both as one failure.
            return null;
        }
    }

    public void setConnections(Vector<Connection> connections)
    {
        this.connections = connections;
        this.request.setConnections(connections);
        Vector<StopEntry> rows = new Vector<StopEntry>();
        // The earlier row goes first and the later row last, framing the connection rows.
        if (this.first != null)
            rows.addElement(this.commandRow(this.earlierCommand, "earlier"));
        for (Connection connection : connections)
        {
            // Time 0 is the first departure and the last time is the final arrival, so the row
            // spans the whole trip, e.g. "08:15 - 10:42".
            String[] texts = { formatTime(connection.getTime(0)) + " - " + formatTime(connection.getTime(connection.getTimeCount() - 1)),
                    formatDuration(connection.getDuration()), ResourceStrings.format("CON_CHANGES", "" + connection.getChangeCount()) };
            StopEntry row = new StopEntry(this.ap, null, texts, null);
            StringBuilder products = new StringBuilder();
            // Only journey sections name a product, so walks and transfers are left out of the
            // detail, e.g. "ICE 123, S1".
            for (int section = 0; section < connection.getSectionCount(); section++)
                if (connection.getSectionKind(section) == 2)
                    products.append(products.length() > 0 ? ", " : "").append(connection.getProductName(section));
            row.setDetail(products.toString());
            row.setData(connection);
            rows.addElement(row);
        }
        if (this.last != null)
            rows.addElement(this.commandRow(this.laterCommand, "later"));
        this.setEntries(rows.toArray(new StopEntry[0]));
    }

    private StopEntry commandRow(Command command, String tag)
    {
        StopEntry row = new StopEntry(this.ap, command.getLabel());
        row.setStyle("TA_NEXT");
        row.setTag(tag);
        return row;
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        // For menu commands tag is "", so only a selected row can match "earlier" or "later".
        String tag = (command == this.selectCommand) ? this.getSelectedEntry().getTag() : "";
        // Back is handled first, then earlier or later, whether from the command or its row. Any
        // other selection opens the connection stored as that row's data.
        if (command == this.backCommand)
            this.ap.getDispatcher().back();
        else if (command == this.earlierCommand || command == this.laterCommand || tag.equals("earlier") || tag.equals("later"))
            this.searchMore(command == this.laterCommand || tag.equals("later"));
        else if (command == this.selectCommand)
            this.ap.getDispatcher().show(new ConnectionScreen(this.ap, this.request, (Connection) this.getSelectedEntry().getData()), this, "connection", 7);
    }

    /** Later connections continue from the last result's context, earlier ones from the first's. */
    private void searchMore(boolean forward)
    {
        // Forward continues after the last result and backward before the first. The commands and
        // rows exist only when both are set, so neither is null here.
        String scroll = (forward ? this.last : this.first).getContextScroll(forward);
        new Thread(() ->
        {
            TripSearchResult result = load(this.ap, this.request.getRequest(), scroll);
            this.ap.getActivity().runOnUiThread(() -> this.add(result, forward));
        }).start();
    }

    private void add(TripSearchResult result, boolean forward)
    {
        // A failed or empty scroll shows a warning and leaves first, last and the list unchanged.
        // This screen receives the box's close in onAction.
        if (result == null || result.size() == 0)
        {
            this.ap.getDispatcher().showDialog(new MessageBox(this.ap, ResourceStrings.get("CAP_WARN"), ResourceStrings.get(result == null ? "INET_ERR" : "CON_NONE"), this, 0));
            return;
        }
        // Only the end that was extended moves; the other end keeps its scroll context.
        if (forward)
            this.last = result;
        else
            this.first = result;
        Vector<Connection> all = new Vector<Connection>(this.connections);
        for (int i = 0; i < result.size(); i++)
            all.addElement(result.getConnection(i));
        // The order follows whether the search was by departure or by arrival time.
        Collections.sort(all, this.request.getRequest().isDeparture() ? new ConnectionDepartureComparator(result) : new ConnectionArrivalComparator(result));
        this.setConnections(all);
    }

    /** Closing a message leaves the list as it is. */
    @Override
    public void onAction(int button)
    {
    }

    /** An hhmm time (days * 2400 added) as "HH:mm"; "" for none. */
    static String formatTime(int time)
    {
        // Whole days are dropped, so 2630 (02:30 the next day) shows as "02:30", and -1 gives "".
        return (time < 0) ? "" : String.format(Locale.ROOT, "%02d:%02d", time % 2400 / 100, time % 100);
    }

    /** An hhmm duration as "h:mm". */
    static String formatDuration(int duration)
    {
        int minutes = StringUtil.toMinutes(duration);
        // For example, 90 minutes give "1:30"; hours are not limited to 24.
        return String.format(Locale.ROOT, "%d:%02d", minutes / 60, minutes % 60);
    }
}
