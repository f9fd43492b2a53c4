package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ListScreen;

/**
 * The places of the history (mode 1) or the favourites (mode 2).
 */
public class FavoritesScreen extends ListScreen
{
    public FavoritesScreen(AppContext context, int type, int mode, ConnectionSink target)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }
}
