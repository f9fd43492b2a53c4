/*
 * Resolves a drawable name to a resource id and decodes the image on demand. The id comes from
 * reflection on the R drawable class. For sheet images that class lacks, a lookup by name follows.
 * getBitmap caches the first successful decode, getSize builds on it, and isMissing tests for id
 * 0.
 */
package de.talnolor.framework;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a drawable by its name in de.talnolor.android.R$drawable, whose ids res/values/public.xml
 * keeps. A sheet with a key names one image of the sheet; the sheet's own image stands for all.
 * A sheet that R$drawable lacks (e.g. haf_linelivemaptrainicons, the line icons) keeps its images
 * as app drawables named sheet_key, e.g. haf_linelivemaptrainicons_11.
 */
public class BitmapLoader
{
    private final AppContext context;
    private final String name;
    private final String key;
    /**
     * Cached after the first decode; a missing drawable stays null and is looked up again on every
     * call.
     */
    private Bitmap bitmap;

    public BitmapLoader(AppContext context, String name)
    {
        this(context, name, null, false);
    }

    public BitmapLoader(AppContext context, String sheet, String key)
    {
        this(context, sheet, key, false);
    }

    /**
     * The key and the flag are kept for the callers' form; the sheet's image is loaded for every key.
     */
    public BitmapLoader(AppContext context, String sheet, String key, boolean flag)
    {
        this.context = context;
        this.name = sheet;
        this.key = key;
    }

    public int getResourceId()
    {
        try
        {
            // Reads the static int field; a missing class or field throws a
            // ReflectiveOperationException, which leads to the fallback.
            return Class.forName("de.talnolor.android.R$drawable").getField(this.name).getInt(null);
        }
        catch (ReflectiveOperationException e)
        {
            // Without a key there is no sheet image to try, so 0 marks the drawable as missing.
            if (this.key == null)
                return 0;
            android.content.Context c = this.context.getContext();
            // Resource names allow only a-z, 0-9 and _, so the name is lower-cased and every other
            // character becomes an underscore: sheet "Icons-A" with key "7" gives icons_a_7.
            String image = (this.name + "_" + this.key).toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9_]", "_");
            // getIdentifier returns 0 when no drawable of that name exists.
            return c.getResources().getIdentifier(image, "drawable", c.getPackageName());
        }
    }

    public boolean isMissing()
    {
        return this.getResourceId() == 0;
    }

    /**
     * Null when the drawable is missing.
     */
    public Bitmap getBitmap()
    {
        if (this.bitmap == null && !this.isMissing())
            this.bitmap = BitmapFactory.decodeResource(this.context.getContext().getResources(), this.getResourceId());
        return this.bitmap;
    }

    public int getSize()
    {
        Bitmap b = this.getBitmap();
        // The width alone; 0 when nothing could be loaded.
        return b == null ? 0 : b.getWidth();
    }
}
