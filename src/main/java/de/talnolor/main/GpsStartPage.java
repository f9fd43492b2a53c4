/*
 * Screen that waits for a GPS fix and hands the position on as a MapLocation. Between onStart and
 * onStop a Timer ticks once a second into onCommand(1), which advances a dot counter while there
 * is no fix and refreshes the display through updateDisplay, or, once while the locator's state is
 * 0, shows a warning dialog instead. A position whose x and y are both 0 counts as no fix; any
 * other position reveals the accept entry and commands. Accepting stops the GPS and the timer,
 * builds the location from a reverse-geocoded name, optionally prefixed by a typed name, and
 * passes it to the target with resultCode; without a target an info dialog is shown. Back stops
 * the GPS unless its state is 2 and returns to the source screen.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.AppHelper;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.CallbackTask;
import de.talnolor.framework.FormScreen;
import de.talnolor.framework.GpsLocator;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;
import de.talnolor.framework.TextInputEntry;

import java.util.Timer;

/**
 * Page to get the GPS coordinates of the current position as a location.
 * The coordinates will be transformed into a readable formatted string.
 * 
 */
public class GpsStartPage extends FormScreen implements CommandListener, CommandTarget, ResultReceiver
{

    /**
     * Created anew on each onStart and cancelled in onStop and on accept.
     */
    private Timer refreshTimer;
    private Screen sourceTarget;
    private ConnectionSink target = null;
    private GpsLocator gpsStatus = null;
    private final String okCommand = "ok";
    private final String nameKey = "name";
    /**
     * Serves both as the name field's maximum length and as the ceiling of the dot counter.
     */
    private final int maxCount = 20;
    /**
     * resultCode is passed back with the selected location.
     */
    private int resultCode, resultFlag;
    private int counter = 0;
    /**
     * When true and a target is set, the name field is shown and the location is marked as not
     * generated.
     */
    private boolean withName = false;
    /**
     * Never reset, so the state-0 warning appears at most once per page instance.
     */
    private boolean warned = false;
    private Command acceptCommand =
        new Command(ResourceStrings.get("ACCEPT"), Command.DEFAULT_TYPE, 1);

    private StopEntry nameField;
    private StopEntry gpsField;
    private StopEntry dotsField;
    private StopEntry acceptField;

    public GpsStartPage(
        AppContext context,
        Screen sourceTarget,
        ConnectionSink target,
        int resultCode,
        int resultFlag,
        boolean withName)
    {
        super(context);
        gpsStatus = GpsLocator.getInstance(app);
        // Updates are requested at construction rather than in onStart, so onStop does not stop
        // them; only back and accept call stop.
        gpsStatus.requestUpdates(-1L, 0L);
        this.sourceTarget = sourceTarget;
        this.target = target;
        this.resultCode = resultCode;
        this.resultFlag = resultFlag;
        this.withName = withName;
        initLayout();

        addCommand(backCommand);

        // Name input editor
        nameField = new TextInputEntry(app, ResourceStrings.get("GPS_NAME"), nameKey, "", 0, maxCount, this);
        // Stays hidden until a fix arrives, and then only if a target is set and a name was
        // requested.
        nameField.setVisible(false);
        setCommandListener(this);

        setHeaderEntry(new StopEntry(app, TalnolorApp.headerIcon, ResourceStrings.get("CMD_GPS")));

        gpsField = new StopEntry(app, gpsStatus.getStatusText());
        gpsField.setReadOnly(true);
        // The "no select" tag marks display-only rows, while the accept row's tag "ok" is what
        // onCommand compares with okCommand.
        gpsField.setTag("no select");

        dotsField = new StopEntry(app, " ");
        dotsField.setReadOnly(true);
        dotsField.setTag("no select");

        acceptField = new StopEntry(app, ResourceStrings.get("ACCEPT"));
        acceptField.setStyle("TA_NEXT");
        acceptField.setTag("ok");
        acceptField.setVisible(false);

        setEntries(new StopEntry[] { gpsField, dotsField, nameField, acceptField });

    }

