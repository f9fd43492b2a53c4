/*
 * Builds the detail list of one connection and keeps it current while missing data arrives. The
 * constructor fills the rows from what the Connection already holds, then starts a thread that
 * fetches missing route segments and journey stops into that same Connection object, and finally
 * rebuilds every row on the UI thread. Rows are unselectable StopEntry items, except section
 * titles: they carry their section index, so choosing one opens the live map on that section. The
 * map command passes -1 to show the whole connection instead.
 */
package de.talnolor.main;

import java.util.Vector;

import de.talnolor.android.livemap2.LiveMapController;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.JourneyDetailsRequest;

/**
 * The details of one connection: its duration, changes, service days and messages; per journey
 * section the product and direction with its attributes, the times (real time in brackets) and
 * platforms (a changed one marked) of its stops and its messages; per walk the duration and the
 * route segments. The route segments of walks, and the stops of journeys when the connection came
 * without stop lists, are loaded in the background. A connection that came with a tariff offers its
 * ticket prices. A command shows the connection on the map, a tap on the title of a ride or walk
 * that section alone.
 */
public class ConnectionScreen extends ListScreen implements CommandListener
{
    /**
     * Added to the screen only when the connection has a tariff; it opens TicketPriceForm.
     */
    private final Command pricesCommand = new Command(ResourceStrings.get("PRICE_INFO_HEADER"), Command.SCREEN, 2);
    private final TalnolorRequest request;
    private final Connection connection;
    private final ServiceConnection serviceConnection;
    private final Command mapCommand = new Command(ResourceStrings.get("CON_MAP"), Command.SCREEN, 1);

