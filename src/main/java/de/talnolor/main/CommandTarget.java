/*
 * Single-method callback for numbered commands; each implementer gives the numbers their meaning.
 */
package de.talnolor.main;

/**
 * Receives a numbered command, e.g. the tick of a timer task.
 */
public interface CommandTarget
{
    void onCommand(int command);
}
