/*
 * Holds one queued log request whose four values are fixed at construction and only read back
 * through getters. The constructor's confirmed argument becomes the report mode returned by
 * getMode, and nothing here checks its range.
 */
package de.talnolor.main;

/**
 * One queued online-log request: the URL, the text sent after "?", the report mode (0 silent,
 * 1 report failures, 2 report failures and successes) and its index in the queue.
 */
public class LogEntry
{
    private final String url;
    private final String text;
    private final int mode;
    private final int index;

    public LogEntry(String url, String text, int confirmed, int index)
    {
        this.url = url;
        this.text = text;
        this.mode = confirmed;
        this.index = index;
    }

    public String getUrl()
    {
        return this.url;
    }

    public String getText()
    {
        return this.text;
    }

    public int getMode()
    {
        return this.mode;
    }

    public int getIndex()
    {
        return this.index;
    }
}
