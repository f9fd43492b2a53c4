/*
 * Sends one blocking GET per request call and turns every failure into a TalnolorException with a
 * cancel, server or network code. encodeQuery rewrites the part after the first "?" before the URL
 * is built, so raw JSON can be passed in. The connection in use is published in a volatile field,
 * so cancel, called from another thread, can disconnect it. The IOException this causes is then
 * reported as a cancel rather than a network error. After cancel, every later call fails at once.
 */
package de.talnolor.framework;

import de.talnolor.main.TalnolorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;

/**
 * HTTP GET requests. The query may be given raw (e.g. JSON text after "?"): characters that may
 * not stand in a query are percent-encoded before sending. Failures throw TalnolorException.
 */
public class ServiceConnection
{
    /**
     * Both are milliseconds: 15 s to connect and 30 s to wait for data while reading the answer.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    /** Characters kept as they are in a query, besides letters, digits and valid %XX escapes. */
    private static final String QUERY_SAFE = "-._~!$&'()*,;=:@/?";

    /**
     * Set once by cancel and never cleared, so one cancel ends the use of this object.
     */
    private volatile boolean cancelled;
    private volatile HttpURLConnection current;

    /**
     * Plain HTTP needs nothing from the context.
     */
    public ServiceConnection(AppContext context)
    {
    }

    public byte[] request(String url)
    {
        return this.request(url, null);
    }

    /**
     * GETs url with the given headers (values trimmed) and returns the body of a 2xx answer.
     */
    public byte[] request(String url, Hashtable<String, String> headers)
    {
        if (this.cancelled)
            throw new TalnolorException(TalnolorException.ERROR_CANCELLED, "request cancelled");
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection) new URL(encodeQuery(url)).openConnection();
            this.current = connection;
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            if (headers != null)
                for (Map.Entry<String, String> header : headers.entrySet())
                    if (header.getValue() != null)
                        connection.setRequestProperty(header.getKey(), header.getValue().trim());
            int status = connection.getResponseCode();
            // Any status outside 200..299 fails before the body is read. For example, 404 gives
            // "HTTP 404 for" followed by the unencoded url.
            if (status < 200 || status >= 300)
                throw new TalnolorException(TalnolorException.ERROR_SERVER, "HTTP " + status + " for " + url);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                body.write(buffer, 0, n);
            in.close();
            return body.toByteArray();
        }
        catch (IOException ex)
        {
            if (this.cancelled)
                throw new TalnolorException(TalnolorException.ERROR_CANCELLED, "request cancelled");
            throw new TalnolorException(TalnolorException.ERROR_NETWORK, ex.toString());
        }
        finally
        {
            // Cleared before disconnecting, so a later cancel finds no finished connection to
            // close.
            this.current = null;
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Stops a running request and refuses further ones.
     */
    public void cancel()
    {
        this.cancelled = true;
        HttpURLConnection connection = this.current;
        if (connection != null)
            connection.disconnect();
    }

    public boolean isCancelled()
    {
        return this.cancelled;
    }

    /**
     * Percent-encodes (UTF-8) what may not stand in the query, e.g. spaces, quotes, braces and
     * "+", which would otherwise read as a space. Valid %XX escapes are kept.
     */
    static String encodeQuery(String url)
    {
        // Only the first "?" splits path from query. A URL without one is returned unchanged, and
        // any later "?" is kept as it is.
        int mark = url.indexOf('?');
        if (mark < 0)
            return url;
        StringBuilder result = new StringBuilder(url.substring(0, mark + 1));
        String query = url.substring(mark + 1);
        for (int i = 0; i < query.length(); i++)
        {
            char c = query.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || QUERY_SAFE.indexOf(c) >= 0)
                result.append(c);
            else if (c == '%' && i + 2 < query.length() && isHex(query.charAt(i + 1)) && isHex(query.charAt(i + 2)))
                result.append(c);
            else
            {
                // A high surrogate is encoded together with the char after it, so a character
                // outside the basic plane becomes its four UTF-8 bytes rather than two broken
                // halves.
                int end = Character.isHighSurrogate(c) && i + 1 < query.length() ? i + 2 : i + 1;
                for (byte b : query.substring(i, end).getBytes(StandardCharsets.UTF_8))
                    result.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
                i = end - 1;
            }
        }
        return result.toString();
    }

    private static boolean isHex(char c)
    {
        return Character.digit(c, 16) >= 0;
    }
}
