/*
 * Takes the AppContext from the resolver, runs resolveAll on a new thread, and posts showResult to
 * the UI thread only when resolveAll returns false.
 */
package de.talnolor.framework;

/**
 * Resolves a request's locations on a background thread; when nothing is left pending the request
 * is dispatched on the UI thread.
 */
public class ResolveTask
{
    private final ResultResolver resolver;
    private final AppContext context;

    public ResolveTask(ResultResolver resolver)
    {
        this.resolver = resolver;
        this.context = resolver.context;
    }

    public void execute()
    {
        new Thread(() ->
        {
            if (!this.resolver.resolveAll())
                this.context.getActivity().runOnUiThread(this.resolver::showResult);
        }).start();
    }
}
