/*
 * A ListScreen that keeps its own reference to the AppContext and accepts CommandTarget commands,
 * doing nothing with them unless a subclass overrides onCommand.
 */
package de.talnolor.framework;

import de.talnolor.main.CommandTarget;

/**
 * A list screen with input rows that also takes numbered commands, e.g. timer ticks.
 */
public class FormScreen extends ListScreen implements CommandTarget
{
    protected final AppContext app;

    public FormScreen(AppContext app)
    {
        super(app);
        this.app = app;
    }

    /**
     * Numbered commands a form does not handle itself are ignored.
     */
    @Override
    public void onCommand(int command)
    {
    }
}
