/*
 * Builds a ScrollView with a link-aware TextView when the content view is requested, and on start
 * fetches the URL on a new thread through ServiceConnection. The bytes are decoded as UTF-8 and
 * turned into styled text by MessageBox.toHtml with this screen's link handlers, then set on the
 * UI thread. The back command hands the stored parent to the dispatcher as transition 9.
 */
package de.talnolor.framework;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * Shows an HTML page loaded from a URL. A link whose href has a handler runs that handler; BACK
 * returns to the parent screen.
 */
public class HtmlScreen extends Screen implements CommandListener
{
    /** The colours of the page. */
    public static class Style
    {
        /**
         * Must be a string Color.parseColor accepts, as getContentView passes it straight through;
         * it is read only when the view is built.
         */
        public String backgroundColor = "#FFFFFF";
    }

    private final Screen parent;
    private final String url;
    private final Style style = new Style();
    /**
     * Keyed by the exact href; links without an entry keep their default URL behaviour.
     */
    private final Hashtable<String, Runnable> linkHandlers = new Hashtable<String, Runnable>();
    private final Command backCommand = new Command(ResourceStrings.get("CMD_BACK"), Command.BACK, 1);
    private TextView text;

    /**
     * The flag is kept for the callers' form; every page is loaded the same way.
     */
    public HtmlScreen(AppContext context, Screen parent, String url, String title, boolean flag)
    {
        super(context, parent);
        this.parent = parent;
        this.url = url;
        this.setTitle(title);
        this.addCommand(this.backCommand);
        this.setCommandListener(this);
    }

    public Style getStyle()
    {
        return this.style;
    }

    public void setBackgroundColor(String color)
    {
        this.style.backgroundColor = color;
    }

    public void addLinkHandler(String href, Runnable handler)
    {
        this.linkHandlers.put(href, handler);
    }

    @Override
    public View getContentView()
    {
        ScrollView view = new ScrollView(this.appContext.getActivity());
        view.setBackgroundColor(Color.parseColor(this.style.backgroundColor));
        this.text = new TextView(this.appContext.getActivity());
        this.text.setPadding(16, 16, 16, 16);
        this.text.setTextColor(Color.BLACK);
        // Needed for the URL and clickable spans to react to taps.
        this.text.setMovementMethod(LinkMovementMethod.getInstance());
        view.addView(this.text);
        return view;
    }

    /**
     * Loads the page in the background and shows it when it arrives; a failure shows its message.
     */
    @Override
    public void onStart()
    {
        // getContentView must have run before the result arrives, as the UI-thread callback writes
        // into text.
        new Thread(() ->
        {
            String page;
            try
            {
                // Only RuntimeException is caught, and its message is shown in place of the page.
                page = new String(new ServiceConnection(this.appContext).request(this.url), StandardCharsets.UTF_8);
            }
            catch (RuntimeException e)
            {
                page = ResourceStrings.get("INET_ERR") + " " + e.getMessage();
            }
            // A final copy for the lambda, since page is assigned in two branches.
            String shown = page;
            // No beforeLink: there is no dialog to close before a handler runs.
            this.appContext.getActivity().runOnUiThread(() -> this.text.setText(MessageBox.toHtml(shown, this.linkHandlers, null)));
        }).start();
    }

    @Override
    public void onCommand(Command command, Screen source)
    {
        // If the parent is on the current context's stack, everything above it, this screen
        // included, is popped; otherwise the parent is pushed.
        if (command == this.backCommand)
            this.appContext.getDispatcher().show(this.parent, this, 9);
    }
}
