/*
 * Loads the service messages on a background thread each time the screen starts and shows one row
 * per message. onStart clears the rows and shows a loading entry, then runs
 * HimSearchRequest.search over a new ServiceConnection, turning a TalnolorException into null.
 * show runs on the UI thread: it maps null to the network error text and otherwise builds rows
 * from each message's keys 0 and 1.
 */
package de.talnolor.main;

import java.util.Hashtable;
import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.HimSearchRequest;

/**
 * The current service messages, one row each: its head, and its text below. They are loaded
 * again each time the screen is shown.
 */
public class NewsScreen extends ListScreen implements CommandListener
{
    public NewsScreen(AppContext context)
    {
        super(context);
        this.setTitle(ResourceStrings.get("NEWS_FEED_HM"));
        this.addCommand(this.backCommand);
        this.setCommandListener(this);
    }

    @Override
    public void onStart()
    {
        this.setEntries(new StopEntry[0]);
        this.setEmptyEntry(new StopEntry(this.ap, ResourceStrings.get("DEP_LOADING")));
        new Thread(() ->
        {
            Vector<Hashtable<Integer, String>> messages;
            try
            {
                messages = new HimSearchRequest(this.ap).search(new ServiceConnection(this.ap));
            }
            catch (TalnolorException e)
            {
                messages = null;
            }
            // messages is assigned in two branches, so it is not effectively final. This copy lets
            // the lambda capture it.
            Vector<Hashtable<Integer, String>> shown = messages;
            this.ap.getActivity().runOnUiThread(() -> this.show(shown));
        }).start();
    }

    /** null when the server could not be reached. */
    private void show(Vector<Hashtable<Integer, String>> messages)
    {
        // The empty entry is replaced before any rows are set: the error text for null, otherwise
        // the no-news text, which is what remains for an empty list.
        this.setEmptyEntry(new StopEntry(this.ap, ResourceStrings.get(messages == null ? "INET_ERR" : "NEWS_NONE")));
        if (messages == null)
            return;
        StopEntry[] rows = new StopEntry[messages.size()];
        for (int i = 0; i < rows.length; i++)
        {
            // Key 0 holds the head shown in the row and key 1 the text set as its detail. A
            // missing key gives null from Hashtable.get.
            rows[i] = new StopEntry(this.ap, null, new String[] { messages.get(i).get(0) }, null);
            rows[i].setDetail(messages.get(i).get(1));
            rows[i].setStyle("TA_GROUP");
            rows[i].setTag("no select");
        }
        this.setEntries(rows);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
            this.ap.getDispatcher().back();
    }
}
