package de.talnolor.framework;

/**
 * A list screen with input rows that also takes numbered commands, e.g. timer ticks.
 */
public class FormScreen extends ListScreen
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
    public void onCommand(int command)
    {
    }
}
