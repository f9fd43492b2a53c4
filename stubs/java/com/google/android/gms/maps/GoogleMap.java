/* Stand-in for the map library (Google Maps): GoogleMap, the camera, markers and tile overlays of one MapView. */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap
{
    /** Told when a camera animation ends. */
    public interface CancelableCallback
    {
        void onFinish();

        void onCancel();
    }

    /** True when the click is handled; else the map opens the info window. */
    public interface OnMarkerClickListener
    {
        boolean onMarkerClick(Marker marker);
    }

    /** A click beside every marker. */
    public interface OnMapClickListener
    {
        void onMapClick(LatLng position);
    }

    /** The camera has moved. */
    public interface OnCameraChangeListener
    {
        void onCameraChange(CameraPosition position);
    }

    /** The open info window was tapped. */
    public interface OnInfoWindowClickListener
    {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * A polyline in the stand-in's own form: a line through the points, each segment in the colour
     * of the point it starts at (alpha 0: not drawn), and a dot at each point.
     */
    public static final class Line
    {
        public final LatLng[] points;
        public final int[] colors;

        Line(LatLng[] points, int[] colors)
        {
            this.points = points;
            this.colors = colors;
        }
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private OnInfoWindowClickListener infoWindowClickListener;
    private final List<TileOverlay> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;

    GoogleMap(MapView view)
    {
        this.view = view;
    }

    /**
     * Never null.
     */
    public CameraPosition getCameraPosition()
    {
        return this.camera;
    }

    public void setMyLocationEnabled(boolean enabled)
    {
        // Only stores the flag, and this stub draws no location dot. Google Maps instead throws a
        // SecurityException when location permission is missing.
        this.myLocationEnabled = enabled;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options)
    {
        TileOverlay overlay = new TileOverlay(options, this.overlays);
        // The overlay is only kept in the list and the view is not redrawn. MapView never draws
        // tiles, unlike Google Maps.
        this.overlays.add(overlay);
        return overlay;
    }

    public Marker addMarker(MarkerOptions options)
    {
        Marker marker = new Marker(options, this.markers, this::markerChanged);
        this.markers.add(marker);
        this.view.refresh();
        return marker;
    }

    /**
     * The stand-in's addPolyline: points and the colour of the segment starting at each.
     */
    public Line addLine(LatLng[] points, int[] colors)
    {
        Line line = new Line(points, colors);
        this.lines.add(line);
        this.view.refresh();
        return line;
    }

    /**
     * Polyline.remove.
     */
    public void removeLine(Line line)
    {
        this.lines.remove(line);
        this.view.refresh();
    }

    /**
     * The polylines on the map, the one drawn last last.
     */
    public List<Line> getLines()
    {
        return new ArrayList<>(this.lines);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener)
    {
        this.infoWindowClickListener = listener;
    }

    /**
     * A tap on the open info window of the marker, as MapView reports it.
     */
    void infoWindowClick(Marker marker)
    {
        if (this.infoWindowClickListener != null)
            this.infoWindowClickListener.onInfoWindowClick(marker);
    }

    public void moveCamera(CameraUpdate update)
    {
        this.camera = update.apply(this.camera);
        this.view.refresh();
        if (this.cameraChangeListener != null)
            this.cameraChangeListener.onCameraChange(this.camera);
    }

    /**
     * The stand-in moves at once.
     */
    public void animateCamera(CameraUpdate update)
    {
        moveCamera(update);
    }

    /**
     * The stand-in moves at once, then reports the animation as finished.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback)
    {
        moveCamera(update);
        if (callback != null)
            callback.onFinish();
    }

    /**
     * A snapshot of the current camera and view size.
     */
    public Projection getProjection()
    {
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        // Before the view is laid out its size is 0; the screen size stands in for it then.
        if (width <= 0 || height <= 0)
        {
            DisplayMetrics metrics = this.view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return new Projection(this.camera, width, height);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener)
    {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener)
    {
        this.mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener)
    {
        this.cameraChangeListener = listener;
    }

    /**
     * The markers on the map, the one drawn last (on top) last.
     */
    public List<Marker> getMarkers()
    {
        return new ArrayList<>(this.markers);
    }

    /**
     * A click at a view pixel, as MapView reports it: the top marker whose icon covers the pixel
     * gets it, else the map. A marker click nobody handles opens the marker's info window and
     * centres it; a map click closes the info window.
     */
    void click(int x, int y)
    {
        Projection projection = getProjection();
        for (int i = this.markers.size() - 1; i >= 0; i--)
        {
            Marker marker = this.markers.get(i);
            // A marker without an icon is never drawn or clickable in this stub, while Google Maps
            // shows its default pin for it.
            if (!marker.isVisible() || marker.getIcon() == null)
                continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            int w = marker.getIcon().getBitmap().getWidth();
            int h = marker.getIcon().getBitmap().getHeight();
            int left = Math.round(p.x - marker.getAnchorU() * w);
            int top = Math.round(p.y - marker.getAnchorV() * h);
            if (x >= left && x < left + w && y >= top && y < top + h)
            {
                if (this.markerClickListener == null || !this.markerClickListener.onMarkerClick(marker))
                {
                    marker.showInfoWindow();
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        for (Marker marker : getMarkers())
            if (marker.isInfoWindowShown())
                marker.hideInfoWindow();
        if (this.mapClickListener != null)
            this.mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }

    /**
     * Keeps one info window open and redraws the view.
     */
    private void markerChanged(Marker changed)
    {
        if (changed.isInfoWindowShown())
            for (Marker marker : this.markers)
                if (marker != changed && marker.isInfoWindowShown())
                    marker.hideInfoWindow();
        this.view.refresh();
    }
}
