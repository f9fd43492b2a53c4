/*
 * Holds title, text, link handlers and the result listener until Dispatcher.showDialog calls show
 * on the UI thread, which builds a non-cancelable AlertDialog around a TextView of the converted
 * text. addButtons adds one OK button that reports id to the listener, and subclasses can override
 * it. toHtml is shared with HtmlScreen and replaces the URL spans of handled links with clickable
 * ones.
 */
package de.talnolor.framework;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Hashtable;

import de.talnolor.main.ResultReceiver;

/**
 * A message dialog with HTML text. Closing it hands its id to the listener; a link whose href has
 * a handler runs that handler.
 */
public class MessageBox
{
    protected final AppContext context;
    private final String title;
    private final String text;
    /**
     * Called with id from the OK button, so it must be non-null when that button can be pressed.
     */
    private final ResultReceiver listener;
    protected final int id;
    private final Hashtable<String, Runnable> linkHandlers = new Hashtable<String, Runnable>();
    /**
     * Set by show; the link wrapper uses it to close the dialog, which can only happen after show
     * has returned.
     */
    private AlertDialog dialog;

    public MessageBox(AppContext context, String title, String text, ResultReceiver listener, int id)
    {
        this.context = context;
        this.title = title;
        this.text = text;
        this.listener = listener;
        this.id = id;
    }

    public void addLinkHandler(String href, Runnable handler)
    {
        this.linkHandlers.put(href, handler);
    }

    void show(Activity activity)
    {
        TextView view = new TextView(activity);
        view.setPadding(32, 24, 32, 0);
        // Links close the dialog first, then run their handler, so a handler can open another
        // screen or dialog.
        view.setText(toHtml(this.text, this.linkHandlers, () -> this.dialog.dismiss()));
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Not cancelable: the back key and outside taps do not close it, so the listener only
        // hears the button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(this.title).setView(view).setCancelable(false);
        this.addButtons(builder);
        this.dialog = builder.show();
    }

    protected void addButtons(AlertDialog.Builder builder)
    {
        builder.setPositiveButton(ResourceStrings.get("CMD_OK"), (d, which) -> this.listener.onAction(this.id));
    }

    /**
     * Turns HTML text (plain line breaks kept) into styled text whose links with a handler run it,
     * after running beforeLink.
     */
    static CharSequence toHtml(String text, Hashtable<String, Runnable> handlers, Runnable beforeLink)
    {
        // Line breaks become <br> first, since HTML parsing would collapse them. Example: "a\nb"
        // shows as two lines.
        Spanned html = Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder result = new SpannableStringBuilder(html);
        // Spans are matched to handlers by their exact href; other links keep their URLSpan.
        for (URLSpan span : result.getSpans(0, result.length(), URLSpan.class))
        {
            Runnable handler = handlers.get(span.getURL());
            if (handler == null)
                continue;
            int start = result.getSpanStart(span);
            int end = result.getSpanEnd(span);
            // The URLSpan is removed so a tap runs only the handler and does not also open the
            // URL.
            result.removeSpan(span);
            result.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    if (beforeLink != null)
                        beforeLink.run();
                    handler.run();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
