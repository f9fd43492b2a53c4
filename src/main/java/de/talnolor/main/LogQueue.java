/*
 * Persists log entries as a first-in-first-out queue per URL in the store "LoggingQueue". Keys
 * join a running index with the URL, and values join the log text with a confirmed flag. Static
 * tables track three things per URL: an id in order of first appearance, and the first and last
 * index still queued. They are rebuilt lazily from the store keys when first needed. enqueue
 * appends entries, removeAndNext deletes a sent head and finds the next one, nextAfterFailure
 * skips past a failing URL, and reset wipes both the tables and the store.
 */
package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.PersistentStore;

import java.util.Enumeration;
import java.util.Hashtable;

public class LogQueue {

  private static Hashtable urlIds = null;
  private static Hashtable urlFirstIndex = null;
  private static Hashtable urlLastIndex = null;
  private static int idCounter = 0;
  private static int nextMinIndex = 0;

  /**
   * The tables are built only while urlIds is null. Ids follow the order in which the store
   * enumerates its keys.
   */
  private static void loadQueue(AppContext ap) {
    if (urlIds==null) {
      urlIds = new Hashtable();
      urlFirstIndex = new Hashtable();
      urlLastIndex = new Hashtable();
      Enumeration enumQueue = PersistentStore.open(ap, "LoggingQueue").keys();
      while (enumQueue.hasMoreElements()) {
        String key = (String) enumQueue.nextElement();
        String[] keyvalue = StringUtil.split(key);
        String url = keyvalue[1];
        // Each key splits into the index at position 0 and the URL at position 1, matching the
        // join in enqueue.
        int index = Integer.parseInt(keyvalue[0]);
        if (urlFirstIndex.containsKey(url)) {
          int firstIndex = ((Integer)urlFirstIndex.get(url)).intValue();
          int lastIndex = ((Integer)urlLastIndex.get(url)).intValue();
          if (index < firstIndex) {
            urlFirstIndex.put(url, new Integer(index));
          } else if (index > lastIndex) {
            urlLastIndex.put(url, new Integer(index));
          }
        } else {
          idCounter++;
          urlIds.put(url, new Integer(idCounter));
          urlFirstIndex.put(url, new Integer(index));
          urlLastIndex.put(url, new Integer(index));
        }
      }
      nextMinIndex = 0;
    }
    return;
  }

  public static synchronized void enqueue(AppContext ap, String url, String logText, int confirmed) {
    loadQueue(ap);
    if (url == null) {
      throw new IllegalArgumentException("URL is null");
    }
    if (logText==null) {
      logText = "";
    } else {
      logText = logText.trim();
    }
    // A new URL starts at index 1, and an existing one continues after its last index; for
    // example, first 3 and last 7 gives 8.
    int index = 1;
    if (urlFirstIndex.containsKey(url)) {
      index = 1+((Integer)urlLastIndex.get(url)).intValue();
    } else {
      // A URL that was emptied and dropped earlier gets a fresh, higher id here, so it is served
      // after URLs that already had ids.
      idCounter++;
      urlIds.put(url, new Integer(idCounter));
      urlFirstIndex.put(url, new Integer(1));
    }
    urlLastIndex.put(url, new Integer(index));
    String key = StringUtil.join(new String[] {
      ""+index, url
    });
    String value = StringUtil.join(new String[] {
      logText, ""+confirmed
    });
    PersistentStore.open(ap, "LoggingQueue").put(key, value);
    int firstIndex = ((Integer) urlFirstIndex.get(url)).intValue();
    int lastIndex = ((Integer) urlLastIndex.get(url)).intValue();
    // Drop the oldest 25 entries once more than 50 are queued for one URL
    if (lastIndex-firstIndex>50) {
      // For example, first 1 and last 52 gives 51 > 50, so indexes 1 to 25 are deleted and first
      // becomes 26. The warning below is itself enqueued for the configured log URL, re-entering
      // this method on the same thread.
      for (int i=firstIndex; i<firstIndex+25; i++) {
        key = StringUtil.join(new String[] {
          ""+i, url
        });
        PersistentStore.open(ap, "LoggingQueue").remove(key);
      }
      firstIndex = firstIndex + 25;
      urlFirstIndex.put(url, new Integer(firstIndex));
      LogSender.logMessage(ap, "ERROR: ---- Service:\""+url+"\" not reachable, 25 entries deleted ----");
    }
  }

  public static synchronized LogEntry removeAndNext(AppContext ap, LogEntry entry) {
    loadQueue(ap);
    // A non-null entry must be the head of its URL. Its key is deleted and the first index
    // advances, and the URL leaves all three tables once it passes the last index.
    if (entry!=null) {
      String url = entry.getUrl();
      int index = entry.getIndex();
      String key = StringUtil.join(new String[] {
        ""+index, url
      });
      PersistentStore.open(ap, "LoggingQueue").remove(key);
      index++;
      if (index > ((Integer) urlLastIndex.get(url)).intValue()) {
        urlIds.remove(url);
        urlFirstIndex.remove(url);
        urlLastIndex.remove(url);
      } else {
        urlFirstIndex.put(url, new Integer(index));
      }
    } else {
      // A null entry deletes nothing and restarts the search from the lowest id.
      nextMinIndex = 0;
    }
    return LogQueue.findNext(ap);
  }

  public static synchronized LogEntry nextAfterFailure(AppContext ap, LogEntry entry) {
    if (entry == null) {
      throw new IllegalArgumentException("OnlineLogURL is null");
    }
    if (urlIds==null) {
      return null;
    }
    // The failed entry stays queued; the search moves on to URLs whose id is greater than the
    // failed one.
    nextMinIndex = 1+((Integer) urlIds.get(entry.getUrl())).intValue();
    return LogQueue.findNext(ap);
  }

  // Returns the first queued entry of the URL with the lowest id not below nextMinIndex.
  private static LogEntry findNext(AppContext ap) {
    LogEntry entry = null;
    int oldest = Integer.MAX_VALUE;
    String urlOldest = null;
    for (Enumeration enumUrls = urlIds.keys(); enumUrls.hasMoreElements(); ) {
      String url = (String) enumUrls.nextElement();
      int tempId = ((Integer) urlIds.get(url)).intValue();
      if (oldest > tempId && tempId >= nextMinIndex) {
        oldest = tempId;
        urlOldest = url;
      }
    }
    if (urlOldest!=null) {
      // Storing the chosen id keeps later searches at this URL or beyond, until a null
      // removeAndNext resets it.
      nextMinIndex = oldest;
      int index = ((Integer) urlFirstIndex.get(urlOldest)).intValue();
      String key = StringUtil.join(new String[] {
        ""+index, urlOldest
      });
      String value = PersistentStore.open(ap, "LoggingQueue").get(key);
      // The value splits into the text and the confirmed flag. The index is kept in the entry so
      // removeAndNext can rebuild the key.
      String[] valuesArray = StringUtil.split(value);
      String logText = valuesArray[0];
      int confirmed = Integer.parseInt(valuesArray[1]);
      entry = new LogEntry(urlOldest, logText, confirmed, index);
    }
    return entry;
  }

  public static synchronized void reset(AppContext ap) {
    // Nulling the tables makes the next call reload them from the store, which is deleted below.
    urlIds = null;
    urlFirstIndex = null;
    urlLastIndex = null;
    idCounter = 0;
    nextMinIndex = 0;
    PersistentStore.delete(ap, "LoggingQueue");
  }
}
