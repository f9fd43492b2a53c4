/*
 * Callback interface for a tag-text parse. Besides the load start and end hooks, onTag receives
 * each element and can stop the parse early by returning true.
 */
package de.talnolor.main;

import java.util.Hashtable;

/**
 * Receives the elements of a tag-text reply read by {@link ResponseParser}.
 */
public interface TagHandler
{
    void onLoadStart();

    void onLoadEnd();

    /**
     * Called once per element, in document order. closing is true when the element has no child
     * elements, value is its own text ("" when none). Returning true stops the parse.
     */
    boolean onTag(String tag, Hashtable attributes, boolean closing, String value);
}
