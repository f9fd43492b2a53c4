/*
 * Formats the BUILD_TEXT string with the app's version code.
 */
package de.talnolor.framework;

/**
 * The build line of the about box.
 */
public class BuildInfo
{
    public static String getBuildText(AppContext ap)
    {
        return ResourceStrings.format("BUILD_TEXT", AppHelper.getAppVersionCode(ap));
    }
}