    /**
     * The dots string grows one dot per counter step: counter 3 gives ".", "..", "..." and ends as
     * "..."; counter 0 leaves a single blank so the row keeps its height.
     */
    private synchronized void updateDisplay()
    {
        gpsField.setText(gpsStatus.getStatusText());
        String dots = " ";
        for (int i = 1; i <= counter; i++)
            dots = dots.trim() + ".";
        dotsField.setText(dots);

        // Without a fix only the accept command is removed; nothing is made visible.
        if (gpsStatus.getY() == 0 && gpsStatus.getX() == 0)
        {
            removeCommand(acceptCommand);
        }
        else
        {
            if (target != null && withName)
                nameField.setVisible(true);
            acceptField.setVisible(true);
            dotsField.setVisible(false);
            addCommand(acceptCommand);
            // selectCommand is added so that selecting the accept entry also triggers accept.
            addCommand(selectCommand);
        }
        refresh();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        StopEntry currentEntry = getSelectedEntry();
        if (command == backCommand)
        {
            if (gpsStatus != null)
            {
                // switch off gps when leaving the page
                if (gpsStatus.getState() != 2)
                    gpsStatus.stop();
            }
            // Returns to the screen the page was opened from.
            app.getDispatcher().show(sourceTarget, this, 9);
        }
        else if (command == acceptCommand || (command == selectCommand && currentEntry.getTag().equals(okCommand)))
        {
            // Check pos
            if (gpsStatus.getY() != 0 || gpsStatus.getX() != 0)
            {

                // Stopping GPS and the timer first prevents further ticks from redrawing the page
                // after the result is handed off.
                gpsStatus.stop();
                refreshTimer.cancel();

                if (target != null)
                {
                    String name =
                        AppHelper.reverseGeocode(app, gpsStatus.getY(), gpsStatus.getX());
                    if (withName)
                    {
                        // Line breaks become spaces before trimming; a non-empty typed name is
                        // prefixed, so "Home" and a geocoded "Main St" give "Home-Main St", while
                        // a blank entry keeps the geocoded name alone.
                        String typedName = ((String)nameField.getValue()).replace('\n', ' ').trim();
                        if (!typedName.equals(""))
                            name = typedName + "-" + name;
                    }
                    if (gpsStatus != null)
                    {
                        // The id string joins the parts with "@"; name "P" at x 100, y 200 gives
                        // "A=2@O=P@X=100@Y=200".
                        MapLocation location =
                            new MapLocation(
                                name,
                                "A=" + 2 + "@O=" + name + "@X=" + gpsStatus.getX() + "@Y=" + gpsStatus.getY());
                        location.setX(gpsStatus.getX());
                        location.setY(gpsStatus.getY());

                        location.setType(2);
                        // Marked as generated only when no name was asked for.
                        location.setGenerated(withName ? false : true);
                        target.onLocationSelected(location, resultCode);

                    }
                }
                else
                {
                    // Without a target the position is not handed on; an info dialog is shown with
                    // this page as its receiver.
                    MessageBox dlg =
                        new MessageBox(
                            app,
                            ResourceStrings.get("CAP_INFO"),
                            ResourceStrings.get("GPS_TYPE_SAVE"),
                            this,
                            1);
                    app.getDispatcher().showDialog(dlg);
                }
            }
        }
    }

    @Override
    public void onCommand(int command)
    {
        // Each tick without a fix raises the counter up to maxCount and then wraps it to 0 (20
        // becomes 0 on the next tick); a fix resets it to 0, which also clears the dots.
        if (command == 1)
        {
            // update display
            if (gpsStatus.getY() == 0 && gpsStatus.getX() == 0 && counter != maxCount)
                counter++;
            else
                counter = 0;

            // While the state is 0, the first tick shows the dialog; later ticks update the display.
            if (gpsStatus.getState() == 0 && !warned)
            {
                // Warn about no position
                warned = true;
                MessageBox dlg =
                    new MessageBox(
                        app,
                        ResourceStrings.get("CMD_GPS"),
                        gpsStatus.getStatusText(),
                        this,
                        1);
                // On this tick the dialog takes the place of the display update.
                app.getDispatcher().showDialog(dlg);

            }
            else
                updateDisplay();

        }
        else
            super.onCommand(command);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The task calls back with command 1, the value handled in onCommand(int).
        CallbackTask refreshTask = new CallbackTask(app, this, 1, true);
        refreshTimer = new Timer();
        // No delay and a period of 1000 ms: the first tick runs at once, then one follows each
        // second.
        refreshTimer.schedule(refreshTask, 0, 1000);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // A cancelled Timer cannot be scheduled again, which is why onStart creates a new one each
        // time.
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = null;
    }

    @Override
    public void onAction(int button)
    {
        // Button 0 shows this page again and button 1 returns to the source screen; any other
        // button does nothing.
        switch (button)
        {
            case 0 :
                {
                    app.getDispatcher().show(this, this, 9);
                    break;
                }
            case 1 :
                {
                    app.getDispatcher().show(sourceTarget, this, 9);
                    break;
                }
        }
    }

}
