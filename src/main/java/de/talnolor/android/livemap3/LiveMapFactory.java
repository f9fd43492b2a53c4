/*
 * Supplies a new LiveMapHost for the given app context whenever a live map is created.
 */
package de.talnolor.android.livemap3;

import de.talnolor.android.livemap2.LiveMap;
import de.talnolor.android.livemap2.LiveMapProvider;
import de.talnolor.framework.AppContext;

public class LiveMapFactory implements LiveMapProvider {
    @Override
    public LiveMap create(final AppContext context) {
        return new LiveMapHost(context);
    }
}
