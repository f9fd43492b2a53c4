/*
 * The call carries the chosen Command instance and the Screen that raised it.
 */
package de.talnolor.framework;

/**
 * Receives the commands of a screen.
 */
public interface CommandListener
{
    void onCommand(Command command, Screen source);
}
