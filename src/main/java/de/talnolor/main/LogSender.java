/*
 * Sends queued log entries as HTTP requests in the background. queueLog stores an entry through
 * LogQueue, and startSender runs a thread that schedules a CallbackTask on a Timer unless one
 * already exists. The task's onCommand runs only while the network is connected. It walks the
 * queue, requests each entry's URL with its text as query string, and removes the entry on success
 * or skips to the next URL on failure. While entries remain it reschedules itself 20 seconds
 * later, for three attempts in all, and then cancels the timer.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.AppHelper;
import de.talnolor.framework.CallbackTask;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.ServiceConnection;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Timer;

public class LogSender implements CommandTarget, Runnable {

  private static LogSender instance =null;

  private AppContext ap;

  private Timer timer = null;

  private CallbackTask sendTask = null;

  /**
   * Builds "YYYY-MM-DD Ddd HH:MM:SS" with zero padding; for example, month field 2 becomes "03".
   * The weekday is getDayNumber modulo 7, with 0 as Mon and any remainder other than 0 to 5 as
   * Sun.
   */
  private static String formatLogTime() {

    CalendarHelper cal = new CalendarHelper();

    String logText = ""+ cal.get(Calendar.YEAR)+"-";
    int month = cal.get(Calendar.MONTH)+1;
    if (month<10) {
      logText += "0";
    }
    logText += month+"-";
    int day = cal.get(Calendar.DAY_OF_MONTH);
    if (day<10) {
      logText += "0";
    }
    logText += day;

    day = (cal.getDayNumber() % 7);
    if (day == 0) {
      logText += " Mon";
    } else if (day == 1) {
      logText += " Tue";
    } else if (day == 2) {
      logText += " Wed";
    } else if (day == 3) {
      logText += " Thu";
    } else if (day == 4) {
      logText += " Fri";
    } else if (day == 5) {
      logText += " Sat";
    } else {
      logText += " Sun";
    }

    int hour = cal.get(Calendar.HOUR_OF_DAY);
    String minsec = "";
    if (hour<10) {
      minsec += "0";
    }
    minsec += hour+":";
    int min = cal.get(Calendar.MINUTE);
    if (min<10) {
      minsec += "0";
    }
    minsec += min+":";
    int sec = cal.get(Calendar.SECOND);
    if (sec<10) {
      minsec += "0";
    }
    minsec += sec;
    logText += " "+minsec;

    return logText;
  }

  public static void logMessage(AppContext ap, String logText) {
    LogSender.queueLog(ap, null, logText, 0);
  }

  public static void queueLog(AppContext ap, String onlineLogURL, String logText, int confirmed) {
    // Without a URL the entry goes to the configured "HACONLOG_URL", with the timestamp and " a "
    // prefixed and confirmed forced to 0. If that setting is absent, nothing is queued.
    if (onlineLogURL==null) {
      onlineLogURL = ap.getConfig().get("HACONLOG_URL");
      logText = LogSender.formatLogTime()+" a "+logText;
      confirmed = 0;
    }
    if (onlineLogURL!=null) {
      LogSender.debugPrint("addLogUrl "+onlineLogURL+"?"+logText);
      LogQueue.enqueue(ap, onlineLogURL, logText, confirmed);
      LogSender.startSender(ap);
      return;
    }
  }

  public static synchronized void startSender(AppContext ap) {
    if (instance == null) {
      instance = new LogSender(ap);
    } else {
      instance.updateContext(ap);
    }
    // Each call starts a thread, but run schedules only when no timer exists, so calls during
    // sending add no extra task.
    Thread t = new Thread(instance);
    t.start();
  }

  private LogSender(AppContext ap) {
    this.ap = ap;
  }

  private void updateContext(AppContext ap) {
    this.ap = ap;
  }


  @Override
  public void run() {
    synchronized (this) {
      if (timer==null) {
        timer = new Timer();
        sendTask = new CallbackTask(ap, this, 0, false);
        timer.schedule(sendTask, 0);
      }
      return;
    }
  }

  @Override
  public void onCommand(int count) {
    LogSender.debugPrint("----execute try"+count);
    if (AppHelper.isNetworkConnected(ap)) {
      // A null argument deletes nothing; it restarts the search and returns the head of the
      // lowest-id URL.
      LogEntry logentry = LogQueue.removeAndNext(ap, null);
      while (logentry != null) {
        String url = logentry.getUrl();
        if (!logentry.getText().equals("")) {
          url += "?"+logentry.getText();
        }
        try {
          Hashtable headerMap = new Hashtable();
          headerMap.put("Content-Type",
              "application/x-www-form-urlencoded");
          headerMap.put("X-VER","ACME.0");
          headerMap.put("User-Agent", AppHelper.getUserAgent(ap));
          headerMap.put("Accept-Language", ResourceStrings.get("CNF_LANG_KEY2"));
          ServiceConnection conn = new ServiceConnection(ap);
          conn.request(url, headerMap);
        } catch (Exception e) {
          // Modes 1 and 2 report failures, and mode 2 also reports success; these reports are
          // queued for the log URL and sent in the same loop.
          if (logentry.getMode()==1 || logentry.getMode()==2) {
            LogSender.logMessage(ap, "ERROR "+e.getMessage()+" FOR "+logentry.getUrl()+" - "+logentry.getText());
          }
          // The failed entry stays queued. Because the search moves to higher ids, the loop ends
          // once every URL has been sent or tried.
          logentry = LogQueue.nextAfterFailure(ap, logentry);
          continue;
        }
        if (logentry.getMode()==2) {
          LogSender.logMessage(ap, "SUCCESS FOR "+logentry.getUrl()+" - "+logentry.getText());
        }
        logentry = LogQueue.removeAndNext(ap, logentry);
      }
    }
    synchronized (this) {
      // count starts at 0, so count+1 < 3 allows reruns with counts 1 and 2, three tries in total.
      // The null removeAndNext here only checks whether anything is left.
      if (LogQueue.removeAndNext(ap, null)!=null && count+1 < 3) {
        sendTask = new CallbackTask(ap, this, count+1, false);
        timer.schedule(sendTask, 20*1000);
      } else {
        timer.cancel();
        timer = null;
      }
    }
    LogSender.debugPrint("--- executeend");
    return;
  }

  private static void debugPrint(String text) {
    // Debug output is disabled.
  }
}
