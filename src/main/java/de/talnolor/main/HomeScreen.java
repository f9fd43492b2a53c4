/*
 * Builds the home list from the main menu's commands: the live map row first, then one row per
 * menu command that is on this screen. The fixed commands are added first, then
 * MainMenu.setupCommands adds the optional ones, and only then are the rows built in a set order,
 * so rowCommands and the rows line up index for index. Choosing a row maps it back to its command;
 * the live map is opened here, every other command goes to the menu.
 */
package de.talnolor.main;

import java.util.Vector;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Command;
import de.talnolor.framework.CommandListener;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.framework.StopEntry;

/**
 * The home screen: the live map first (the app's main job), then one row per main-menu command, in
 * the menu's order. The optional commands are those MainMenu.setupCommands puts on the screen.
 */
public class HomeScreen extends ListScreen implements CommandListener
{
    private final MainMenu menu;
    private final Command liveMapCommand = new Command(ResourceStrings.get("LIVEMAP"), Command.SCREEN, 30);
    private final Vector<Command> rowCommands = new Vector<Command>();

    public HomeScreen(AppContext context, MainMenu menu)
    {
        super(context);
        this.menu = menu;
        this.setHeaderEntry(new StopEntry(context, TalnolorApp.headerIcon, ResourceStrings.get("app_name")));
        // These are always on the screen, before the menu adds any of its own.
        Command[] fixed = { this.liveMapCommand, menu.connectionCommand, menu.departureCommand, menu.locationCommand,
                menu.favoritesCommand, menu.historyCommand, menu.newsCommand, menu.quitCommand };
        for (Command command : fixed)
            this.addCommand(command);
        menu.setupCommands(this);
        // This order also lists the optional commands; only those that are actually on the screen
        // get a row.
        Command[] order = { this.liveMapCommand, menu.connectionCommand, menu.departureCommand, menu.locationCommand,
                menu.myTrainCommand, menu.favoritesCommand, menu.historyCommand, menu.newsCommand, menu.configCommand,
                menu.infoCommand, menu.lastSotCommand, menu.quitCommand };
        Vector<StopEntry> rows = new Vector<StopEntry>();
        for (Command command : order)
        {
            if (this.getCommands().contains(command))
            {
                // rowCommands and rows grow together, so row i always stands for command i.
                this.rowCommands.addElement(command);
                rows.addElement(new StopEntry(context, command.getLabel()));
            }
        }
        this.setEntries(rows.toArray(new StopEntry[0]));
        this.setCommandListener(this);
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        if (command == this.selectCommand)
            command = this.rowCommands.get(java.util.Arrays.asList(this.getEntries()).indexOf(this.getSelectedEntry()));
        if (command == this.liveMapCommand)
            this.ap.getActivity().showLiveMap();
        else
            this.menu.handleCommand(command);
    }
}
