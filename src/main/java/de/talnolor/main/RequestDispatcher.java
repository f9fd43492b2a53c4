package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.RequestListener;
import de.talnolor.framework.Screen;

/**
 * Sends a request once its locations are resolved, and shows its result.
 */
public class RequestDispatcher
{
    public static void dispatch(AppContext context, RequestConfig request, Screen parent, RequestListener listener, String source)
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
