/*
 * Performs one UI-thread pass of the live map. It publishes the host's positions and zoom for the
 * data loop and switches the line-network overlay. Then, under the markers lock, it drains pending
 * removals if there are any; otherwise it drains pending additions; otherwise it walks the latest
 * trips. That walk moves, hides or refocuses markers, queues new trips for adding and queues
 * leftover markers for removal. Queued work is done by later passes, so a new trip appears at
 * least one pass after it is first seen.
 */
package de.talnolor.android.livemap3;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import de.talnolor.android.livemap2.GeoPoint;
import de.talnolor.android.livemap.LiveMapTrain;
import de.talnolor.android.livemap.LiveMapManager;

import java.util.Collection;
import java.util.Iterator;

class MapUpdateRunnable implements Runnable {
    final LineLiveMapController controller;

    MapUpdateRunnable(LineLiveMapController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // While paused, the overlay stays hidden whatever the manager says.
        boolean lineNetwork = !controller.paused && LiveMapManager.getInstance(controller.context).getLineNetwork();
        controller.vehiclePositions = controller.host.getPositions();
        controller.zoom = (int) controller.host.getZoom();

        // Visibility is set only when it differs from the wanted state.
        if (lineNetwork && !controller.mapOverlay.isVisible() || (!lineNetwork && controller.mapOverlay.isVisible())) {
            controller.mapOverlay.setVisible(lineNetwork);
        }
        synchronized (controller.markers) {
            long now = System.currentTimeMillis();
            // Bit mask of the product lines switched on. A product counts as active only if all
            // its bits are set: bit 4 passes with mask 6 but not with mask 3.
            long activeLines = LiveMapManager.getInstance(controller.context).getActiveLines();
            GoogleMap map = controller.host.getMapView().getMap();
            // Markers are only created or moved inside the current view.
            LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;

            // pending removals come first, then pending additions, then position updates;
            // each pass stops after about one second
            if (!controller.pendingRemovals.isEmpty()) {
                while (!controller.pendingRemovals.isEmpty() && System.currentTimeMillis() - now < 1000) {
                    // A stop mid-pass returns at once, leaving the rest queued and
                    // lastUpdateDuration unchanged.
                    if (!controller.running) {
                        return;
                    } else {
                        LiveMapTrain train = controller.pendingRemovals.pop();
                        String tripId = train.getJourneyId(0);
                        LineMarker oldMarker = controller.markers.get(tripId);
                        if (oldMarker != null) {
                            oldMarker.remove();
                            controller.markers.remove(tripId);
                        }
                    }

                }
            } else if (!controller.pendingAdds.isEmpty()) {
                while (!controller.pendingAdds.isEmpty() && System.currentTimeMillis() - now < 1000) {
                    if (!controller.running) {
                        return;
                    }
                    LiveMapTrain train = controller.pendingAdds.pop();
                    // In selected-only mode, trains other than the selected one are not added; a
                    // train without a trip id passes this check.
                    if (controller.host.isSelectedOnly() && (train.getJourneyId(0) != null && !train.getJourneyId(0).equals(controller.selectedTripId))) {
                        continue;
                    }

                    if (LineLiveMapController.filterByProduct && (train.getProduct() != null && (train.getProduct().getBit() & activeLines) != train.getProduct().getBit())) {
                        continue;
                    }
                    GeoPoint point = train.interpolatePosition(true, controller.context);
                    if (point != null) {
                        // Positions come as integer degrees × 1,000,000, so 54321000 becomes
                        // 54.321.
                        LatLng pos = new LatLng(point.getLatitude() / 1000000.0, point.getLongitude() / 1000000.0);
                        // A train outside the view gets no marker yet; a later walk queues it
                        // again while it still has none.
                        if (bounds.contains(pos)) {
                            LineMarker m = new LineMarker(controller.context);
                            m.show(map, pos, train);
                            controller.markers.put(train.getJourneyId(0), m);
                        }
                    }
                }
            } else {
                // Holds the lock the data loop takes before swapping the list, so the list isn't
                // replaced mid-walk.
                synchronized (controller.currentTrips) {
                    Collection<LineMarker> ms = controller.markers.values();
                    Iterator<LineMarker> it2 = ms.iterator();
                    while (it2.hasNext()) {
                        LineMarker m = it2.next();
                        // Every marker starts the walk as not updated.
                        m.updated = false;
                    }

                    Iterator<LiveMapTrain> it = controller.currentTrips.iterator();
                    boolean aborted = false;
                    while (it.hasNext()) {
                        if (!controller.running) {
                            return;
                        } else {
                            LiveMapTrain train = it.next();
                            // Visible unless the product filter is on and not all of the product's
                            // bits are active; trips without a product count as visible.
                            boolean visible = !LineLiveMapController.filterByProduct || train.getProduct() == null || (LineLiveMapController.filterByProduct && (train.getProduct().getBit() & activeLines) == train.getProduct().getBit());
                            // Selected-only mode skips other visible trips, so their markers stay
                            // not updated and are queued for removal at the end.
                            if (controller.host.isSelectedOnly() && visible && train.getJourneyId(0) != null && !train.getJourneyId(0).equals(controller.selectedTripId)) {
                                continue;
                            }
                            GeoPoint point = train.interpolatePosition(true, controller.context);
                            // markers is keyed by trip id, so a train without one gets no marker.
                            if (point == null || train.getJourneyId(0) == null) {
                                continue;
                            }
                            LatLng pos = new LatLng(point.getLatitude() / 1000000.0, point.getLongitude() / 1000000.0);
                            LineMarker m = controller.markers.get(train.getJourneyId(0));
                            // No marker yet, so the trip is queued for the add phase of a later
                            // pass.
                            if (m == null) {
                                if (visible) {
                                    controller.pendingAdds.add(train);
                                }
                            } else {
                                if (visible && bounds.contains(pos)) {
                                    m.update(map, pos, now, train);
                                } else {

                                    // hide() leaves updated false, so a hidden marker is queued
                                    // for removal if the walk completes.
                                    m.hide();
                                }
                                // With no marker selected yet, the trip is shown and focused
                                // alone. Once 60 s have passed since the last focus, focusAll is
                                // used instead. lastFocusTime starts at 0, so the first check with
                                // a marker already counts as overdue.
                                if (train.getJourneyId(0).equals(controller.selectedTripId)) {
                                    long delta = now - controller.lastFocusTime;
                                    boolean focus = controller.selectedMarker != null && delta > 60000;
                                    if (controller.selectedMarker == null || focus) {
                                        controller.showTrip(train, m, false, focus);
                                        controller.lastFocusTime = now;
                                    }
                                    controller.selectedMarker.setPosition(pos);
                                    // Camera follow recentres on the train and turns to its
                                    // heading, keeping zoom and tilt, except during updateCamera's
                                    // animation.
                                    if (controller.host.isCameraFollow() && !controller.animating) {
                                        CameraPosition camera = map.getCameraPosition();
                                        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(pos, camera.zoom, camera.tilt, train.getHeading())));
                                    }
                                }
                            }

                            // A walk longer than one second stops here and skips the removal step,
                            // since markers it never reached would look stale.
                            if (System.currentTimeMillis() - now >= 1000) {
                                aborted = true;
                                break;
                            }
                        }
                    }
                    if (!aborted) {
                        // remove markers that didn't get updated
                        for (LineMarker m : ms) {
                            if (!m.updated) {
                                controller.pendingRemovals.add(m.trip);
                            }
                        }
                    }
                }
            }
            // The update loop spaces its next post by this time.
            controller.lastUpdateDuration = System.currentTimeMillis() - now;
        }
    }
}
