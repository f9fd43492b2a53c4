/*
 * Callback that a live map uses to report or clear an error text.
 */
package de.talnolor.android.livemap;

/**
 * Receives the live map's status messages: an error text, or "" when the error is over.
 */
public interface LiveMapListener
{
    void onMessage(String message);
}
