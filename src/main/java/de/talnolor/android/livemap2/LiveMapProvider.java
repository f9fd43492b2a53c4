package de.talnolor.android.livemap2;

import de.talnolor.framework.AppContext;

/**
 * Makes the live map of an installation.
 */
public interface LiveMapProvider
{
    LiveMap create(AppContext context);
}
