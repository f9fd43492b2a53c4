package de.talnolor.android.livemap2;

import android.view.View;

/**
 * A live map as a screen shows it.
 */
public interface LiveMap
{
    View getView();
}
