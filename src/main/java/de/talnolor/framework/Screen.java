/*
 * Holds the state that every screen shares and the hooks its subclasses override. Commands are
 * kept in an ordered vector without duplicates. fireCommand sends a chosen command to the one
 * registered listener, or falls back to the dispatcher for BACK. leave always runs onStop before
 * releaseResources, and because it is final, every subclass keeps that order.
 */
package de.talnolor.framework;

import android.view.View;

import java.util.Vector;

/**
 * Base of every screen: its commands (options-menu items; BACK is the back key), the listener that
 * handles them, and the view TalnolorApp shows.
 */
public class Screen
{
    protected AppContext appContext;
    /**
     * Order is insertion order. contains and removeElement compare with equals, so an equal
     * command counts as the same one.
     */
    private final Vector<Command> commands = new Vector<Command>();
    private CommandListener listener;
    private String title;

    /**
     * The parent is kept by the subclasses that return to it.
     */
    public Screen(AppContext appContext, Screen parent)
    {
        this.appContext = appContext;
    }

    public void addCommand(Command command)
    {
        if (!this.commands.contains(command))
            this.commands.addElement(command);
    }

    public void removeCommand(Command command)
    {
        this.commands.removeElement(command);
    }

    public Vector<Command> getCommands()
    {
        // Returns the live vector, not a copy, so a caller's changes change this screen's
        // commands.
        return this.commands;
    }

    public void setCommandListener(CommandListener listener)
    {
        this.listener = listener;
    }

    /**
     * Runs a command as if the user chose it. Without a listener BACK returns to the screen below.
     */
    public void fireCommand(Command command)
    {
        // A set listener gets every command, BACK included. Without a listener, any command other
        // than BACK does nothing.
        if (this.listener != null)
            this.listener.onCommand(command, this);
        else if (command.getType() == Command.BACK)
            this.appContext.getDispatcher().back();
    }

    public Command getBackCommand()
    {
        for (Command command : this.commands)
            if (command.getType() == Command.BACK)
                return command;
        return null;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return this.title;
    }

    public View getContentView()
    {
        return null;
    }

    /** Called when the screen is shown. */
    public void onStart()
    {
    }

    /** Called when the screen is left. */
    public void onStop()
    {
    }

    /** Called after onStart, for screens that use the camera. */
    public void openCamera()
    {
    }

    /** Called when the screen is left, after onStop. */
    public void releaseResources()
    {
    }

    final void leave()
    {
        this.onStop();
        this.releaseResources();
    }
}
