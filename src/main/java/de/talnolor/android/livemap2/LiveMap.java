/*
 * Gives the Android view that the screen hosting the live map puts on display.
 */
package de.talnolor.android.livemap2;

import android.view.View;

/**
 * A live map as a screen shows it. The live maps here are screens themselves (TalnolorApp shows
 * them as such), started and stopped with the screen.
 */
public interface LiveMap
{
    View getView();
}
