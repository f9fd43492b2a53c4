/*
 * Lets the user choose which kinds of places to search around a map location before a TicketDialog
 * opens. Row 0 is a continue entry tagged "ok", and row 1 is a station checkbox that starts
 * checked. After these comes one unchecked checkbox per config key POI1, POI2 and so on, whose
 * value has the form V:code:resource key. Continuing, by command or by selecting the "ok" row,
 * builds a category number and a code list from the checked rows and opens the dialog. Back
 * returns to the parent screen, and an empty choice shows a warning instead.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.CheckEntry;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.MessageBox;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;

import java.util.Vector;

public class PoiSelectionForm extends ListScreen implements CommandListener, ResultReceiver {

    private ConnectionSink controller = null;
    private Command continueCommand = new Command(
            ResourceStrings.get("CMD_CONTINUE"),
            Command.DEFAULT_TYPE, 1);
    private Screen parentDialog;
    private MapLocation center;
    private int index;
    private boolean finished = false;
    private boolean keepOpen=false;

    public PoiSelectionForm(
            AppContext ap, Screen parentDialog, ConnectionSink controller, int index, MapLocation center, boolean noPois) {
        super(ap);
        this.center = center;
        this.parentDialog = parentDialog;
        this.controller = controller;
        this.index = index;
        addCommand(selectCommand);
        addCommand(backCommand);
        addCommand(continueCommand);
        setCommandListener(this);
        Vector entries = new Vector();
        StopEntry entry;
        CheckEntry poiEntry;
        entry = new StopEntry(ap, ResourceStrings.get("CMD_CONTINUE"));
        entry.setStyle("TA_NEXT");
        entry.setTag("ok");
        entries.addElement(entry);
        poiEntry = new CheckEntry(ap, ResourceStrings.get("LOC_STATION"), "poi", "0");
        poiEntry.setStyle("TA_POIS");
        poiEntry.setChecked(true);
        entries.addElement(poiEntry);
        // The loop stops at the first missing POIn key, so the numbering must have no gaps; noPois
        // skips the loop and leaves only stations.
        for (int i = 1; !noPois && ap.getConfig().has("POI" + i); i++) {
            String key = ap.getConfig().get("POI" + i);
            String[] keyarr = StringUtil.split(key, ":");
            // For example, "V:12:POI_X" adds a checkbox with value code "12" labelled by resource
            // "POI_X". Values not starting with "V", or with fewer than three parts, are skipped
            // without ending the loop.
            if (keyarr.length >= 3 && keyarr[0].equals("V")) {
                poiEntry = new CheckEntry(ap, ResourceStrings.get(keyarr[2]), "poi", keyarr[1]);
                poiEntry.setStyle("TA_POIS");
                poiEntry.setChecked(false);
                entries.addElement(poiEntry);
            }
        }
        StopEntry s[] = new StopEntry[entries.size()];
        entries.copyInto(s);
        setEntries(s);
        setHeaderEntry(new StopEntry(ap, TalnolorApp.headerIcon, ResourceStrings.get("POI_FORM_TITLE")));
    }

    public PoiSelectionForm(AppContext ap, Screen parentDialog, ConnectionSink controller, int index, MapLocation center) {
        this(ap, parentDialog, controller, index, center, false);
    }


    public void setFinished(){
        finished=true;
    }

    @Override
    public void onCommand(Command command, Screen source) {
        StopEntry stopEntry = getSelectedEntry();
        if (command == backCommand) {
            ap.getDispatcher().show(parentDialog, this, 9);
        } else if ((command == continueCommand ||
                (command == selectCommand  && stopEntry.getTag().equals("ok")))) {
            String selectedPois = "";
            int category = 0;
            boolean withStations = false;
            // Scanning starts at 1 to skip the continue row. Each entry value is read as a code
            // and a checked flag, with "1" meaning checked.
            for (int i = 1; i < getEntryCount(); i++) {
                if (getEntry(i).getValue() != null) {
                    if (((String[]) getEntry(i).getValue())[1].equals("1")) {
                        if (i == 1) {
                            withStations = true;
                        } else {
                            if (!selectedPois.equals("")) {
                                selectedPois += "|";
                            }
                            selectedPois += ((String[]) getEntry(i).getValue())[0];
                            // Any checked place type sets 4, and stations add 2 below. Stations
                            // only gives 2, places only 4, and both 6; codes are joined with "|",
                            // as in "12|7".
                            category = 4;
                        }
                    }
                }
            }
            if (!withStations && category == 0) {
                ap.getDispatcher().showDialog(new MessageBox(ap,
                        ResourceStrings.get("CAP_WARN"),
                        ResourceStrings.get("POI_FORM_WARN"), this, 0));
            } else {
                if (withStations) {
                    category += 2;
                }
                TicketDialog dlg = new TicketDialog(ap, center, controller, index, parentDialog, category, selectedPois);
                // The keepOpen and finished flags set on this form are passed on to the dialog.
                dlg.setKeepOpen(keepOpen);
                if (finished) {
                    dlg.setFinished();
                }
                ap.getDispatcher().show(dlg, this, 9);
            }
        }
    }

    @Override
    public void onAction(int command) {
        // Reshows this form; the warning box is given this form as its receiver.
        ap.getDispatcher().show(this, this, 9);
    }

    public void setKeepOpen(boolean keepOpen){
        this.keepOpen = keepOpen;
    }
}
