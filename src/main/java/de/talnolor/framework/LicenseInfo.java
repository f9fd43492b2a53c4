/*
 * Returns the LICENSE_TEXT string resource, or that key itself when the resource is missing.
 */
package de.talnolor.framework;

/**
 * The licence texts of the libraries the app bundles.
 */
public class LicenseInfo
{
    public static String getText(AppContext ap)
    {
        return ResourceStrings.get("LICENSE_TEXT");
    }
}
