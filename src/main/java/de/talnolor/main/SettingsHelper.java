package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ListScreen;
import de.talnolor.framework.Screen;

/**
 * The settings screen and the reading of settings.
 */
public class SettingsHelper extends ListScreen
{
    public SettingsHelper(AppContext context, Screen parent)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }

    public static void applySetting(TalnolorApp app, boolean on)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    public static boolean isOfflineMode(AppContext context)
    {
        return context.getConfig().isOfflineMode();
    }
}
