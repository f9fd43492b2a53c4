/*
 * Result receiver that navigates back when a dialog closes. onAction ignores which button was
 * pressed and asks the dispatcher to show target above parent with the stored transition; a null
 * target makes it do nothing.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.Screen;

/**
 * Closing a dialog with it shows the target screen again.
 */
public class BackAction implements ResultReceiver
{
    private final AppContext context;
    private final Screen target;
    private final Screen parent;
    private final int transition;

    public BackAction(AppContext context, Screen target, Screen parent, int transition)
    {
        this.context = context;
        this.target = target;
        this.parent = parent;
        this.transition = transition;
    }

    @Override
    public void onAction(int button)
    {
        if (this.target != null)
            this.context.getDispatcher().show(this.target, this.parent, this.transition);
    }
}
