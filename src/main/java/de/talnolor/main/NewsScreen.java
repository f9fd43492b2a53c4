package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ListScreen;

/**
 * The current service messages.
 */
public class NewsScreen extends ListScreen
{
    public NewsScreen(AppContext context)
    {
        super(context);
        throw new UnsupportedOperationException("not joined yet");
    }
}
