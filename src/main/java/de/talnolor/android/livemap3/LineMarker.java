/*
 * Draws one trip as a flat, centred map marker: an arrow pointing the train's way with the train
 * icon on top. show() creates the marker and, on the first use of a style, renders and caches
 * every rotation step. update() moves the marker, sets its rotation and swaps the icon only when
 * the step or style changes. Both build the style key from product, delay and settings, and take
 * the step from heading minus camera bearing. LineLiveMapController's arrow bitmap must be loaded
 * before show() runs.
 */
package de.talnolor.android.livemap3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.talnolor.android.livemap.LiveMapManager;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.framework.AppContext;

import java.util.Hashtable;

/**
 * One map marker per trip. Icons live in a static cache keyed by the style key, '#' and a
 * rotation step from 0 to 15.
 */
final class LineMarker {
    /**
     * Null until show() runs; remove(), hide() and update() need it set.
     */
    public Marker marker;
    /**
     * The UI update clears this before each pass, and update() or show() sets it again; markers
     * still false afterwards are queued for removal.
     */
    public boolean updated;
    /**
     * Trip from the last show(); the UI update queues it for removal.
     */
    public LiveMapTrain trip;
    /**
     * Created by the first marker and filled only by show().
     */
    private static Hashtable<String, BitmapDescriptor> markerIcons;
    private static BitmapDescriptor arrowIcon;
    /**
     * Step and style of the icon now on the marker, so update() does not set the same icon again.
     */
    private int iconIndex;
    private String iconKey;
    /**
     * Static, so each new marker replaces the context used by all of them.
     */
    private static AppContext context;

    public LineMarker(AppContext context) {
        LineMarker.context = context;
        if (markerIcons == null) markerIcons = new Hashtable<>();
        // Built once from the controller's arrow; if that fails it stays null and the next marker
        // tries again.
        if (arrowIcon == null) {
            try {
                arrowIcon = BitmapDescriptorFactory.fromBitmap(LineLiveMapController.arrowBitmap);
            } catch (Exception ex) {
            }
        }
    }

    public void remove() {
        marker.remove();
    }

    public void hide() {
        marker.setVisible(false);
    }

    /**
     * Called by the UI update for a marker that is visible and in view; now is the pass's start
     * time in ms.
     */
    public void update(GoogleMap map, LatLng pos, long now, LiveMapTrain train) {
        this.updated = true;

        // A trip without delay data whose product the manager rates worthy gets "wort". A delay at
        // or over the configured threshold gets "latert" when three states are on. For example,
        // delay "7", threshold 5, product class 4 and no product filter give "4platert".
        boolean noDelay = (train.getDelay() == null || train.getDelay().length() == 0);
        boolean worthy = (noDelay && LiveMapManager.getInstance(context).getProductWorthy(train.getProductIndex()));

        boolean threeStates = train.getDelay() != null && "1".equals(context.getSettings().get("ACTIVATE_LIVEMAP_THREE_STATES"));
        // Integer.parseInt throws on a non-numeric setting or delay. An empty delay (no real time,
        // as the plain JSON service gives it) counts as none.
        int threeStateTime = context.getSettings().contains("LIVEMAP_THREE_STATE_TIME") ? Integer.parseInt(context.getSettings().get("LIVEMAP_THREE_STATE_TIME")) : -1;
        int delay = train.getDelay() != null && train.getDelay().length() > 0 ? Integer.parseInt(train.getDelay()) : -1;

        String mkey = LineLiveMapController.filterByProduct ? train.getProductName(0) : (train.getProdClass() + "p");
        if (worthy) {
            mkey += "wort";
        } else if (threeStates && threeStateTime >= 0 && delay >= threeStateTime) {
            mkey += "latert";
        }

        marker.setPosition(pos);
        // Because the marker is flat, its rotation follows the camera bearing, and the icon step
        // carries the heading. A trip with an alert spins once every 2 s instead; at now % 2000 =
        // 500 it turns 90°.
        if (!train.hasAlert()) {
            this.marker.setRotation(map.getCameraPosition().bearing);
        } else {
            long time = (now % 2000) * 360 / 2000;
            this.marker.setRotation(time);
        }

        int index = computeIconIndex(train.getHeading(), map.getCameraPosition().bearing);

        // The icon changes only when the rotation step or the style key changes. A cache miss
        // re-creates the marker through show(), which builds all 16 steps.
        if (index != iconIndex || !mkey.equals(iconKey)) {
            iconIndex = index;
            iconKey = mkey;
            BitmapDescriptor icon = markerIcons.get(mkey + "#" + index);
            if (icon != null) {
                this.marker.setIcon(icon);
            } else {
                remove();
                show(map, pos, train);
            }
        }
    }

