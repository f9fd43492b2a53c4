/* Stand-in for the map library (Google Maps, obfuscated names): GoogleMap, the camera, markers and tile overlays of one MapView. */
package com.google.android.gms.maps;

import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class c
{
    private final MapView view;
    private final List<com.google.android.gms.maps.b.n> markers = new ArrayList<>();
    private final List<com.google.android.gms.maps.b.y> overlays = new ArrayList<>();
    private com.google.android.gms.maps.b.c camera = new com.google.android.gms.maps.b.c(new com.google.android.gms.maps.b.j(0, 0), 2, 0, 0);
    private boolean myLocationEnabled;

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
        com.google.android.gms.maps.b.n marker = new com.google.android.gms.maps.b.n(options, this.markers);
        this.markers.add(marker);
        return marker;
    }

    /**
     * moveCamera.
     */
    public void a(a update)
    {
        this.camera = update.a(this.camera);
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
}
