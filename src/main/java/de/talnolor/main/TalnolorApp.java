/*
 * Acts as the Android entry activity. onCreate sets up the shared static helpers and the
 * AppContext, then makes the home screen the root of the "main" context through the dispatcher.
 * The dispatcher calls display(), which makes a screen current. The current screen's commands
 * become menu items whose ids are their indexes, so a chosen item fires the same command back. The
 * back key fires the screen's own back command or falls back to the dispatcher. Activity results
 * are passed on to every registered listener.
 */
package de.talnolor.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Stack;
import java.util.Vector;

import de.talnolor.android.ActivityResultListener;
import de.talnolor.android.livemap2.LiveMapProvider;
import de.talnolor.android.livemap3.LiveMapFactory;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.AppHelper;
import de.talnolor.framework.BitmapLoader;
import de.talnolor.framework.Command;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.LocationFilter;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.Screen;
import de.talnolor.hci.HciFormatter;

/**
 * The launcher activity: creates the AppContext and shows the home screen. It shows the current
 * screen's view, its commands as options-menu items (BACK is the back key), and forwards activity
 * results to the registered listeners.
 */
public class TalnolorApp extends Activity
{
    /** The icon of header rows. */
    public static BitmapLoader headerIcon;

    /**
     * Other code adds and removes listeners here; onActivityResult iterates over a copy of this
     * list.
     */
    private final Vector<ActivityResultListener> resultListeners = new Vector<ActivityResultListener>();
    /**
     * One provider serves the whole activity, and each showLiveMap call builds a new map from it.
     */
    private final LiveMapProvider liveMapProvider = new LiveMapFactory();
    private AppContext context;
    private HomeScreen home;
    /**
     * Holds the screen last passed to display(); it is null until the first call, and the menu and
     * back handling check for that.
     */
    private Screen current;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The strings context is set first, before the AppContext and any screen is created.
        ResourceStrings.setContext(this);
        // The static flag is set on destroy; clearing it here lets work run again when the
        // activity is created anew in the same process.
        AppHelper.cancelled = false;
        this.context = new AppContext(this);
        // This field is static, so each newly created activity replaces the icon.
        headerIcon = new BitmapLoader(this.context, "haf_logo");
        // The static helpers receive the new context before the home screen is built.
        HciFormatter.setConfig(this.context);
        LocationFilter.setContext(this.context);
        this.home = new HomeScreen(this.context, new MainMenu(this.context));
        this.context.getDispatcher().showAsRoot(this.home, null, "main", 12);
    }

    @Override
    protected void onDestroy()
    {
        AppHelper.cancelled = true;
        super.onDestroy();
    }

    AppContext getAppContext()
    {
        return this.context;
    }

    public Screen getHomeScreen()
    {
        return this.home;
    }

    public void showMainScreen()
    {
        // Reuses the HomeScreen instance made in onCreate and shows it with the same root call.
        this.context.getDispatcher().showAsRoot(this.home, null, "main", 12);
    }

    /**
     * Opens a new live map of the provider as the root of the context "livemap"; the map is a
     * screen.
     */
    public void showLiveMap()
    {
        // The object created by the provider must also be a Screen, or this cast fails.
        this.context.getDispatcher().showAsRoot((Screen) this.liveMapProvider.create(this.context), null, "livemap", 12);
    }

    /**
     * The screens of the current context, bottom first.
     */
    public Stack<Screen> getScreenStack()
    {
        return this.context.getDispatcher().getStack();
    }

    /** Called by the dispatcher: shows the screen and starts it. */
    public void display(Screen screen)
    {
        // current is set before the menu is invalidated so that onPrepareOptionsMenu reads this
        // screen's commands.
        this.current = screen;
        this.setContentView(screen.getContentView());
        // A screen without a title shows the app_name text.
        this.setTitle(screen.getTitle() != null ? screen.getTitle() : ResourceStrings.get("app_name"));
        screen.onStart();
        screen.openCamera();
        // Rebuilds the options menu for the new screen.
        this.invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The menu is rebuilt from scratch on every prepare.
        menu.clear();
        Vector<Command> commands = this.current == null ? new Vector<Command>() : this.current.getCommands();
        for (int i = 0; i < commands.size(); i++)
        {
            Command command = commands.get(i);
            // BACK commands are left to the back key, and a list screen's select command is left
            // out of the menu.
            if (command.getType() != Command.BACK && !(this.current instanceof ListScreen && ((ListScreen) this.current).isSelectCommand(command)))
                menu.add(Menu.NONE, i, command.getPriority(), command.getLabel());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // This relies on the command list being unchanged since the menu was prepared.
        this.current.fireCommand(this.current.getCommands().get(item.getItemId()));
        return true;
    }

    @Override
    public void onBackPressed()
    {
        Command back = this.current == null ? null : this.current.getBackCommand();
        // A screen without a back command, or having no current screen, leaves back to the
        // dispatcher.
        if (back != null)
            this.current.fireCommand(back);
        else
            this.context.getDispatcher().back();
    }

    public void addActivityResultListener(ActivityResultListener listener)
    {
        this.resultListeners.addElement(listener);
    }

    public void removeActivityResultListener(ActivityResultListener listener)
    {
        this.resultListeners.removeElement(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The base class handles the result first, and then every listener receives it.
        super.onActivityResult(requestCode, resultCode, data);
        // Iterating a copy lets a listener add or remove listeners during its callback without
        // breaking the loop.
        for (ActivityResultListener listener : new Vector<ActivityResultListener>(this.resultListeners))
            listener.onActivityResult(requestCode, resultCode, data);
    }
}
