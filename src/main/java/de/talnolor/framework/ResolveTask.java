package de.talnolor.framework;

/**
 * Resolves a request's locations in the background.
 */
public class ResolveTask
{
    private final ResultResolver resolver;

    public ResolveTask(ResultResolver resolver)
    {
        this.resolver = resolver;
    }

    public void execute()
    {
        throw new UnsupportedOperationException("not joined yet");
    }
}
