/*
 * Picks the next screen for a request by its source string, once its locations need no background
 * resolving. A request with a QR code skips ResultResolver entirely. Otherwise, when
 * resolveInBackground returns true, this call ends there. Any source other than the three named
 * does nothing.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.RequestListener;
import de.talnolor.framework.ResultResolver;
import de.talnolor.framework.Screen;

/**
 * Sends a request once its locations are resolved, and shows its result. Resolving in the
 * background ends in a second dispatch. A request from a QR code names its stop by the code and
 * is not resolved.
 */
public class RequestDispatcher
{
    public static void dispatch(AppContext context, RequestConfig request, Screen parent, RequestListener listener, String source)
    {
        if (request.getQrCode() == null && new ResultResolver(context, request, parent, listener, source).resolveInBackground())
            return;
        // For "location", the parent is cast to LocationScreen, so this source needs a
        // LocationScreen as its parent.
        if ("location".equals(source))
            context.getDispatcher().show(new PoiSelectionForm(context, parent, (LocationScreen) parent, 0, request.getStart()), parent, source, 7);
        else if ("departure".equals(source))
            context.getDispatcher().show(new DepartureListScreen(context, request), parent, source, parent == null ? 12 : 7);
        else if ("connection".equals(source))
            ConnectionListScreen.search(context, request, parent);
    }
}
