/*
 * Drives a live vehicle map on a Google map using two background threads and the UI thread. The
 * data thread keeps asking the live-map manager for trains at the latest vehicle positions and
 * zoom, and swaps them into currentTrips. The update thread posts a MapUpdateRunnable to the UI
 * thread, which reads those trips and adds, moves, hides or removes LineMarkers. The markers table
 * is the shared state, locked on itself. start() must run before any update pass, since it creates
 * the tile overlay that pass reads; stop() ends both loops and clears the markers.
 */
package de.talnolor.android.livemap3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import de.talnolor.android.kieliusbusradar.R;
import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.BitmapLoader;
import de.talnolor.framework.ResourceStrings;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class LineLiveMapController {

    /**
     * Markers keyed by the train's first journey id; every access in these classes holds the lock
     * on this table.
     */
    Hashtable<String, LineMarker> markers = new Hashtable<>();

    /**
     * Line-network tiles, kept hidden unless the manager reports the line network on and the map
     * is not paused.
     */
    TileOverlay mapOverlay;

    /**
     * Checked by both loops on every pass; stop() clears it to end them.
     */
    volatile boolean running;

    private Thread uiThread;

    private Thread dataThread;

    /**
     * Milliseconds the last UI update took; the update loop sleeps twice this long, at least 100
     * ms.
     */
    volatile long lastUpdateDuration = 0;
    /**
     * Time of the last focus on the selected trip; the UI update refocuses after 60 s.
     */
    long lastFocusTime;

    /**
     * Trains whose markers wait to be created or deleted; one UI pass fills these stacks and later
     * passes drain them, removals first.
     */
    Stack<LiveMapTrain> pendingAdds = new Stack<LiveMapTrain>();
    Stack<LiveMapTrain> pendingRemovals = new Stack<LiveMapTrain>();
    /**
     * Set while updateCamera's animation runs and cleared by CameraCallback; camera follow is held
     * off meanwhile.
     */
    volatile boolean animating = false;
    String selectedTripId;
    Marker selectedMarker;

    /**
     * Static and read by LineMarker, so the setting from the newest controller applies to all.
     */
    static boolean filterByProduct = false;
    /**
     * Arrow image every marker icon is drawn on; loaded by the first controller and kept across
     * later ones.
     */
    static Bitmap arrowBitmap;
    private static BitmapDescriptor transparentIcon;

    /**
     * Written by the UI update from the host and used by the data loop as the query for trains.
     */
    volatile GeoPoint[] vehiclePositions;
    int zoom;

    AppContext context;
    LiveMapHost host;
    /**
     * Latest trains; the data loop replaces this reference with each non-null result.
     */
    List<LiveMapTrain> currentTrips = new LinkedList<>();
    /**
     * Zoom to return to when the tilted view is turned off; 12 until updateCamera first saves one.
     */
    private float savedZoom = 12;
    boolean paused;

    public LineLiveMapController(LiveMapHost host, AppContext context) {
        this.host = host;
        this.context = context;
        filterByProduct = context.getSettings().isFilterByProduct();
        // Only the first controller loads the arrow. Unless the setting is "1", the manager's
        // display mode gets 67% of the loaded height and the arrow shrinks to 3/4. For a 40-pixel
        // arrow that is mode 26 (integer division) and a height of 30.
        if (arrowBitmap == null) {
            arrowBitmap = new BitmapLoader(context, "haf_linelivemaparrow").getBitmap();
            if (!"1".equals(context.getSettings().get("LIVEMAP_DONT_MAKE_ARROW_SMALLER"))) {
                LiveMapManager.getInstance(context).setDisplayMode(arrowBitmap.getHeight() * 67/100);
                arrowBitmap = Bitmap.createScaledBitmap(arrowBitmap, arrowBitmap.getWidth() * 3/4, arrowBitmap.getHeight() * 3/4, true);
            } else LiveMapManager.getInstance(context).setDisplayMode(arrowBitmap.getHeight());
        }
    }

    /**
     * Threads start only when not already running. The overlay and the selected trip are set on
     * every call; a new overlay replaces the last one.
     */
    public void start() {
        // A repeated call while running skips this block, so each start/stop cycle starts one pair
        // of threads.
        if (!running) {
            if (transparentIcon == null) {
                transparentIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getActivity().getResources(), R.drawable.haf_transparent_normal));
            }

            running = true;
            uiThread = new Thread(new UpdateLoopRunnable(this));
            uiThread.start();
            dataThread = new Thread(new DataLoopRunnable(this));
            dataThread.start();
            host.getMapView().getMap().setMyLocationEnabled(true);
        }
        // The overlay is rebuilt for the screen density on every call. It starts hidden, and the
        // UI update shows it only when the line network is wanted.
        DisplayMetrics metrics = context.getActivity().getApplicationContext().getResources().getDisplayMetrics();
        if (mapOverlay != null) mapOverlay.remove();
        mapOverlay = host.getMapView().getMap().addTileOverlay(new TileOverlayOptions()
                .tileProvider(MapStyles.createStyle(metrics.densityDpi, context))
        );
        // Z-index 100 draws the line network above overlays with a lower z-index.
        mapOverlay.setZIndex(100.0f);
        mapOverlay.setVisible(false);


        // Takes over a trip already selected in the manager, so the UI update can refocus it.
        selectedTripId = LiveMapManager.getInstance(context).getSelectedId();
    }

    /**
     * Interrupting wakes the update thread from its sleep so it sees running cleared at once. When
     * not running, only the overlay is removed.
     */
    public void stop() {
        if (running) {
            running = false;
            uiThread.interrupt();
            dataThread.interrupt();
            LiveMapManager.getInstance(context).stop();
            host.getMapView().getMap().setMyLocationEnabled(false);
            // Under the markers lock, so no update pass works on the table while it is emptied.
            synchronized (markers) {
                Enumeration<String> e = markers.keys();
                while (e.hasMoreElements()) {
                    String markerKey = e.nextElement();
                    LineMarker m = markers.get(markerKey);
                    m.remove();
                }
                markers.clear();
                selectedMarker = null;
                selectedTripId = null;
            }
        }

        if (mapOverlay != null) {
            mapOverlay.remove();
        }
    }

    /**
     * Posts one update per pass and waits max(100, 2 × last duration) ms: 160 ms after an 80 ms
     * pass, 100 ms after a 30 ms one. Slow map work thus gets more room.
     */
    final void runUpdateLoop() {
        while (running) {
            context.getActivity().runOnUiThread(new MapUpdateRunnable(this));
            try {
                // An interrupt only cuts the wait short; the loop then rechecks running.
                Thread.sleep(Math.max(100, 2 * lastUpdateDuration));
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Queries trains for the current positions and zoom with no pause, only yielding between
     * calls; a null result keeps the previous trips.
     */
    final void runDataLoop() {
        while (running) {
            List<LiveMapTrain> trains = LiveMapManager.getInstance(context).getTrains(vehiclePositions, zoom);
            synchronized (currentTrips) {
                if (trains != null) {
                    currentTrips = trains;
                }
            }
            Thread.yield();
        }
    }

    /**
     * Any camera move asks the manager for a refresh.
     */
    public void onCameraMove(CameraPosition cameraPosition) {
        LiveMapManager.getInstance(context).requestRefresh();
    }

    /**
     * Clears the selection here and in the manager, and always returns false.
     */
    public boolean onMapClick(LatLng position, boolean before) {

        selectedTripId = null;
        selectedMarker = null;
        LiveMapManager.getInstance(context).setSelectedTrain(null);

        return false;
    }

    /**
     * Selects the train, fills the marker's title and snippet, then focuses it. A null train does
     * nothing; otherwise m must be non-null. setPosition pans the camera to the marker. focusAll
     * picks focusAll() over focusTrip() when rotation is on.
     */
    final void showTrip(LiveMapTrain train, LineMarker m, boolean setPosition, boolean focusAll) {
        if (train != null) {
            selectedTripId = train.getJourneyId(0);
            LiveMapManager.getInstance(context).setSelectedTrain(train);
            GoogleMap map = host.getMapView().getMap();
            // The title is the product name, followed by an arrow and the direction when a
            // non-empty direction is given.
            String title = train.getProductName(0);
            if (train.getDirection(0) != null && train.getDirection(0).length() > 0) {
                title = title + " \u2192 " + train.getDirection(0);
            }
            StringBuilder snippet = new StringBuilder();
            // With full texts on, a numeric delay picks the early, late or on-time text; "-2"
            // gives the early text filled with -2. A non-numeric delay adds nothing. Otherwise the
            // raw delay is shown with the minutes unit.
            if (train.getDelay() != null && train.getDelay().length() > 0) {
                if ("1".equals(context.getSettings().get("LIVEMAP_DELAY_FULL_TEXTS"))) {
                    try {
                        int del = Integer.parseInt(train.getDelay());
                        if (del < 0) {
                            snippet.append(ResourceStrings.format("LINELIVEMAP_EARLY", new String[]{"" + del}) + "\n");
                        } else if (del > 0) {
                            snippet.append(ResourceStrings.format("LINELIVEMAP_DELAY", new String[]{"" + del}) + "\n");
                        } else {
                            snippet.append(ResourceStrings.get("LINELIVEMAP_INTIME") + "\n");
                        }

                    } catch (Exception ex) {
                    }
                } else {
                    snippet.append(train.getDelay() + " " + ResourceStrings.get("OV_MIN") + "\n");
                }
            }

            // Alert lines depend on the trip's flag bits, and each ends in a newline like the
            // delay line.
            if (train.hasAlert()) {
                int tpFlags = train.getFlags();
                if ((tpFlags & 0x16) != 0 && (tpFlags & 4) != 0) {
                    snippet.append(ResourceStrings.get("DBZUGRADAR_ZPFLAG_TEXT_TRAIN_STAYS") + "\n");
                }
                if ((tpFlags & 0x16) != 0 && (tpFlags & 8) != 0) {
                    snippet.append(ResourceStrings.get("DBZUGRADAR_ZPFLAG_TEXT_TRAIN_STAYS_MAP") + "\n");
                }
            }
            // Drops the final newline so the snippet doesn't end in an empty line.
            if (snippet.length() > 0) {
                snippet.deleteCharAt(snippet.length() - 1);
            }
            selectedMarker = m.marker;
            selectedMarker.setTitle(title);
            if (snippet.length() > 0) {
                selectedMarker.setSnippet(snippet.toString());
            }
            // With rotation on, the focus controller takes over; otherwise the info window opens
            // only when the host asks for it.
            if (context.getSettings().isRotationEnabled()) {
                if (focusAll) {
                    host.getFocusController().focusAll();
                } else {
                    host.getFocusController().focusTrip(selectedTripId);
                }
            } else if (host.isShowInfo()) {
                selectedMarker.showInfoWindow();
            }
            if (setPosition) {
                map.animateCamera(CameraUpdateFactory.newLatLng(selectedMarker.getPosition()));
            }
        }
    }

    /**
     * Returns the trip id only for the selected marker; any other marker, or no selection, gives
     * null.
     */
    public String getTripIdForMarker(Marker marker) {
        if (marker.equals(selectedMarker)) {
            if (selectedTripId != null) {
                return selectedTripId;
            }
        }
        return null;
    }

    /**
     * Enabled with a selection: saves the zoom and animates to zoom 17, tilt 90, facing the
     * train's heading, or 0 if the manager no longer has that train. Disabled: returns to the
     * saved zoom, flat and north-up, but only when the view is turned or tilted. Enabled without a
     * selection does nothing.
     */
    public void updateCamera(final boolean enabled) {
        if (selectedMarker != null && selectedTripId != null && enabled) {
            GoogleMap map = host.getMapView().getMap();

            // Set before the animation starts so the UI update won't move the camera during it.
            animating = true;
            LiveMapTrain train = LiveMapManager.getInstance(context).getTrain(selectedTripId);
            savedZoom = map.getCameraPosition().zoom;
            map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(selectedMarker.getPosition(), 17.0f, 90.0f, train != null ? train.getHeading() : 0)), new CameraCallback(this));
        } else if (!enabled) {
            GoogleMap map = host.getMapView().getMap();
            CameraPosition pos = map.getCameraPosition();
            if (pos.bearing != 0 || pos.tilt != 0) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(pos.target, savedZoom, 0, 0)));
            }
        }
    }

    /**
     * Clears the selection, then searches the markers for the tapped one and shows its trip with a
     * camera pan. Returns true whenever the marker belongs to a trip, even if the manager has no
     * train for it (showTrip then does nothing), and false otherwise.
     */
    public boolean selectMarker(Marker marker) {
        synchronized (markers) {
            Enumeration<String> e = markers.keys();
            selectedTripId = null;
            selectedMarker = null;
            LiveMapManager.getInstance(context).setSelectedTrain(null);
            while (e.hasMoreElements()) {
                String markerKey = e.nextElement();
                LineMarker m = markers.get(markerKey);
                if (m != null && marker.equals(m.marker)) {
                    LiveMapTrain train = LiveMapManager.getInstance(context).getTrain(markerKey);
                    showTrip(train, m, true, false);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * While paused, the next UI update hides the line network overlay.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
