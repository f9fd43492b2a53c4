/*
 * Creates and holds the app-wide objects around the activity. The config, settings and dispatcher
 * are built once in the constructor and handed out by getters. The activity also serves as the
 * Android Context.
 */
package de.talnolor.framework;

import android.content.Context;

import de.talnolor.main.AppConfig;
import de.talnolor.main.Settings;
import de.talnolor.main.TalnolorApp;

/**
 * The app-wide handle: config, settings, navigation and the activity. TalnolorApp creates it once.
 */
public class AppContext
{
    private final TalnolorApp activity;
    private final AppConfig config;
    private final Settings settings;
    private final Dispatcher dispatcher;

    public AppContext(TalnolorApp activity)
    {
        this.activity = activity;
        // Order matters for anything these constructors read back from this context. Each one sees
        // only the fields assigned before it, so Settings can use the config, the Dispatcher can
        // use both, and the config sees neither.
        this.config = AppConfig.create(this);
        this.settings = new Settings(this);
        this.dispatcher = new Dispatcher(this);
    }

    public AppConfig getConfig()
    {
        return this.config;
    }

    public Settings getSettings()
    {
        return this.settings;
    }

    public Dispatcher getDispatcher()
    {
        return this.dispatcher;
    }

    public TalnolorApp getActivity()
    {
        return this.activity;
    }

    public Context getContext()
    {
        return this.activity;
    }
}
