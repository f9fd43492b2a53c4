/*
 * Lets tests act as a user under Robolectric: each instance starts StandInServer on PORT, then
 * builds and sets up one TalnolorApp activity. Every read or action first idles the main looper,
 * so that posted UI work is done before views are searched. Views are searched from root(): the
 * latest dialog while it shows, else the activity's content view. Texts are gathered depth-first
 * in layout order, and hidden subtrees are skipped. A tap goes to a link span whose text matches
 * exactly, else to the nearest view up the tree that has a click listener.
 */
package de.talnolor.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import de.talnolor.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives TalnolorApp as a user does: reads the texts on screen, taps rows and links, types.
 */
final class Ui
{
    /**
     * The same port appears in the URLs that the tests expect from the app's configuration.
     */
    static final int PORT = 18734;

    final TalnolorApp app;

    Ui()
    {
        StandInServer.start(PORT);
        // The server is started first, so it is already listening when the activity is created.
        this.app = Robolectric.buildActivity(TalnolorApp.class).setup().get();
    }

    /** Waits until the screen or dialog on top shows the text, as background requests finish. */
    void waitFor(String text)
    {
        // The deadline is ten seconds of wall-clock time. text() idles the main looper on every
        // pass, so results posted back from background threads are delivered between the 20 ms
        // sleeps.
        long end = System.currentTimeMillis() + 10000;
        while (!text().contains(text))
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no '" + text + "' in " + texts());
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    static void idle()
    {
        // Runs the tasks queued on Robolectric's main looper. Every reader and action calls this
        // before touching views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the screen, or of the dialog on top of it. */
    List<String> texts()
    {
        idle();
        List<String> texts = new ArrayList<String>();
        collect(root(), texts);
        return texts;
    }

    String text()
    {
        return String.join("\n", texts());
    }

    /** Taps the view showing the text, or the link with that text. */
    void tap(String text)
    {
        idle();
        // The match is by containment, so "Quit" would also match a longer text that holds it. The
        // first visible TextView in depth-first order wins.
        TextView view = find(root(), text);
        if (view == null)
            throw new AssertionError("no '" + text + "' in " + texts());
        // For a text with links, only a clickable span whose own text equals the string exactly is
        // clicked. Otherwise the tap falls through to the view as a whole.
        if (view.getText() instanceof Spanned)
        {
            Spanned spanned = (Spanned) view.getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class))
            {
                if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text))
                {
                    span.onClick(view);
                    idle();
                    return;
                }
            }
        }
        View target = view;
        // The listener may sit on an ancestor, so the walk climbs until a view has one or the
        // parent is no longer a View. The view reached last is clicked either way.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View)
            target = (View) target.getParent();
        target.performClick();
        idle();
    }

    /** Presses a button of the dialog on top. */
    void press(int which)
    {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    void type(String text)
    {
        this.type(text, 0);
    }

    /** Types into the visible text field with that number (0 the first). */
    void type(String text, int number)
    {
        List<EditText> fields = new ArrayList<EditText>();
        findFields(root(), fields);
        // The number counts visible EditTexts in depth-first order; an index past the last one
        // throws IndexOutOfBoundsException.
        fields.get(number).setText(text);
        idle();
    }

    /** Chooses the command with that label from the options menu of the screen on display. */
    void menu(String label)
    {
        idle();
        // The first command whose label equals the given one is fired; if none matches, an
        // AssertionError is thrown.
        de.talnolor.framework.Screen screen = app.getAppContext().getDispatcher().getCurrentScreen(true);
        for (de.talnolor.framework.Command command : screen.getCommands())
            if (command.getLabel().equals(label))
            {
                screen.fireCommand(command);
                idle();
                return;
            }
        throw new AssertionError("no command '" + label + "'");
    }

    void back()
    {
        // Calls the activity's back handling directly, then runs whatever it posted.
        app.onBackPressed();
        idle();
    }

    View root()
    {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one Robolectric knows, so isShowing decides
        // whether the dialog or the activity content is read.
        if (dialog != null && dialog.isShowing())
            return dialog.getWindow().getDecorView();
        return app.findViewById(android.R.id.content);
    }

    private static void collect(View view, List<String> texts)
    {
        // A hidden view hides its whole subtree. Buttons and EditTexts are TextViews too, so their
        // texts are collected.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static TextView find(View view, String text)
    {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static void findFields(View view, List<EditText> fields)
    {
        // Uses the same depth-first order as texts(), so field numbers follow the layout.
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE)
            fields.add((EditText) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                findFields(((ViewGroup) view).getChildAt(i), fields);
    }
}
