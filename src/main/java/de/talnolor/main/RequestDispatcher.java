package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.RequestListener;
import de.talnolor.framework.ResultResolver;
import de.talnolor.framework.Screen;

/**
 * Sends a request once its locations are resolved, and shows its result. Resolving in the
 * background ends in a second dispatch.
 */
public class RequestDispatcher
{
    public static void dispatch(AppContext context, RequestConfig request, Screen parent, RequestListener listener, String source)
    {
        if (new ResultResolver(context, request, parent, listener, source).resolveInBackground())
            return;
        if ("location".equals(source))
            context.getDispatcher().show(new TicketDialog(context, request.getStart(), (LocationScreen) parent, 0, parent, 2, ""), parent, source, 7);
        else if ("connection".equals(source))
            ConnectionListScreen.search(context, request, parent);
        else
            throw new UnsupportedOperationException("not joined yet");
    }
}
