/*
 * Checks online logging. LogQueue holds lines per URL and LogSender sends them to the server's
 * /log, whose received lines are read back through StandInServer.loggedLines. For the retry and
 * queue tests, the sender is built by reflection and given a Timer that records each scheduled
 * task and its delay instead of running it. The test runs those tasks itself, and the sender's
 * static instance is cleared after each test.
 */
package de.talnolor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import de.talnolor.framework.AppContext;
import de.talnolor.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Online logging to the stand-in's /log: the sent line, the tries while the stand-in is down, and
 * the queue's order and cut.
 */
@RunWith(RobolectricTestRunner.class)
public class LogTest
{
    private static final String URL = "http://127.0.0.1:18734/log";

    private final AppContext context = new Ui().app.getAppContext();
    private final List<TimerTask> tasks = new ArrayList<TimerTask>();
    private final List<Long> delays = new ArrayList<Long>();

    /** A new sender, on a timer that keeps its tasks and their delays for the test to run. */
    private LogSender sender() throws Exception
    {
        // The queue is emptied first so that lines from earlier tests are not sent with this one.
        LogQueue.reset(this.context);
        Constructor<LogSender> create = LogSender.class.getDeclaredConstructor(AppContext.class);
        create.setAccessible(true);
        LogSender sender = create.newInstance(this.context);
        // Overriding schedule means no task ever reaches the timer thread, so only the test runs
        // them.
        Timer timer = new Timer(true)
        {
            @Override
            public void schedule(TimerTask task, long delay)
            {
                tasks.add(task);
                delays.add(delay);
            }
        };
        // The sender becomes the static instance, so static calls use it, and its timer is
        // replaced by the recording one.
        for (String name : new String[] { "instance", "timer" })
        {
            Field field = LogSender.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(sender, name.equals("timer") ? timer : sender);
        }
        return sender;
    }

    /** The next test starts without the sender of this one. */
    @After
    public void forgetTheSender() throws ReflectiveOperationException
    {
        Field field = LogSender.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    private static List<String> lines(String last) throws InterruptedException
    {
        // This waits up to 500 × 20 ms for a line ending in last. The lines are returned even if
        // none matched, so the caller's assert reports the failure.
        for (int i = 0; i < 500 && StandInServer.loggedLines().stream().noneMatch(line -> line.endsWith(last)); i++)
            Thread.sleep(20);
        return StandInServer.loggedLines();
    }

    @Test
    public void aLoggedMessageReachesTheStandInWithItsTimestamp() throws Exception
    {
        LogQueue.reset(this.context);
        LogSender.logMessage(this.context, "Ticket shown");
        List<String> lines = lines(" a Ticket shown");
        // The log also holds lines from other tests, so only this message's lines are kept and the
        // last one is checked.
        lines.removeIf(l -> !l.endsWith(" a Ticket shown"));
        String line = lines.isEmpty() ? "" : lines.get(lines.size() - 1);
        assertTrue(line, line.matches("\\d{4}-\\d\\d-\\d\\d \\w{3} \\d\\d:\\d\\d:\\d\\d a Ticket shown"));
        assertTrue(line, line.startsWith(new SimpleDateFormat("yyyy-MM-dd EEE", Locale.ENGLISH).format(new Date())));
    }

    @Test
    public void whileTheStandInIsDownALineStaysQueuedForThreeTries20sApartAndGoesOutLater() throws Exception
    {
        LogSender sender = this.sender();
        LogQueue.enqueue(this.context, URL, "kept while down", 0);
        StandInServer.start(Ui.PORT).stop();
        try
        {
            // Each failed send schedules a retry 20000 ms later. Running the two recorded tasks
            // makes three tries in all.
            sender.onCommand(0);
            this.tasks.get(0).run();
            this.tasks.get(1).run();
            assertEquals(Arrays.asList(20000L, 20000L), this.delays);
        }
        finally
        {
            // Restarting in finally leaves the server up for later tests even when an assert
            // fails.
            StandInServer.start(Ui.PORT);
        }
        LogSender.logMessage(this.context, "back again");
        List<String> lines = lines(" a back again");
        assertEquals("kept while down", lines.get(lines.size() - 2));
    }

    @Test
    public void moreThan50LinesForOneUrlLoseTheOldest25AndUrlsGoOutInTheOrderTheyCame() throws Exception
    {
        LogSender sender = this.sender();
        LogQueue.enqueue(this.context, URL + "/other", "other first", 0);
        for (int i = 1; i <= 52; i++)
            LogQueue.enqueue(this.context, URL, "line " + i, 0);
        int before = StandInServer.loggedLines().size();
        sender.onCommand(0);
        List<String> lines = lines("25 entries deleted ----");
        lines = lines.subList(before, lines.size());
        // The 29 lines are "other first", the 27 kept lines, and the error line naming the URL and
        // the 25 dropped entries. The other URL goes first because it was queued first.
        assertEquals(29, lines.size());
        assertEquals(Arrays.asList("other first", "line 26", "line 27"), lines.subList(0, 3));
        assertEquals("line 52", lines.get(27));
        assertTrue(lines.get(28), lines.get(28).endsWith(" a ERROR: ---- Service:\"" + URL + "\" not reachable, 25 entries deleted ----"));
    }
}
