/*
 * Both lookups go by resource name through getIdentifier: texts through the context stored by
 * setContext, raw data through the AppContext passed in. format substitutes numbered placeholders
 * into the text from get, and loadTable reads the bytes from getData as UTF-8 lines.
 */
package de.talnolor.framework;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * Texts are the string resources named by their key; tables and data files are raw resources.
 */
public class ResourceStrings
{
    /**
     * Must be set before get or format, which read from it.
     */
    private static Context context;

    /** TalnolorApp sets the context the texts are read from. */
    public static void setContext(Context appContext)
    {
        context = appContext;
    }

    /**
     * A key without a text answers the key itself.
     */
    public static String get(String key)
    {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        // getIdentifier answers 0 when nothing matches, so a missing text shows its key instead of
        // failing.
        return id == 0 ? key : context.getString(id);
    }

    /**
     * The text with {0}, {1}, ... replaced by the arguments.
     */
    public static String format(String key, String... args)
    {
        String text = get(key);
        for (int i = 0; i < args.length; i++)
            text = text.replace("{" + i + "}", args[i]);
        return text;
    }

    /**
     * A raw resource of "key=value" lines; lines without "=" and lines starting with "#" are
     * skipped.
     */
    public static Hashtable loadTable(AppContext ap, String tableName)
    {
        Hashtable<String, String> table = new Hashtable<String, String>();
        byte[] data = getData(ap, tableName);
        if (data == null)
            return table;
        // Accepts both \n and \r\n line ends.
        for (String line : new String(data, StandardCharsets.UTF_8).split("\r?\n"))
        {
            int pos = line.indexOf('=');
            // pos > 0 also skips lines starting with "=", and a later duplicate key overwrites an
            // earlier one. Example: " speed = 80 " stores "speed" with "80" after trimming.
            if (pos > 0 && !line.startsWith("#"))
                table.put(line.substring(0, pos).trim(), line.substring(pos + 1).trim());
        }
        return table;
    }

    /**
     * The bytes of a raw resource, or null when there is none of that name.
     */
    public static byte[] getData(AppContext ap, String name)
    {
        Context c = ap.getContext();
        int id = c.getResources().getIdentifier(name, "raw", c.getPackageName());
        if (id == 0)
            return null;
        try (InputStream in = c.getResources().openRawResource(id))
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB blocks until read signals the end.
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            return out.toByteArray();
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
