/*
 * Single callback that gets the button a dialog closed with.
 */
package de.talnolor.main;

/**
 * Receives the button a dialog was closed with.
 */
public interface ResultReceiver
{
    void onAction(int button);
}