    /**
     * Creates the map marker, first rendering all 16 steps of a style not yet cached so that later
     * update() calls find every step. A marker made earlier must be removed by the caller first,
     * as update() does.
     */
    public void show(GoogleMap map, LatLng pos, LiveMapTrain train) {
        int index = computeIconIndex(train.getHeading(), map.getCameraPosition().bearing);

        boolean noDelay = (train.getDelay() == null || train.getDelay().length() == 0);
        boolean worthy = (noDelay && LiveMapManager.getInstance(context).getProductWorthy(train.getProductIndex()));

        boolean threeStates = train.getDelay() != null && "1".equals(context.getSettings().get("ACTIVATE_LIVEMAP_THREE_STATES"));
        int threeStateTime = context.getSettings().contains("LIVEMAP_THREE_STATE_TIME") ? Integer.parseInt(context.getSettings().get("LIVEMAP_THREE_STATE_TIME")) : -1;
        int delay = train.getDelay() != null && train.getDelay().length() > 0 ? Integer.parseInt(train.getDelay()) : -1;
        String mkey = LineLiveMapController.filterByProduct ? train.getProductName(0) : (train.getProdClass() + "p");
        if (worthy) {
            mkey += "wort";
        } else if (threeStates && threeStateTime >= 0 && delay >= threeStateTime) {
            mkey += "latert";
        }

        BitmapDescriptor icon = markerIcons.get(mkey + "#" + index);
        if (icon == null) {
            // build and cache all 16 rotations of the arrow with the train icon on top
            Bitmap trainIcon = train.getIcon(context);
            // The train icon is shrunk to 3/4 once and drawn unrotated in the centre of every
            // step.
            trainIcon = Bitmap.createScaledBitmap(trainIcon, trainIcon.getWidth() * 3 / 4, trainIcon.getHeight() * 3 / 4, true);
            for (int j = 0; j < 16; j++) {
                // Each step is a transparent canvas the arrow's size, with the arrow turned j ×
                // 22.5° about its centre; step 4 is 90°.
                Bitmap bmp = Bitmap.createBitmap(LineLiveMapController.arrowBitmap.getWidth(), LineLiveMapController.arrowBitmap.getHeight(), LineLiveMapController.arrowBitmap.getConfig());
                bmp.eraseColor(0x00000000);
                Canvas canvas = new Canvas(bmp);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                Matrix matrix = new Matrix();
                matrix.postRotate(360f * (float) j / 16f, bmp.getWidth() / 2, bmp.getHeight() / 2);
                canvas.drawBitmap(LineLiveMapController.arrowBitmap, matrix, paint);
                canvas.drawBitmap(trainIcon, (LineLiveMapController.arrowBitmap.getWidth() - trainIcon.getWidth()) / 2, (LineLiveMapController.arrowBitmap.getHeight() - trainIcon.getHeight()) / 2, paint);
                BitmapDescriptor rotBitmap = BitmapDescriptorFactory.fromBitmap(bmp);
                markerIcons.put(mkey + "#" + j, rotBitmap);
                if (j == index) {
                    icon = rotBitmap;
                }
            }
        }
        iconIndex = index;
        iconKey = mkey;
        // Anchored at its centre and flat so it turns with the map; the starting rotation matches
        // the bearing the step was computed for.
        marker = map.addMarker(new MarkerOptions().icon(icon).position(pos).rotation(map.getCameraPosition().bearing).flat(true).anchor(0.5f, 0.5f));
        this.updated = true;
        this.trip = train;
    }

    // maps the heading relative to the map bearing to one of 16 rotation steps; a rotation that
    // rounds to a full turn (348.75 degrees and more) is step 0 again
    private int computeIconIndex(float heading, float bearing) {
        // Heading -10 becomes 350. Heading 100 at bearing 30 gives 70°, 16 × 70 / 360 = 3.1, which
        // is step 3.
        if (heading < 0) {
            heading += 360;
        }
        float rotation = heading - bearing;
        if (rotation < 0) {
            rotation += 360;
        }
        // 350° gives 15.6, which rounds to 16 and wraps to 0.
        return Math.round((16.0f * rotation) / 360) % 16;
    }
}
