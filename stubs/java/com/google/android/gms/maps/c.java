/* Stand-in for the map library (Google Maps, obfuscated names): GoogleMap, the camera, markers and tile overlays of one MapView. */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class c
{
    /** OnMarkerClickListener: true when the click is handled; else the map opens the info window. */
    public interface OnMarkerClickListener
    {
        boolean onMarkerClick(com.google.android.gms.maps.b.n marker);
    }

    /** OnMapClickListener: a click beside every marker. */
    public interface OnMapClickListener
    {
        void onMapClick(com.google.android.gms.maps.b.j position);
    }

    /** OnCameraChangeListener: the camera has moved. */
    public interface OnCameraChangeListener
    {
        void onCameraChange(com.google.android.gms.maps.b.c position);
    }

    /** OnInfoWindowClickListener: the open info window was tapped. */
    public interface OnInfoWindowClickListener
    {
        void onInfoWindowClick(com.google.android.gms.maps.b.n marker);
    }

    /**
     * A polyline in the stand-in's own form: a line through the points, each segment in the colour
     * of the point it starts at (alpha 0: not drawn), and a dot at each point.
     */
    public static final class Line
    {
        public final com.google.android.gms.maps.b.j[] points;
        public final int[] colors;

        Line(com.google.android.gms.maps.b.j[] points, int[] colors)
        {
            this.points = points;
            this.colors = colors;
        }
    }

    private final MapView view;
    private final List<com.google.android.gms.maps.b.n> markers = new ArrayList<>();
    private final List<Line> lines = new ArrayList<>();
    private OnInfoWindowClickListener infoWindowClickListener;
    private final List<com.google.android.gms.maps.b.y> overlays = new ArrayList<>();
    private com.google.android.gms.maps.b.c camera = new com.google.android.gms.maps.b.c(new com.google.android.gms.maps.b.j(0, 0), 2, 0, 0);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;

    c(MapView view)
    {
        this.view = view;
    }

    /**
     * getCameraPosition: never null.
     */
    public com.google.android.gms.maps.b.c a()
    {
        return this.camera;
    }

    /**
     * setMyLocationEnabled.
     */
    public void a(boolean enabled)
    {
        this.myLocationEnabled = enabled;
    }

    /**
     * addTileOverlay.
     */
    public com.google.android.gms.maps.b.y a(com.google.android.gms.maps.b.z options)
    {
        com.google.android.gms.maps.b.y overlay = new com.google.android.gms.maps.b.y(options, this.overlays);
        this.overlays.add(overlay);
        return overlay;
    }

    /**
     * addMarker.
     */
    public com.google.android.gms.maps.b.n a(com.google.android.gms.maps.b.o options)
    {
        com.google.android.gms.maps.b.n marker = new com.google.android.gms.maps.b.n(options, this.markers, this::markerChanged);
        this.markers.add(marker);
        this.view.refresh();
        return marker;
    }

    /**
     * addPolyline: points and the colour of the segment starting at each.
     */
    public Line addLine(com.google.android.gms.maps.b.j[] points, int[] colors)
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
    void infoWindowClick(com.google.android.gms.maps.b.n marker)
    {
        if (this.infoWindowClickListener != null)
            this.infoWindowClickListener.onInfoWindowClick(marker);
    }

    /**
     * moveCamera.
     */
    public void a(a update)
    {
        this.camera = update.a(this.camera);
        this.view.refresh();
        if (this.cameraChangeListener != null)
            this.cameraChangeListener.onCameraChange(this.camera);
    }

    /**
     * animateCamera: the stand-in moves at once.
     */
    public void b(a update)
    {
        a(update);
    }

    /**
     * animateCamera with a callback: the stand-in moves at once, then reports the animation as
     * finished.
     */
    public void a(a update, h callback)
    {
        a(update);
        if (callback != null)
            callback.a();
    }

    /**
     * getProjection: a snapshot of the current camera and view size.
     */
    public g f()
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
        return new g(this.camera, width, height);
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
    public List<com.google.android.gms.maps.b.n> getMarkers()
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
        g projection = f();
        for (int i = this.markers.size() - 1; i >= 0; i--)
        {
            com.google.android.gms.maps.b.n marker = this.markers.get(i);
            if (!marker.isVisible() || marker.getIcon() == null)
                continue;
            Point p = projection.toScreenLocation(marker.b());
            int w = marker.getIcon().getBitmap().getWidth();
            int h = marker.getIcon().getBitmap().getHeight();
            int left = Math.round(p.x - marker.getAnchorU() * w);
            int top = Math.round(p.y - marker.getAnchorV() * h);
            if (x >= left && x < left + w && y >= top && y < top + h)
            {
                if (this.markerClickListener == null || !this.markerClickListener.onMarkerClick(marker))
                {
                    marker.c();
                    b(b_2.a(marker.b()));
                }
                return;
            }
        }
        for (com.google.android.gms.maps.b.n marker : getMarkers())
            if (marker.isInfoWindowShown())
                marker.hideInfoWindow();
        if (this.mapClickListener != null)
            this.mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }

    /**
     * Keeps one info window open and redraws the view.
     */
    private void markerChanged(com.google.android.gms.maps.b.n changed)
    {
        if (changed.isInfoWindowShown())
            for (com.google.android.gms.maps.b.n marker : this.markers)
                if (marker != changed && marker.isInfoWindowShown())
                    marker.hideInfoWindow();
        this.view.refresh();
    }
}
