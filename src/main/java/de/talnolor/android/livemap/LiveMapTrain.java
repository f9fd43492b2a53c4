/*
 * Holds one vehicle on the live map: the path points received for it, its display data such as
 * delay, flags and colours, and the logic that turns these into a current position and an icon. A
 * loader fills the train through addPathPoint and the setters. Drawing code then calls
 * interpolatePosition, which updates heading, stationary and position as side effects, and
 * getIcon, which builds or reuses a Bitmap from the static cache. Both path methods synchronize on
 * the path list, so adding points and interpolating do not interleave. Coordinates are integers in
 * millionths of a degree.
 */
package de.talnolor.android.livemap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;

import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.framework.AppContext;
import de.talnolor.framework.BitmapLoader;
import de.talnolor.main.CalendarHelper;
import de.talnolor.main.JourneyItem;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class LiveMapTrain extends JourneyItem {

    /**
     * Shared by all trains and never cleared here. Keyed by line name in live mode and by icon
     * resource name otherwise, plus the fill colour for circles.
     */
    private static Hashtable<String, Bitmap> cache = new Hashtable<String, Bitmap>();

    /**
     * Read from LIVEMAP_TRAIN_AS_CIRCLE on the first non-live getIcon call, then kept for every
     * train for the rest of the process.
     */
    private static Boolean circleMode = null;

    /**
     * Position path.
     */
    private List<PathPoint> path = new LinkedList<PathPoint>();

    /**
     * Heading in degrees toward north. 0 = north, 90 = east.
     */
    private float heading;

    /**
     * Latest path point information.
     */
    private GeoPoint position;

    /**
     * True if stationary at their last position.
     */
    private volatile boolean stationary;

    /**
     * Update time for reports.
     */
    private long lastUpdate = 0;


    /**
     * Delay as received text. Null or empty means no real-time data, and getIcon parses any other
     * value as an integer.
     */
    private String delay;

    private int direction;

    private CalendarHelper departureTime;

    private String lastStopName;

    private Line product;

    private int prodClass;

    private int flags;

    private int productIndex;

    /**
     * Reused output buffer for Location.distanceBetween, whose index 1 receives the initial
     * bearing.
     */
    private float[] distanceResults = new float[3];

    /**
     * The default 0xffffff has zero alpha and makes circle icons use the product colour. Colours
     * parsed by the loader always carry 0xff alpha, so they never equal this value.
     */
    private int fillColor;

    private int strokeColor;

    private boolean dashed;

    public LiveMapTrain(String pName) {
        super(pName, 0, 0, 0, 0, null);
        stationary = false;
        fillColor = 0xffffff;
        strokeColor = 0xff000000;
        dashed = false;
    }

    public LiveMapTrain(String pName, String pTrainDest, String pOp,
                        String pDestiPla, int pDestiLc, int pDistance, int pDay,
                        String pDayMin, int pTime, String pClass, String pName2,
                        String[] pStprisid, String pLgid, String pLaststopdep,
                        String pTmin, int pRtmin, int pStopL, String pTrainNum,
                        String pFine, String pOpId, boolean pIsChanged) {
        super(pName, pTrainDest, pOp, pDestiPla, pDestiLc, pDistance, pDay,
                pDayMin, pTime, pClass, pName2, pStprisid, pLgid, pLaststopdep,
                pTmin, pRtmin, pStopL, pTrainNum, pFine, pOpId, pIsChanged);
        stationary = false;
        fillColor = 0xffffff;
        strokeColor = 0xff000000;
        dashed = false;
    }

    /**
     * Linearly interpolates between the last path point at or before the map time and the first
     * point after it; the time comes from LiveMapManager, or from the clock when the manager has
     * none. With showPath false, an empty path, or a time before the first or after the last
     * point, the previous position is returned unchanged, which is null until a first
     * interpolation succeeds.
     */
    public GeoPoint interpolatePosition(boolean showPath, AppContext context) {
        if (showPath) {
            CalendarHelper tc = LiveMapManager.getInstance(context).getCurrentTime();
            if(tc == null) {
                tc = new CalendarHelper();
            }
            long now = tc.getTimeMillis();
            PathPoint p1 = null;
            PathPoint p2 = null;

            synchronized (path) {
                // Relies on the points being in ascending time order: p1 keeps moving forward
                // until the first later point ends the scan.
                for (PathPoint point : path) {
                    if (point.time <= now) {
                        p1 = point;
                    } else if (point.time > now) {
                        p2 = point;
                        break;
                    }
                }
            }
            if (p1 != null && p2 != null) {
                // Example: p1 at time 1000 with latitude 50000000 and p2 at 3000 with 50002000, at
                // now 2000, give 50000000 + 1000 * 2000 / 2000 = 50001000. Because p2.time > now
                // >= p1.time, the divisor is never zero.
                long y = p1.latitude + (now - p1.time)
                        * (p2.latitude - p1.latitude) / (p2.time - p1.time);
                long x = p1.longitude + (now - p1.time)
                        * (p2.longitude - p1.longitude) / (p2.time - p1.time);

                // Heading is the bearing from p1 to p2; coordinates are converted from millionths
                // to whole degrees for the Android API.
                Location.distanceBetween(p1.latitude / 1E6, p1.longitude / 1E6,
                        p2.latitude / 1E6, p2.longitude / 1E6,
                        distanceResults);
                heading = distanceResults[1];
                // A point with no progress where the interpolated longitude equals p1's counts as
                // stationary. The heading then comes from direction in steps of 11.25 degrees:
                // direction 0 gives 90, and direction 8 gives 0.
                if (p1.passProc <= 0 && x == p1.longitude) {
                    stationary = true;
                    heading = 90 - direction * 11.25f;
                } else {
                    stationary = false;
                }

                position = new GeoPoint((int) y, (int) x, 0, null, null);
            }
        }

        return position;
    }

    public Line getProduct() {
        return product;
    }

    public void setProduct(Line product) {
        this.product = product;
    }

    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public float getHeading() {
        return heading;
    }

    public void setProdClass(int prodClass) {
        this.prodClass = prodClass;
    }

    public void setProductIndex(int productIndex) {
        this.productIndex = productIndex;
    }

    public int getProductIndex() {
        return productIndex;
    }

    public CalendarHelper getDepartureTime() {
        return departureTime;
    }


    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Bit 4 alone already makes this true, since 4 is part of 0x16, while bit 8 also needs one of
     * the 0x16 bits. Examples: flags 4 gives true, 8 gives false, 10 gives true.
     */
    public boolean hasAlert() {
        return (flags & 0x16) != 0 && (flags & 4) != 0
                || (flags & 0x16) != 0 && (flags & 8) != 0;
    }

    public int getProdClass() {
        return prodClass;
    }

    public Bitmap getIcon(AppContext context) {

        Bitmap iconCore = null;

        // In live mode the icon depends only on the line name. A missing image falls back to the
        // "REPLACE" resource, and the result is still cached under the line name.
        if (LiveMapManager.getInstance(context).isLiveMode()) {
            iconCore = cache.get(getProductName(0));
            if (iconCore == null) {
                BitmapLoader iconLoader = new BitmapLoader(context, "haf_linelivemaptrainicons", getProductName(0));
                if (iconLoader.isMissing()) {
                    iconLoader = new BitmapLoader(context, "haf_linelivemaptrainicons", "REPLACE");
                }
                iconCore = iconLoader.getBitmap();
                cache.put(getProductName(0), iconCore);
            }
        } else {
            int prodindex = getProductIndex();
            // An empty delay picks the "wort" variant for worthy products. With
            // ACTIVATE_LIVEMAP_THREE_STATES set to "1", a delay at or above
            // LIVEMAP_THREE_STATE_TIME picks "latert": with threshold 5, delay "7" does. A delay
            // that is not an integer throws NumberFormatException here.
            boolean noDelay = getDelay() == null || getDelay().length() == 0;
            boolean threeStates = getDelay() != null
                    && "1".equals(context.getConfig().get(
                    "ACTIVATE_LIVEMAP_THREE_STATES"));
            // minLate stays -1 without the threshold key, which rules out the late variant.
            int minLate = -1;
            if (context.getConfig().has("LIVEMAP_THREE_STATE_TIME")) {
                minLate = Integer.parseInt(context.getConfig().get(
                        "LIVEMAP_THREE_STATE_TIME"));
            }
            int delay = getDelay() != null && getDelay().length() != 0 ? Integer.parseInt(getDelay())
                    : -1;

            String name = LiveMapManager.getInstance(context).getProductName(prodindex);
            if (noDelay
                    && LiveMapManager.getInstance(context).getProductWorthy(
                    getProductIndex())) {
                name += "wort";
            } else if (threeStates && minLate >= 0 && delay >= minLate) {
                name += "latert";
            }
            if (circleMode == null) {
                circleMode = "1".equals(context.getConfig().get(
                        "LIVEMAP_TRAIN_AS_CIRCLE"));
            }
            // A circle is filled with the train's own colour, so circles are cached per colour too.
            String key = circleMode ? name + "#" + Integer.toHexString(fillColor) : name;
            iconCore = cache.get(key);
            if (iconCore == null) {

                BitmapLoader iconLoader = new BitmapLoader(context, "haf_products",
                        name, false);
                // Unlike live mode there is no fallback image here, so a missing product image
                // ends the call with a RuntimeException.
                if (iconLoader.isMissing()) {
                    throw new RuntimeException("image does not exist");
                }
                if (circleMode) {
                    // The circle bitmap is getDisplayMode() pixels square. The disc is filled,
                    // outlined in opaque black, and the product image is centred on it: size 40
                    // with an image of 24 draws the image at offset 8.
                    int iconsize = LiveMapManager.getInstance(context).getDisplayMode();
                    iconCore = Bitmap.createBitmap(iconsize, iconsize, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(iconCore);
                    Paint bitmapPaint = new Paint();
                    bitmapPaint.setFilterBitmap(true);
                    Paint p = new Paint();
                    p.setAntiAlias(true);
                    p.setStyle(Paint.Style.FILL);
                    p.setColor(fillColor == 0xffffff ? LiveMapManager.getInstance(context).getProductColor(prodindex) : fillColor);
                    canvas.drawArc(new RectF(1, 1, iconsize - 1, iconsize - 1), 0, 360, true, p);
                    p.setStyle(Paint.Style.STROKE);
                    p.setColor(0xff000000);
                    canvas.drawArc(new RectF(1, 1, iconsize - 1, iconsize - 1), 0, 360, true, p);
                    Bitmap ico = iconLoader.getBitmap();
                    canvas.drawBitmap(ico, (iconsize - ico.getWidth()) / 2, (iconsize - ico.getHeight()) / 2, bitmapPaint);
                } else {
                    iconCore = iconLoader.getBitmap();
                }
                cache.put(key, iconCore);
            }
        }
        return iconCore;
    }

    public void addPathPoint(long updated, int latitude, int longitude,
                             int passProc, long time) {
        synchronized (path) {
            // A newer update stamp discards the old path. Points with the same or an older stamp
            // are appended, so the points of one report accumulate in arrival order.
            if (lastUpdate < updated) {
                lastUpdate = updated;
                path.clear();
            }
            PathPoint pp = new PathPoint(this);
            pp.latitude = latitude;
            pp.longitude = longitude;
            pp.passProc = passProc;
            pp.time = time;
            path.add(pp);
        }
    }

    public void setDepartureTime(CalendarHelper dep) {
        departureTime = dep;
    }

    public void setLastStopName(String lastStopName) {
        this.lastStopName = lastStopName;
    }
}
