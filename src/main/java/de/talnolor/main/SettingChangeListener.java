/*
 * Single callback that gets a boolean answer together with an int id.
 */
package de.talnolor.main;

/**
 * Receives a yes/no answer or an on/off change, with the id of the question or setting.
 */
public interface SettingChangeListener
{
    void onDialogResult(boolean positive, int id);
}
