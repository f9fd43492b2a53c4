/*
 * An immutable label, type and priority, plus an icon. The icon can only be set from within this
 * package, as AppHelper.applyIcon does. LiveMapHost compares commands by identity, so each
 * instance stands for one menu entry there.
 */
package de.talnolor.framework;

import android.graphics.Bitmap;

/**
 * A command of a screen: an options-menu item, the back key, or the selection of a row.
 */
public class Command
{
    public static final int SCREEN = 1;
    public static final int BACK = 2;
    public static final int ITEM = 8;
    public static final int DEFAULT_TYPE = SCREEN;

    private final String label;
    private final int type;
    /**
     * LiveMapHost gives follow and unfollow the same priority, 2.
     */
    private final int priority;
    private Bitmap icon;

    public Command(String label, int type, int priority)
    {
        this.label = label;
        this.type = type;
        this.priority = priority;
    }

    public String getLabel()
    {
        return this.label;
    }

    public int getType()
    {
        return this.type;
    }

    public int getPriority()
    {
        return this.priority;
    }

    public Bitmap getIcon()
    {
        return this.icon;
    }

    void setIcon(Bitmap icon)
    {
        this.icon = icon;
    }
}
