/*
 * Keeps one Stack of screens per context name and remembers which context and screen are current.
 * Every navigation method first changes a stack and the current context, then hands the screen to
 * display, which runs on the UI thread and calls leave on the screen being replaced. show reuses a
 * target already on the stack by popping down to it, while transition 12 goes through showAsRoot
 * and clears the stack. back and showContext fall back to the activity's home screen, and back
 * finishes the activity when home is already showing.
 */
package de.talnolor.framework;

import android.os.Looper;

import java.util.Hashtable;
import java.util.Stack;

import de.talnolor.main.ConnectionSearchScreen;
import de.talnolor.main.DepartureScreen;
import de.talnolor.main.FavoritesScreen;
import de.talnolor.main.LocationScreen;
import de.talnolor.main.MyTrainScreen;
import de.talnolor.main.NewsScreen;

/**
 * The one navigation object: shows screens and dialogs and keeps a back stack per context.
 * Transitions: 7 forward, 9 back, 12 new root of a context.
 */
public class Dispatcher
{
    /**
     * Supplies the activity for the home screen, UI-thread posting, display and finish, and is
     * passed to the root screens built in showContext.
     */
    private final AppContext context;
    /**
     * Context name to its back stack; entries are never removed, so a context keeps its stack
     * while another one is shown.
     */
    private final Hashtable<String, Stack<Screen>> stacks = new Hashtable<String, Stack<Screen>>();
    /**
     * Starts as "main", the name back uses for the home screen's stack.
     */
    private String currentContext = "main";
    /**
     * Set only inside display on the UI thread, so it can lag behind the stacks when display was
     * posted from another thread.
     */
    private Screen current;

    Dispatcher(AppContext context)
    {
        this.context = context;
    }

    public void show(Screen target, Screen parent, int transition)
    {
        this.show(target, parent, this.currentContext, transition, false);
    }

    public void show(Screen target, Screen parent, String contextName, int transition)
    {
        this.show(target, parent, contextName, transition, false);
    }

    /**
     * With keepParent, parent stays below target on the stack even when it was not shown before.
     */
    public void show(Screen target, Screen parent, String contextName, int transition, boolean keepParent)
    {
        // Transition 12 ignores keepParent and whatever the stack holds: the stack is cleared and
        // target becomes its only screen.
        if (transition == 12)
        {
            this.showAsRoot(target, parent, contextName, transition);
            return;
        }
        Stack<Screen> stack = this.stackOf(contextName);
        // The context switches before the stack is examined, so a later back works on this
        // context's stack.
        this.currentContext = contextName;
        // Example: with stack [A, B, C] and target B, C is popped, leaving [A, B], so B is shown
        // without being pushed a second time.
        if (stack.contains(target))
        {
            // back to a screen that is on the stack: everything above it is left
            while (stack.peek() != target)
                stack.pop();
        }
        else
        {
            // parent is pushed only when absent. Example: stack [A] and show(C, B, ..., true)
            // gives [A, B, C], so back from C lands on B; without the flag the stack is [A, C].
            if (keepParent && parent != null && !stack.contains(parent))
                stack.push(parent);
            stack.push(target);
        }
        this.display(target);
    }

    public void showAsRoot(Screen target, Screen parent, String contextName, int transition)
    {
        Stack<Screen> stack = this.stackOf(contextName);
        stack.clear();
        stack.push(target);
        this.currentContext = contextName;
        this.display(target);
    }

    /**
     * Opens a context where it was left, or its root screen when it has none yet.
     */
    public void showContext(String contextName)
    {
        // Stacks only grow from empty, and back never pops the last screen, so the root below is
        // built only on the first visit to a context.
        Stack<Screen> stack = this.stackOf(contextName);
        if (!stack.isEmpty())
        {
            this.currentContext = contextName;
            this.display(stack.peek());
            return;
        }
        Screen root;
        // Unknown names, "main" included, get the activity's home screen as root.
        if ("connection".equals(contextName))
            root = new ConnectionSearchScreen(this.context);
        else if ("departure".equals(contextName))
            root = new DepartureScreen(this.context, null);
        else if ("location".equals(contextName))
            root = new LocationScreen(this.context);
        else if ("my_train".equals(contextName))
            root = new MyTrainScreen(this.context);
        else if ("news".equals(contextName))
            root = new NewsScreen(this.context);
        else if ("favorites".equals(contextName))
            root = new FavoritesScreen(this.context, 0, 2, null);
        else
            root = this.context.getActivity().getHomeScreen();
        // Going through showAsRoot sets currentContext to contextName and makes the new root the
        // stack's only screen.
        this.showAsRoot(root, null, contextName, 12);
    }

    public void showDialog(MessageBox dialog)
    {
        // The dialog is built on the UI thread, so this may be called from a background thread;
        // the dialog is tracked by neither current nor any stack.
        this.context.getActivity().runOnUiThread(() -> dialog.show(this.context.getActivity()));
    }

    /**
     * The screen on display; dialogs are not screens here, so both answers are the same.
     */
    public Screen getCurrentScreen(boolean skipDialogs)
    {
        return this.current;
    }

    /**
     * Back from the current screen: the one below it in its context, else the home screen.
     */
    public void back()
    {
        // Example: stack [A, B] pops B and shows A; stack [A] away from home switches to "main"
        // with home as its only screen; at home with one screen the activity finishes.
        Stack<Screen> stack = this.stackOf(this.currentContext);
        if (stack.size() > 1)
        {
            stack.pop();
            this.display(stack.peek());
        }
        else if (this.current != this.context.getActivity().getHomeScreen())
            this.showAsRoot(this.context.getActivity().getHomeScreen(), null, "main", 12);
        else
            this.quit();
    }

    /**
     * The screens of the current context, bottom first.
     */
    public Stack<Screen> getStack()
    {
        // The live stack is returned, so a caller's push or pop changes what back does next.
        return this.stackOf(this.currentContext);
    }

    public void quit()
    {
        // Only the screen on display gets leave; screens lower on the stacks are not told.
        if (this.current != null)
            this.current.leave();
        this.context.getActivity().finish();
    }

    private Stack<Screen> stackOf(String contextName)
    {
        // The empty stack is created and registered on first access, so callers never get null.
        Stack<Screen> stack = this.stacks.get(contextName);
        if (stack == null)
        {
            stack = new Stack<Screen>();
            this.stacks.put(contextName, stack);
        }
        return stack;
    }

    private void display(Screen target)
    {
        // Off the UI thread, display reposts itself and returns at once; the stack change made
        // before it stays, only the view switch waits.
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            this.context.getActivity().runOnUiThread(() -> this.display(target));
            return;
        }
        // Showing the screen already on display does not call leave on it, so it is redrawn
        // without being left.
        if (this.current != null && this.current != target)
            this.current.leave();
        this.current = target;
        this.context.getActivity().display(target);
    }
}