    public ConnectionScreen(AppContext context, TalnolorRequest request, Connection connection)
    {
        super(context);
        this.request = request;
        this.connection = connection;
        this.serviceConnection = new ServiceConnection(context);
        // The header runs from the first section's departure name to the last section's arrival
        // name, so the connection needs at least one section.
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon,
                connection.getDepartureName(0) + " - " + connection.getArrivalName(connection.getSectionCount() - 1)));
        this.addCommand(this.backCommand);
        if (connection.getTariff() != null)
            this.addCommand(this.pricesCommand);
        this.addCommand(this.mapCommand);
        this.setCommandListener(this);
        // The rows are shown at once from the data at hand; the background load started next
        // rebuilds them when it ends.
        this.showSections();
        new Thread(this::load).start();
    }

    /**
     * Runs on a background thread and tries every section in order. A kind 1 section without route
     * segments gets its RouteSections fetched. A kind 2 section gets its stops from a
     * JourneyDetailsRequest while the connection has no journey stops. A null RouteSections or a
     * false load result leaves that section unchanged.
     */
    private void load()
    {
        for (int section = 0; section < this.connection.getSectionCount(); section++)
        {
            if (this.connection.getSectionKind(section) == 1 && this.connection.getRouteSegmentCount(section) == 0)
            {
                RouteSections sections = RouteSections.create(this.ap, this.request, this.connection, section, this.serviceConnection);
                if (sections != null)
                    this.connection.setRouteSections(sections, section);
            }
            else if (this.connection.getSectionKind(section) == 2 && !this.connection.hasJourneyStops())
            {
                JourneyDetailsRequest details = new JourneyDetailsRequest(this.ap);
                if (details.loadJourneyDetails(new ConnectionCallback(this.serviceConnection), this.connection, section))
                    details.applyToState(this.connection, section);
            }
        }
        // The rows are rebuilt only once, after every section was tried, and on the UI thread
        // because the entries belong to the UI.
        this.ap.getActivity().runOnUiThread(this::showSections);
    }

    private void showSections()
    {
        // Rebuilds all rows from scratch: a summary row with the duration, the change count and
        // the service days, then the connection's own messages. Each visible section then adds its
        // title, departure stop, stops in between, route segments, arrival stop and its messages.
        Connection c = this.connection;
        Vector<StopEntry> rows = new Vector<StopEntry>();
        rows.addElement(row(new String[] { ResourceStrings.format("CON_SUMMARY", ConnectionListScreen.formatDuration(c.getDuration()), "" + c.getChangeCount()) },
                c.getServiceDaysText().trim()));
        // The message ids are collected once, by following getNextAnyMessageId from 0 until it
        // returns 0; addMessages then filters this list for each section.
        Vector<Integer> messages = new Vector<Integer>();
        for (int id = c.getNextAnyMessageId(0); id != 0; id = c.getNextAnyMessageId(id))
            messages.addElement(Integer.valueOf(id));
        this.addMessages(rows, messages, -1);
        for (int s = 0; s < c.getSectionCount(); s++)
        {
            if (c.isSectionHidden(s))
                continue;
            int kind = c.getSectionKind(s);
            String departure = time(c.getDepartureTime(s), c.getRealtimeTime(s, true));
            String arrival = time(c.getArrivalTime(s), c.getRealtimeTime(s, false));
            // Kind 3 is a change walk. It gets a single title row with the stop name and the
            // minutes, and no stop, platform or message rows.
            if (kind == 3)
            {
                rows.addElement(this.title(ResourceStrings.format("CON_CHANGE_WALK", c.getDepartureName(s), "" + c.getSectionDurationMinutes(s))));
                continue;
            }
            // A kind 2 journey title shows the product, the direction and any attributes. Every
            // other kind falls to the walk title with its minutes and distance. Both titles go
            // through mapRow.
            if (kind == 2)
            {
                StopEntry title = this.title(c.getProductName(s) + " " + ResourceStrings.format("CON_DIRECTION", c.getDirection(s)));
                String[] attributes = new String[c.getAttributeCount(s)];
                for (int i = 0; i < attributes.length; i++)
                    attributes[i] = c.getAttribute(s, i);
                if (attributes.length > 0)
                    title.setAttributes(attributes);
                rows.addElement(this.mapRow(title, s));
            }
            else
                rows.addElement(this.mapRow(this.title(ResourceStrings.format("CON_WALK", "" + c.getSectionDurationMinutes(s), "" + c.getSectionDistance(s))), s));
            rows.addElement(row(new String[] { departure, c.getDepartureName(s) }, this.platform(s, true)));
            for (int i = 0; i < c.getIntermediateStopCount(s); i++)
                rows.addElement(row(new String[] { time(c.getStopTime(s, i, false, true), c.getStopTime(s, i, true, true)), c.getStopName(s, i) }, null));
            Vector<StopEntry> loaded = c.getStops(s);
            // Stops loaded in the background are listed only when the section has no intermediate
            // stops of its own, from the origin index to the destination index inclusive. A
            // negative origin index, or no loaded stops, ends the loop before any row is added.
            // Each stop's data is a Vector whose element 0 is the name and element 5 the time.
            for (int i = c.getOriginIndex(s); c.getIntermediateStopCount(s) == 0 && loaded != null && i >= 0 && i <= c.getDestinationIndex(s); i++)
            {
                Vector<?> data = (Vector<?>) loaded.elementAt(i).getData();
                rows.addElement(row(new String[] { ConnectionListScreen.formatTime((Integer) data.elementAt(5)), (String) data.elementAt(0) }, null));
            }
            for (int i = 0; i < c.getRouteSegmentCount(s); i++)
            {
                int length = c.getRouteSegmentLength(s, i);
                // A negative length leaves the distance column empty; a length of 250 shows "250
                // m".
                rows.addElement(row(new String[] { c.getRouteSegmentText(s, i), c.getRouteSegmentName(s, i), length >= 0 ? length + " m" : "" }, null));
            }
            rows.addElement(row(new String[] { arrival, c.getArrivalName(s) }, this.platform(s, false)));
            this.addMessages(rows, messages, s);
        }
        this.setEntries(rows.toArray(new StopEntry[0]));
    }

    /** The connection's own messages (section -1), or those of a section. */
    private void addMessages(Vector<StopEntry> rows, Vector<Integer> messages, int section)
    {
        for (Integer id : messages)
        {
            // Ids below 100 count as the connection's own and appear only for section -1, with
            // their head. Higher ids appear under the section that getMessageSectionIndex names,
            // with their title. Both use the message text as detail, which row drops when empty.
            boolean own = id.intValue() < 100;
            if (own ? section < 0 : this.connection.getMessageSectionIndex(id.intValue()) == section)
                rows.addElement(row(new String[] { own ? this.connection.getMessageHead(id.intValue()) : this.connection.getMessageTitle(id.intValue()) },
                        this.connection.getMessageText(id.intValue())));
        }
    }

    private String platform(int section, boolean departure)
    {
        String scheduled = departure ? this.connection.getDeparturePlatform(section) : this.connection.getArrivalPlatform(section);
        // A changed platform shows both the real-time and the scheduled one. Otherwise a scheduled
        // "---" gives a null detail, and any other value is formatted with CON_PLATFORM.
        if (this.connection.isPlatformChanged(section, departure))
            return ResourceStrings.format("CON_PLATFORM_CHANGED", this.connection.getRealtimePlatform(section, departure), scheduled);
        return "---".equals(scheduled) ? null : ResourceStrings.format("CON_PLATFORM", scheduled);
    }

    /** The scheduled time, followed by a differing real-time time in brackets. */
    private static String time(int scheduled, int realtime)
    {
        String text = ConnectionListScreen.formatTime(scheduled);
        // A negative realtime means none is known. A realtime equal to the scheduled time also
        // shows only the scheduled text, so brackets appear only when the times differ.
        return (realtime >= 0 && realtime != scheduled) ? text + " (" + ConnectionListScreen.formatTime(realtime) + ")" : text;
    }

    private StopEntry title(String text)
    {
        StopEntry title = row(new String[] { text }, null);
        // This is the same unselectable row as the others, styled as a group header; mapRow clears
        // the tag when the title must be choosable.
        title.setStyle("TA_GROUP");
        return title;
    }

    /** A section's title row, which shows the section on the map when chosen. */
    private StopEntry mapRow(StopEntry title, int section)
    {
        // Clearing the "no select" tag set by row lets the title be chosen. onCommand reads the
        // section index stored in its data back for the select command.
        title.setTag(null);
        title.setDetail(ResourceStrings.get("CON_SECTION_MAP"));
        title.setData(Integer.valueOf(section));
        return title;
    }

    private StopEntry row(String[] texts, String detail)
    {
        StopEntry row = new StopEntry(this.ap, null, texts, null);
        row.setDetail(detail == null || detail.length() == 0 ? null : detail);
        // The "no select" tag keeps plain rows from being chosen; an empty detail is stored as
        // null.
        row.setTag("no select");
        return row;
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
            this.ap.getDispatcher().back();
        else if (command == this.pricesCommand)
            this.ap.getDispatcher().show(new TicketPriceForm(this.ap, this.connection, this), this, 7);
        else if (command == this.mapCommand || command == this.selectCommand)
        {
            LiveMapController map = new LiveMapController(this.ap);
            this.ap.getDispatcher().show(map, this, 7);
            map.showConnection(this.request, this.connection, command == this.mapCommand ? -1 : (Integer) this.getSelectedEntry().getData());
        }
    }
}
