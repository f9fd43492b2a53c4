/*
 * Lets a Timer deliver a fixed int command to a CommandTarget. Timer tasks run on the timer's own
 * thread, so the flag posts the call to the activity's UI thread for targets that touch views.
 */
package de.talnolor.framework;

import java.util.TimerTask;

import de.talnolor.main.CommandTarget;

/**
 * A timer task that hands its command to the target, on the UI thread when asked to.
 */
public class CallbackTask extends TimerTask
{
    private final AppContext context;
    private final CommandTarget target;
    private final int command;
    private final boolean onUiThread;

    public CallbackTask(AppContext context, CommandTarget target, int command, boolean onUiThread)
    {
        this.context = context;
        this.target = target;
        this.command = command;
        this.onUiThread = onUiThread;
    }

    @Override
    public void run()
    {
        if (this.onUiThread)
            this.context.getActivity().runOnUiThread(() -> this.target.onCommand(this.command));
        else
            this.target.onCommand(this.command);
    }
}
