/*
 * Runs a single shared live train map: it builds product tables from numbered PROD config entries,
 * loads stations and line routes from resource files, keeps display choices in a settings store,
 * and polls train positions on a background thread. getTrains records the visible area and starts
 * the thread on its first call, then returns a copy of the last loaded trains. Each loop of run()
 * may sync time with a server, fetches positions once or per map tile, and replaces the shared
 * trains table under its lock. Lines get one bit each in sorted order, so activeLines and
 * productFilter are bit masks.
 */
package de.talnolor.android.livemap;

import android.location.Location;

import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.android.livemap2.TileCache;
import de.talnolor.android.livemap2.TilePoint;
import de.talnolor.android.livemap2.TileRect;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.LoginManager;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.framework.ServiceConnection;
import de.talnolor.framework.SettingsStore;
import de.talnolor.main.AppConfig;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.TalnolorException;
import de.talnolor.main.LocationCache;
import de.talnolor.main.MapLocation;
import de.talnolor.main.RequestConfig;
import de.talnolor.main.StringUtil;
import de.talnolor.main.UrlBuilder;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LiveMapManager implements Runnable {

  /**
   * Taken from showLineLiveMaps; when set, no PROD products are read, the fetch area comes from
   * the LOCATION_* config values, and the loop waits 60 s.
   */
  private boolean                        liveMode;

  private LinkedList<LiveMapListener>    listeners                 = new LinkedList<LiveMapListener>();

  /**
   * Distance in metres between the two viewport corners, set by getTrains and compared against
   * productDistances times 1000.
   */
  private int                            distance;

  private int                            viewerLevel;

  /**
   * Written by the caller of getTrains and read by the polling thread, hence volatile.
   */
  private volatile GeoPoint[]            positions;

  /**
   * Per product: 0 means always shown, a positive value is a maximum viewport distance in km, a
   * negative value is a minimum viewer level given negated.
   */
  private int                            productDistances[];

  private String                         products;

  /**
   * -1 means no product filter; getActiveProducts only applies the mask when this is not negative.
   */
  private long                           productFilter             = -1;

  private boolean                        withoutRt                 = false;

  private int                            zugPosMode;

  private boolean                        lineNetwork;

  private int                            displayMode;

  private volatile CalendarHelper        currentTime;

  private Thread                         thread;

  private volatile boolean               running                   = false;

  private Hashtable<String, MapLocation> stations                  = new Hashtable<String, MapLocation>();

  private SortedMap<String, Line>        lines                     = new TreeMap<String, Line>();

  private Route                          route;

  /**
   * Point lines still expected for the current route; -1 or 0 means the next route line is read as
   * a header.
   */
  private int                            remaining                 = -1;

  private Hashtable<String, String>      lineColors;

  /**
   * Replaced as a whole by the polling thread; readers copy or look up under its lock.
   */
  private Hashtable<String, LiveMapTrain> trains                    = new Hashtable<String, LiveMapTrain>();

  /**
   * Bit i is set when the i-th line in sorted order is shown.
   */
  private long                           activeLines;

  private boolean                        showStations;

  private boolean                        showLines;

  private int[]                          productColors;

  private String[]                       productNames;

  private boolean[]                      productWorthy;

  private long[]                         productBits;

  private AppContext                     context;

  private SettingsStore                  settings;

  private boolean                        timeSyncEnabled;

  private boolean                        timeSynced;

  /**
   * Milliseconds added to the device clock to get server time; 0 until a time sync succeeds.
   */
  private long                           timeOffset;

  private volatile boolean               refreshRequested          = false;

  private TrainPositionLoader            trainPositioner;

  private volatile int                   updateRate                = 1;

  private String                         selectedId;

  private static LiveMapManager          instance;

  private LiveMapManager(AppContext context) {

    this.context = context;
    liveMode = context.getConfig().showLineLiveMaps();

    Vector bits = new Vector();
    Vector names = new Vector();
    Vector dists = new Vector();
    Vector colors = new Vector();

    if (!liveMode) {
      int i = 0;
      String s;
      // Each PRODn entry is colon-separated; reading stops at the first missing index, so
      // numbering must have no gaps.
      while ((s = context.getConfig().get("PROD" + i))!=null) {

        String[] prod = StringUtil.split(s, ":");

        dists.add(Integer.parseInt(prod[3].trim()));
        // The bit string is reversed before base-2 parsing, so its first character is the lowest
        // bit: "0100" becomes "0010", which is 2.
        Long bit = Long.parseLong(new StringBuffer(prod[1].trim()).reverse().toString(), 2);
        bits.add(bit);
        names.add(prod[4].trim());
        // The hex colour gets an opaque alpha byte, so "3366cc" becomes 0xff3366cc.
        colors.add(Integer.parseInt(prod[5].trim(), 16) | 0xff000000);

        i++;
      }
    }

    int n = 0;
    productDistances = new int[dists.size()];
    for (n = 0; n < dists.size(); n++) {
      productDistances[n] = (Integer) dists.elementAt(n);
    }

    productNames = new String[names.size()];
    names.copyInto(productNames);

    this.productWorthy = new boolean[names.size()];
    for (n = 0; n < productNames.length; n++) {
      // A product counts as worthy when a resource string named after it plus "wort" exists.
      this.productWorthy[n] = StringUtil.hasString(this.context, productNames[n] + "wort");
    }

    productBits = new long[bits.size()];
    for (n = 0; n < bits.size(); n++) {
      productBits[n] = (Long) bits.elementAt(n);
    }

    productColors = new int[colors.size()];
    for (n = 0; n < colors.size(); n++) {
      productColors[n] = (Integer) colors.elementAt(n);
    }

    // standard-einstellungen laden
    settings = SettingsStore.getInstance(this.context, "linelivemapsettings");
    // ohne echtzeit
    String withoutrt = settings.get("withoutrt");
    // With no stored choice, trips without real time are shown when no real-time server is
    // configured, otherwise as the config default says.
    if (withoutrt==null) {
      if (!this.context.getConfig().hasRealtimeServer()) {
        withoutRt = true;
      } else {
        withoutRt = "1".equals(this.context.getConfig().get("LIVEMAPS_JOURNEYS_WITHOUT_RT_ALLOWED_DEFAULT"));
      }
    } else {
      withoutRt = withoutrt.equals("yes");
    }
    // streckennetz anzeigen
    String linenetwork = settings.get("streckennetz");
    if (linenetwork==null) {
      lineNetwork = true;
    } else {
      lineNetwork = linenetwork.equals("yes");
    }
    // zugpositionsmodus
    String zugposmode = settings.get("zugposmode");
    // A missing or non-numeric stored value throws here; zugPosMode then stays 0 unless
    // DEF_ZUGPOSMODE is configured.
    try {
      zugPosMode = Integer.parseInt(zugposmode);
    } catch (Exception ex) {
      if (this.context.getConfig().has("DEF_ZUGPOSMODE")) zugPosMode = Integer.parseInt(this.context.getConfig().get("DEF_ZUGPOSMODE"));
    }
    // aktivierte produkte
    String szProducts = settings.get("products");
    // setProducts also rebuilds productFilter from the stored string and writes it back.
    if (szProducts!=null) {
      products = szProducts;
      setProducts(products);
    }

    timeSyncEnabled = this.context.getConfig().has("TIME_SYNCHRONIZATION_SERVER");

    trainPositioner = new TrainPositionLoader(this.context);
  }

  /**
   * Creates the instance once; each later call only swaps in the given context and keeps all other
   * state.
   */
  public static LiveMapManager getInstance(AppContext context) {
    if (instance == null) instance = new LiveMapManager(context);

    instance.context = context;

    return instance;
  }

  /**
   * Stations must be loaded before routes because route headers look up stations by id, and lines,
   * lineColors and remaining must be reset before the route file is read.
   */
  public void load(String stationsFile, String routesFile) {

    stations = new Hashtable<String, MapLocation>();

    loadData(stationsFile, 1);

    lines = new TreeMap<String, Line>(new LineComparator(this));
    lineColors = ResourceStrings.loadTable(context, "livemap_line_colors");
    remaining = -1;

    loadData(routesFile, 2);
    Iterator<Line> lit = getLineIterator();
    // Bits follow the comparator order: the first line gets 1, the second 2, the third 4.
    long n = 1;
    while (lit.hasNext()) {
      lit.next().setBit(n);
      n *= 2;
    }

    // einstellungen laden
    settings = SettingsStore.getInstance(context, "linelivemapsettings");

    // aktivierte linien
    String linesactivated = settings.get("linesactivated");
    activeLines = 0;
    // With no saved choice every line is active; for three lines activeLines becomes 1+2+4 = 7.
    if (linesactivated==null) {
      lit = getLineIterator();
      n = 1;
      while (lit.hasNext()) {
        lit.next();
        activeLines += n;
        n *= 2;
      }
    } else {
      // Saved names are matched against the current lines; names that no longer exist are ignored.
      String[] actlines = linesactivated.split(";");
      lit = getLineIterator();
      n = 1;
      while (lit.hasNext()) {
        Line line = lit.next();
        for (int i = 0; i < actlines.length; i++) {
          if (actlines[i].equals(line.getName())) {
            activeLines += n;
            break;
          }
        }
        n *= 2;
      }
    }

    // bahnhofanzeigen
    String showst = settings.get("showstations");
    if (showst==null) {
      showStations = true;
    } else {
      showStations = showst.equals("yes");
    }

    // linienanzeigen
    String showli = settings.get("showlines");
    if (showli==null) {
      showLines = true;
    } else {
      showLines = showli.equals("yes");
    }
  }

  /**
   * Mode 1 reads stations, mode 2 reads routes; a missing resource loads nothing, and because the
   * catch is outside the loop, the first bad line stops the rest of the file.
   */
  private void loadData(String file, int mode) {
    byte[] b = ResourceStrings.getData(context, file);
    if (b!=null) {
      String[] s = StringUtil.splitLines(StringUtil.bytesToString(b));
      int i = 0;

      try {
        for (i = 0; i < s.length; i++) {
          if (s[i]==null || s[i].length()==0) continue;
          String[] values = s[i].split(";");
          if (mode == 1) {
            addStation(values);
          } else if (mode == 2) {
            addRouteEntry(values);
          }
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }

    }
  }

  /**
   * Field 0 is the station id, used both as the map key and parsed as an int; fields 2 and 3 must
   * be integers or the load stops.
   */
  private void addStation(String[] vals) {
    MapLocation loc = new MapLocation(vals[1], Integer.parseInt(vals[0]), Integer.parseInt(vals[2]), Integer
        .parseInt(vals[3]));
    LocationCache.add(context, loc);
    stations.put(vals[0], loc);
  }

  /**
   * The route file mixes header lines with point lines. A header gives start id, end id, line
   * names joined by '|', and a point count. That many point lines follow, each with coordinates in
   * fields 1 and 2. A header naming an unknown station gives no route, and its points are skipped.
   */
  private void addRouteEntry(String[] vals) {
    if (remaining <= 0) {
      MapLocation a = stations.get(vals[0]);
      MapLocation b = stations.get(vals[1]);
      route = a!=null && b!=null ? new Route(a, b) : null;
      String[] linen = vals[2].split("\\|");
      for (int i = 0; i < linen.length; i++) {
        Line line = lines.get(linen[i]);
        if (line==null) {
          int color = 0;
          try {
            // The table holds hex colours; a missing name or unparsable value leaves 0. For
            // example "7f3366cc" gives 0x7f3366cc - 0x78000000 = 0x073366cc.
            color = Integer.parseInt(lineColors.get(linen[i]), 16) - 0x78000000;
          } catch (Exception ex) {
          }
          line = new Line(linen[i], color);
          lines.put(linen[i], line);
        }
        if (route!=null) line.addRoute(route);
        if (route!=null) route.addLine(line);
      }
      // A count of 0 leaves remaining at 0, so the next line is read as another header.
      remaining = Integer.parseInt(vals[3]);
    } else {
      if (route!=null) route.addPoint(Integer.parseInt(vals[1]), Integer.parseInt(vals[2]));
      remaining--;
      // After the last point, remaining returns to -1 so the next line is a header.
      if (remaining <= 0) remaining = -1;
    }
  }

  public Iterator<Line> getLineIterator() {
    return lines.values().iterator();
  }

  /**
   * Saves the names of lines whose bit is set, each followed by ';': with lines A, B, C and mask 5
   * the stored value is "A;C;".
   */
  public void setActiveLines(long activeLines) {
    this.activeLines = activeLines;
    StringBuffer sb = new StringBuffer();
    Iterator<Line> lit = getLineIterator();
    long n = 1;
    while (lit.hasNext()) {
      Line line = lit.next();
      if ((this.activeLines & n)==n) {
        sb.append(line.getName() + ";");
      }
      n *= 2;
    }
    settings.put("linesactivated", sb.toString());
  }

  public long getActiveLines() {
    return activeLines;
  }

  public boolean getShowStations() {
    return showStations;
  }

  public void setShowStations(boolean showStations) {
    this.showStations = showStations;
    settings.put("showstations", showStations ? "yes" : "no");
  }

  /**
   * Liefert eine Liste der aktuellen Positionen von Zuegen die innerhalb einer bestimmten Bounding-Box liegen. Ausserdem
   * sorgt dieser Aufruf dafuer das der Ladevorgang der Zugpositionsdaten uebernommen wird. Dieser Vorgang endet erst wenn
   * stop() zum Beenden des Threads aufgerufen wird.
   *
   * @param mapDimension
   *          Bounding-Box mit Latitude- und Longtitudedaten
   * @return Liste mit Trains/Zuegen auf die die Bounding-Box zutrifft
   */
  public List<LiveMapTrain> getTrains(GeoPoint mapDimension[], int viewerLevel) {
    // A null area returns null; otherwise at least two corners in microdegrees are needed, and the
    // result may be empty on the first call because the thread has only just started.
    List<LiveMapTrain> liste = null;
    if (mapDimension==null) {
      liste = null;
    } else {
      positions = mapDimension;
      this.viewerLevel = viewerLevel;

      float[] dist = new float[3];
      Location.distanceBetween(mapDimension[0].getLatitude() / 1E6D,
          mapDimension[0].getLongitude() / 1E6D, mapDimension[1].getLatitude() / 1E6D,
          mapDimension[1].getLongitude() / 1E6D, dist);
      distance = (int) dist[0];

      if (running==false) {
        running = true;
        thread = new Thread(this);
        thread.start();
      }

      synchronized (trains) {
        liste = new LinkedList<LiveMapTrain>(trains.values());
      }
    }

    return liste;
  }

  public void stop() {
    if (running) {
      running = false;
      // The interrupt cuts short a sleep in the polling loop so it can see running is false.
      thread.interrupt();
    }
  }

  public LiveMapTrain getTrain(String trainId) {
    LiveMapTrain train = null;

    if (trainId==null) {
      train = null;
    } else {

      synchronized (trains) {
        train = trains.get(trainId);
      }
    }

    return train;
  }

  @Override
  public void run() {
    AppConfig config = context.getConfig();
    String errstr = "";
    long nextUpdateTile = 0L;
    while (running) {
      // Zeitsynchronisation - sofern in den Einstellungen vorhanden
      if (timeSyncEnabled && !timeSynced) {
        try {
          String timeServer = context.getConfig().get("TIME_SYNCHRONIZATION_SERVER");
          long before = System.currentTimeMillis();
          byte[] b = new ServiceConnection(context).request(UrlBuilder.build(context, timeServer));
          long loadTime = System.currentTimeMillis() - before;
          CalendarHelper clientTime = new CalendarHelper();
          JSONTokener tokener = new JSONTokener(StringUtil.bytesToString(b));
          JSONArray array = (JSONArray) tokener.nextValue();
          JSONObject o = array.getJSONObject(0);
          CalendarHelper serverTime = new CalendarHelper();
          serverTime.set(Calendar.YEAR, o.getInt("year"));
          serverTime.set(Calendar.MONTH, o.getInt("month") - 1);
          serverTime.set(Calendar.DAY_OF_MONTH, o.getInt("day"));
          serverTime.set(Calendar.HOUR_OF_DAY, o.getInt("hours"));
          serverTime.set(Calendar.MINUTE, o.getInt("minutes"));
          serverTime.set(Calendar.SECOND, o.getInt("seconds"));
          serverTime.set(Calendar.MILLISECOND, 0);
          // Server minus device time plus the full request time: 200 ms load, server 10:00:05.000
          // and device 10:00:04.500 give 700 ms. On failure timeSynced stays false and the sync is
          // retried next loop.
          timeOffset = loadTime + serverTime.getTimeInMillis() - clientTime.getTimeInMillis();
          timeSynced = true;
        } catch (Exception ex) {
        }
      }

      // Wartezeit bis zum naechsten Update: im Live-Modus 60 Sekunden, sonst 15 Sekunden
      long nextUpdate = isLiveMode()?1000 * 60 : 1000 * 15;

      int latMin = 0, latMax = 0, lonMin = 0, lonMax = 0;
      List<TileRect> tiles = null;

      // Min and max are taken so the box is correct whichever corner comes first.
      if (positions!=null) {
        latMin = Math.min(positions[0].getLatitude(), positions[1].getLatitude());
        latMax = Math.max(positions[0].getLatitude(), positions[1].getLatitude());
        lonMin = Math.min(positions[0].getLongitude(), positions[1].getLongitude());
        lonMax = Math.max(positions[0].getLongitude(), positions[1].getLongitude());

        if ("yes".equals(context.getConfig().get("LIVEMAP_TILE_CACHE_REQUEST"))) {
          // Es sollen gesonderte RequestParameter ueber Kacheln verfolgt werden
          TileCache tc = new TileCache();
          tiles = tc.getTiles(new TileRect(new TilePoint(lonMin, latMax), new TilePoint(lonMax, latMin), new CalendarHelper()));
        }
      }

      try {
        Hashtable<String, LiveMapTrain> loaded = new Hashtable<String, LiveMapTrain>();
        Iterator<TileRect> xit = tiles!=null ? tiles.iterator() : null;

        // Abfrage nur, wenn kein Cloud-Login erzwungen wird oder der Nutzer angemeldet ist
        boolean allowed = true;

        // With FORCE_CLOUD_LOGIN set to "1" and no logged-in user, no request is made and the
        // trains table is emptied.
        if (("1".equals(context.getConfig().get("FORCE_CLOUD_LOGIN"))) && !LoginManager.getInstance(context).isLoggedIn())
          allowed = false;

        // With tiles there is one load per tile; without tiles the loop runs once and leaves
        // through the break below.
        while (allowed && (tiles!=null ? (xit.hasNext()) : true)) {
          CalendarHelper calv = null;

          if (currentTime!=null)
            calv = currentTime;
          else
            calv = new CalendarHelper();

          // Shifts the request time to server time using the synced offset.
          calv.setTimeInMillis(calv.getTimeInMillis() + timeOffset);

          TileRect tile = null;
          if (xit!=null) tile = xit.next();

          // Rounds the request time to a 30 s slot and sets when the next slot starts: second 40
          // becomes :30 with the next in 20 s, second 10 becomes :00 with the next in 20 s, second
          // 58 moves to the next minute, 2 s away.
          if (tile!=null) {
            int sec = calv.get(Calendar.SECOND);
            if (sec >= 56) {
              calv.setTimeInMillis(calv.getTimeInMillis() + (60 - sec) * 1000L);
              nextUpdateTile = System.currentTimeMillis() + (60 - sec) * 1000L;
            } else if (sec >= 26) {
              calv.set(Calendar.SECOND, 30);
              nextUpdateTile = System.currentTimeMillis() + ((sec > 30) ? (60 - sec) * 1000L : (30 - sec) * 1000L);
            } else {
              calv.set(Calendar.SECOND, 0);
              nextUpdateTile = System.currentTimeMillis() + (30 - sec) * 1000L;
            }
          }

          // Live mode always queries the fixed configured area, not the viewport or tile.
          if (isLiveMode()) {
            lonMin = Integer.parseInt(config.get("LOCATION_LON1"));
            latMax = Integer.parseInt(config.get("LOCATION_LAT2"));
            lonMax = Integer.parseInt(config.get("LOCATION_LON2"));
            latMin = Integer.parseInt(config.get("LOCATION_LAT1"));
          } else if (positions!=null && tiles!=null && tile!=null) {
            lonMin = tile.topLeft.lon;
            latMax = tile.topLeft.lat;
            lonMax = tile.bottomRight.lon;
            latMin = tile.bottomRight.lat;
          }

          // Configured interval values are scaled by updateRate; an absent key gives 0.
          int interval = config.has("URL_LIVEMAPTRAINS_INTERVAL_VAL") ? Integer.parseInt(config
              .get("URL_LIVEMAPTRAINS_INTERVAL_VAL"))
              * getUpdateRate() : 0;
          int intervalstep = config.has("URL_LIVEMAPTRAINS_INTERVALSTEP_VAL") ? Integer.parseInt(config
              .get("URL_LIVEMAPTRAINS_INTERVALSTEP_VAL"))
              * getUpdateRate() : 0;
          int maxtrains = config.has("URL_LIVEMAPTRAINS_MAXTRAINS_VAL") ? Integer.parseInt(config
              .get("URL_LIVEMAPTRAINS_MAXTRAINS_VAL")) : 0;

          trainPositioner.load(latMin, latMax, lonMin, lonMax, calv, timeOffset, loaded, tile!=null, lines, interval,
              intervalstep, maxtrains);
          if (tile==null) break;
        }

        // Trains not in this load disappear, because the table is replaced rather than merged.
        synchronized (trains) {
          trains = loaded;
          errstr = "";
        }
      } catch (TalnolorException ex) {
        errstr = ResourceStrings.get("INET_ERR_" + ex.getErrorCode());
        // After an error the wait is cut to a tenth, so 15 s becomes 1.5 s.
        nextUpdate /= 10;
      } catch (Exception ex) {
        errstr = ex.getMessage();
        nextUpdate /= 10;
      }

      if (errstr!=null && errstr.length() > 0) notifyListeners(errstr);

      // Ruhe bis zum naechsten Update
      if (isLiveMode()) {
        // Live mode ignores refresh requests; only stop() ends this sleep early.
        try {
          Thread.sleep(nextUpdate);
        } catch (Exception ex) {
        }
      } else {
        // Without tiles the wait runs in 2 s steps, so a refresh request or stop() is noticed
        // within about 2 s.
        if (tiles==null) {
          nextUpdateTile = System.currentTimeMillis() + nextUpdate;
          do {
            long untilNext = System.currentTimeMillis();
            if (nextUpdateTile <= untilNext) break;
            try {
              Thread.sleep(2000);
            } catch (Exception ex) {
            }
          } while (refreshRequested == false && running);
          if (refreshRequested) {
            refreshRequested = false;
          }
        } else {
          // With tiles the thread yields until the slot time or stop(); a refresh adds a 2 s pause
          // before the next request.
          while (System.currentTimeMillis() < nextUpdateTile && refreshRequested==false && running) {
            Thread.yield();
          }

          if (refreshRequested) {
            try {
              Thread.sleep(2000);
            } catch (Exception ex) {
            }
            refreshRequested = false;
          }
        }
      }

      // An empty message after the wait clears a shown error before the next attempt.
      if (errstr!=null && errstr.length() > 0) notifyListeners("");
    }
  }

  /**
   * Called from the polling thread, so listeners run off the caller's thread.
   */
  private void notifyListeners(String msg) {
    Iterator<LiveMapListener> lit = listeners.iterator();
    while (lit.hasNext()) {
      lit.next().onMessage(msg);
    }
  }

  public void setSelectedTrain(LiveMapTrain train) {
    // Keeps only the first journey id; getSelectedTrain looks it up in the current table and
    // returns null once the train is gone.
    if (train!=null) selectedId = train.getJourneyId(0);
    else
      selectedId = null;
  }

  public LiveMapTrain getSelectedTrain() {
    return getTrain(selectedId);
  }

  public String getSelectedId() {
    return selectedId;
  }

  public void saveMapState(GeoPoint location, int zoom, int tilt, int rotation) {
    // Stored as "lon;lat", so getMapPos reads index 1 before index 0.
    settings.put("mappos", location.getLongitude() + ";" + location.getLatitude());
    settings.put("mapzoom", "" + zoom);
    settings.put("maptilt", "" + tilt);
    settings.put("mapbearing", "" + rotation);
  }

  public GeoPoint getMapPos() {
    GeoPoint gp = null;
    try {
      String[] mp = settings.get("mappos").split(";");
      // A missing or malformed stored position makes the parse throw, and null is returned.
      gp = new GeoPoint(Integer.parseInt(mp[1]), Integer.parseInt(mp[0]), 0, null, null);
    } catch (Exception ex) {
    }
    return gp;
  }

  public int getMapZoom() {
    // -1 means no saved value or an unparsable one; the tilt and bearing getters follow the same
    // rule.
    int mz = -1;
    try {
      mz = Integer.parseInt(settings.get("mapzoom"));
    } catch (Exception ex) {
    }
    return mz;
  }

  public int getMapTilt() {
    int mt = -1;
    try {
      mt = Integer.parseInt(settings.get("maptilt"));
    } catch (Exception ex) {
    }
    return mt;
  }

  public int getMapBearing() {
    int mb = -1;
    try {
      mb = Integer.parseInt(settings.get("mapbearing"));
    } catch (Exception ex) {
    }
    return mb;
  }

  public boolean isLiveMode() {
    return liveMode;
  }

  /**
   * Returns the first product whose bits overlap prod, or -1: with bits {1, 2, 4}, prod 6 gives
   * index 1.
   */
  public Integer getProductIndex(int prod) {
    Integer res = -1;
    for (int i = 0; i < productBits.length; i++) {
      if ((productBits[i] & prod) == 0) continue;
      res = i;
      break;
    }
    return res;
  }

  public String getProductName(int index) {
    return (index >= 0 && index < productNames.length) ? productNames[index] : "";
  }

  public boolean getProductWorthy(int index) {
    return (index >= 0 && index < productWorthy.length) ? productWorthy[index] : false;
  }

  public int getProductColor(int index) {
    return (index >= 0 && index < productColors.length) ? productColors[index] : 0;
  }

  public int getActiveProducts() {
    int s = 0;

    // An integer LIVEMAPS_LINE_PRODUCTS value overrides the computed mask; any other value falls
    // through to it.
    String active = context.getConfig().get("LIVEMAPS_LINE_PRODUCTS");
    if (active!=null && active.length() > 0) {
      try {
        return Integer.parseInt(active);
      } catch (Exception ex) {
        // no integer filter!
      }
    }

    for (int i = 0; i < productDistances.length; i++) {
      // A product counts when it passes the filter and is visible: distance 8000 with a limit of
      // 10 passes since 10000 >= 8000, and a limit of -12 needs viewerLevel 12 or more.
      if ((productFilter < 0 || (productFilter & productBits[i]) > 0)
          && (productDistances[i]==0
              || distance <= productDistances[i] * 1000
              || (productDistances[i] < 0 && viewerLevel >= -productDistances[i])))
        s |= productBits[i];
    }

    return s;
  }

  public void setProducts(String products) {
    this.products = products;
    // The string is read first-character-lowest: "110" is reversed to "011", giving 3. A
    // non-binary string throws NumberFormatException before anything is saved.
    productFilter = Long.parseLong(new StringBuffer(products.trim()).reverse().toString(), 2);
    settings.put("products", products);
  }

  public boolean isProductVisible(int index) {
    // Same visibility rule as getActiveProducts but without the product filter; an index outside
    // the table throws.
    return (productDistances[index]==0 || distance <= productDistances[index] * 1000 || (productDistances[index] < 0 && viewerLevel >= -productDistances[index]));
  }

  public boolean isProductExtended(int index) {
    // Values below -99, such as -100, mark a product as extended.
    return (productDistances[index] < -99);
  }

  public void setWithoutRt(boolean withoutRt) {
    this.withoutRt = withoutRt;
    settings.put("withoutrt", withoutRt ? "yes" : "no");
  }

  public boolean getWithoutRt() {
    return withoutRt;
  }

  public void requestRefresh() {
    // Cuts short the current wait in tile or step mode; the flag is cleared after the wait.
    refreshRequested = true;
  }

  public RequestConfig createDepartureQuery(MapLocation location) {
    String title = ResourceStrings.get("AN_AB_ABFAHRTEN") + ":";
    // A null location becomes an empty MapLocation, and the query time is now.
    RequestConfig sConf = new RequestConfig(location==null ? new MapLocation() : location, title,
        new CalendarHelper());

    if (context.getConfig().showLineLiveMaps()) {
      if (context.getConfig().has("LIVEMAPS_LINE_DEP_PRODUCTS")) {
        sConf.setProducts(context.getConfig().get("LIVEMAPS_LINE_DEP_PRODUCTS"));
      }
    }
    sConf.setDeparture(true);
    // Always a departure query with request mode 0; product limits apply only when line live maps
    // are configured.
    sConf.setRequestMode(0);

    return sConf;
  }

  public String getProducts() {
    return products;
  }

  public void setZugPosMode(int zugposmode) {
    zugPosMode = zugposmode;
    settings.put("zugposmode", "" + zugposmode);
  }

  public int getZugPosMode() {
    return zugPosMode;
  }

  public void setLineNetwork(boolean lineNetwork) {
    this.lineNetwork = lineNetwork;
    settings.put("streckennetz", lineNetwork ? "yes" : "no");
  }

  public boolean getLineNetwork() {
    return lineNetwork;
  }

  public void setDisplayMode(int displaymode) {
    this.displayMode = displaymode;
  }

  public int getDisplayMode() {
    return displayMode;
  }

  public CalendarHelper getCurrentTime() {
    return currentTime;
  }

  /**
   * Multiplier for the configured interval values sent with each position request.
   */
  public int getUpdateRate() {
    return updateRate;
  }
}
