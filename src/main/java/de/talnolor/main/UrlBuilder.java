/*
 * Assembles a request URL from a server prefix, a document and an encoded query string, and
 * reports whether requests through it may be made. Parameters are encoded and joined with "&" as
 * they are added. build() then attaches them to the path with the right separator. The stored
 * context is read only by isAvailable, to check the app's settings.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds a request URL from a server, a document and parameters that are percent-encoded (UTF-8)
 * as they are added.
 */
public class UrlBuilder
{
    private final String server;
    private final String document;
    private final StringBuilder parameters = new StringBuilder();
    private AppContext context;
    /**
     * Starts out true, so a builder is available as long as it has a server, unless
     * setEnabled(false) is called.
     */
    private boolean enabled = true;

    public UrlBuilder(String server, String document)
    {
        this.server = server;
        this.document = document;
    }

    /**
     * The final step for every URL the app requests; a URL needs nothing added here, so it is
     * returned as it is.
     */
    public static String build(AppContext context, String url)
    {
        // The context is not read.
        return url;
    }

    public void setContext(AppContext context)
    {
        this.context = context;
    }

    /**
     * Parameters every request of this builder carries; the servers here need none, so only the
     * context is taken.
     */
    public void addDefaults(AppContext context)
    {
        this.context = context;
    }

    /**
     * Appends key=value. A parameter without a name is left out; a null value is sent empty.
     */
    public void addParameter(String key, String value)
    {
        if (key == null)
            return;
        // "&" goes only between parameters, so the first one gets no leading separator.
        if (this.parameters.length() > 0)
            this.parameters.append('&');
        // Both key and value are encoded, so a "&" or "=" inside them cannot split or end a
        // parameter.
        this.parameters.append(encode(key)).append('=').append(encode(value == null ? "" : value));
    }

    /**
     * Server and document, without parameters.
     */
    public String getPath()
    {
        // A null server or document counts as empty, so the path is never the text "null".
        return (this.server == null ? "" : this.server) + (this.document == null ? "" : this.document);
    }

    /**
     * The full URL with its parameters.
     */
    public String build()
    {
        String path = this.getPath();
        if (this.parameters.length() == 0)
            return path;
        // Examples: the path "a/b" gets "?", the path "a/b?x=1" gets "&", and "a/b?" or "a/b?x=1&"
        // get nothing.
        String joint = path.indexOf('?') < 0 ? "?" : (path.endsWith("?") || path.endsWith("&") ? "" : "&");
        return path + joint + this.parameters;
    }

    /**
     * Whether a server is configured, the builder is enabled and the app's requests are not
     * switched off in the settings.
     */
    public boolean isAvailable()
    {
        return this.server != null && this.server.length() > 0 && this.enabled
                && (this.context == null || this.context.getSettings().isEnabled());
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    private static String encode(String text)
    {
        try
        {
            // Spaces become %20 rather than "+", which servers read the same in a path or query.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        }
        catch (UnsupportedEncodingException ex)
        {
            // UTF-8 is always present on a Java platform, so this wrap into an unchecked exception
            // only saves callers a checked exception.
            throw new IllegalStateException(ex);
        }
    }
}
