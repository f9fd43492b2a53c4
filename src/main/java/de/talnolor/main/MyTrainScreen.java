/*
 * Shows the stops of the stored my-train journey by reading the "mytrain" store on each onStart
 * and loading that journey's details again. take writes the jid, line, direction and date keys.
 * onStart rebuilds a JourneyItem from them, loads its details on a new thread through a fresh
 * ServiceConnection, and posts either the rows or an error back to the UI thread. onStop cancels
 * that connection, which is why onStart replaces the field each time. Whether a journey was taken
 * is decided by the "jid" key alone.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.PersistentStore;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.StopEntry;
import de.talnolor.hci.JourneyDetailsRequest;

/**
 * The stops and times of the journey taken as my train (store "mytrain": its journey id, line,
 * direction and date, kept across restarts). Each time the screen is shown, the journey is loaded
 * again, so its times are those of now; without a journey taken, the screen says so.
 */
public class MyTrainScreen extends ListScreen implements CommandListener
{
    private ServiceConnection connection = new ServiceConnection(this.ap);

    public MyTrainScreen(AppContext context)
    {
        super(context);
        this.setTitle(ResourceStrings.get("MY_TRAIN"));
        this.addCommand(this.backCommand);
        this.setCommandListener(this);
    }

    /** Takes the journey as my train, in place of the one taken before. */
    static void take(AppContext context, JourneyItem journey)
    {
        PersistentStore store = PersistentStore.open(context, "mytrain");
        // All values come from section 0 of the journey. The date is stored as a decimal string
        // and parsed back with Integer.parseInt in onStart.
        store.put("jid", journey.getJourneyId(0));
        store.put("line", journey.getProductName(0));
        store.put("direction", journey.getDirection(0));
        store.put("date", Integer.toString(journey.getDate()));
    }

    @Override
    public void onStart()
    {
        PersistentStore store = PersistentStore.open(this.ap, "mytrain");
        // Old rows are cleared first, so a failed load never shows the previous stops.
        this.setEntries(new StopEntry[0]);
        if (!store.contains("jid"))
        {
            this.setEmptyEntry(new StopEntry(this.ap, ResourceStrings.get("MY_TRAIN_NONE")));
            return;
        }
        // Only the line, date and direction come from the store; the other constructor values are
        // passed as they stand. The journey id is set for section 0 next.
        JourneyItem journey = new JourneyItem(store.get("line"), Integer.parseInt(store.get("date")), -1, -1, 0, store.get("direction"));
        journey.setJourneyId(store.get("jid"), 0);
        this.setHeaderEntry(new StopEntry(this.ap, TalnolorApp.headerIcon, journey.getProductName(0) + " " + journey.getDirection(0)));
        this.setEmptyEntry(new StopEntry(this.ap, ResourceStrings.get("DEP_LOADING")));
        this.connection = new ServiceConnection(this.ap);
        new Thread(() ->
        {
            JourneyDetailsRequest details = new JourneyDetailsRequest(this.ap);
            // Because of &&, applyToState runs only after a successful load, and loaded is true
            // only when both calls succeed.
            boolean loaded = details.loadJourneyDetails(new ConnectionCallback(this.connection), journey, 0) && details.applyToState(journey, 0);
            this.ap.getActivity().runOnUiThread(() ->
            {
                if (loaded)
                    this.setEntries(DepartureListScreen.stopRows(this.ap, journey));
                else
                    this.setEmptyEntry(new StopEntry(this.ap, ResourceStrings.get("INET_ERR")));
            });
        }).start();
    }

    @Override
    public void onStop()
    {
        this.connection.cancel();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.backCommand)
            this.ap.getDispatcher().back();
    }
}
