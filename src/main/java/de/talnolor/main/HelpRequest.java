/*
 * Builds a request URL from configuration entries read under a caller-supplied key prefix: server,
 * document path plus page, framework defaults, then numbered key/value pairs. Availability,
 * enabling and the final URL string all come from the wrapped UrlBuilder.
 */
package de.talnolor.main;

public class HelpRequest
{
    private de.talnolor.framework.AppContext context;
    private String prefix;
    private UrlBuilder request;

    HelpRequest(de.talnolor.framework.AppContext context, String prefix, String page)
    {
        this.context = context;
        this.prefix = prefix;
        this.request = new UrlBuilder(context.getConfig().get(prefix + "SERVER"),
                context.getConfig().get(prefix + "DOCUMENT") + page);


        this.request.addDefaults(context);

        loadValues();
    }

    private void loadValues()
    {
        int i = 0;
        // Indices are read from 0 upward until the first missing VAL_ entry, so with VAL_0 and
        // VAL_2 set only VAL_0 is added; addParam pairs each value with the same-numbered KEY_
        // entry.
        while (context.getConfig().has(prefix + "VAL_" + i))
        {
            addParam("" + i, context.getConfig().get(prefix + "VAL_" + i));
            i++;
        }
    }

    public void addParam(String i, String value)
    {
        request.addParameter(context.getConfig().get(prefix + "KEY_" + i), value);
    }

    public boolean isAvailable()
    {
        return request.isAvailable();
    }

    public String getUrl()
    {
        return request.build();
    }

    public void setEnabled(boolean enabled)
    {
        request.setEnabled(enabled);
    }
}
