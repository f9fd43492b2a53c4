/* Stand-in for the map library (Google Maps): the map view, a FrameLayout that owns one map; draws the polylines and each marker's icon where they stand on a plain background, and the open info window; no tiles. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout
{
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** The info window: the title and the snippet of one marker, above it. */
    private final LinearLayout infoWindow;
    private final TextView infoTitle;
    private final TextView infoSnippet;
    /** The marker whose info window is open, or null. */
    private Marker shown;

    public MapView(Context context)
    {
        super(context);
        this.setWillNotDraw(false);
        this.setBackgroundColor(0xffe8e4d8);
        // The info window here is a live layout of TextViews inside the view, so its texts can be
        // read and a tap on it reaches the listener. Google Maps renders an info window as an
        // image.
        this.infoWindow = new LinearLayout(context);
        this.infoWindow.setOrientation(LinearLayout.VERTICAL);
        this.infoWindow.setBackgroundColor(Color.WHITE);
        this.infoWindow.setPadding(8, 4, 8, 4);
        this.infoTitle = new TextView(context);
        this.infoTitle.setTextColor(Color.BLACK);
        this.infoTitle.setTypeface(Typeface.DEFAULT_BOLD);
        this.infoSnippet = new TextView(context);
        this.infoSnippet.setTextColor(Color.DKGRAY);
        this.infoWindow.addView(this.infoTitle);
        this.infoWindow.addView(this.infoSnippet);
        this.infoWindow.setVisibility(View.GONE);
        this.infoWindow.setOnClickListener(v -> this.getMap().infoWindowClick(this.shown));
        this.addView(this.infoWindow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The map exists as soon as the view is built, and getMap returns it. Google Maps' MapView
        // needs onCreate forwarded and hands the map over through getMapAsync.
        this.map = new GoogleMap(this);
    }

    /**
     * Always the same map object.
     */
    public GoogleMap getMap()
    {
        return this.map;
    }

    /**
     * Shows the open info window (if any) above its marker and draws the markers again.
     */
    void refresh()
    {
        Marker shown = null;
        for (Marker marker : this.map.getMarkers())
            if (marker.isInfoWindowShown())
                shown = marker;
        this.shown = shown;
        if (shown == null)
            this.infoWindow.setVisibility(View.GONE);
        else
        {
            this.infoTitle.setText(shown.getTitle());
            this.infoSnippet.setText(shown.getSnippet());
            this.infoSnippet.setVisibility(shown.getSnippet() == null ? View.GONE : View.VISIBLE);
            this.infoWindow.setVisibility(View.VISIBLE);
            this.infoWindow.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            Point p = this.map.getProjection().toScreenLocation(shown.getPosition());
            int iconHeight = shown.getIcon() == null ? 0 : shown.getIcon().getBitmap().getHeight();
            this.infoWindow.setTranslationX(p.x - this.infoWindow.getMeasuredWidth() / 2f);
            this.infoWindow.setTranslationY(p.y - shown.getAnchorV() * iconHeight - this.infoWindow.getMeasuredHeight());
        }
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Projection projection = this.map.getProjection();
        float bearing = this.map.getCameraPosition().bearing;
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStrokeWidth(6);
        line.setStrokeCap(Paint.Cap.ROUND);
        for (GoogleMap.Line polyline : this.map.getLines())
        {
            Point last = null;
            for (int i = 0; i < polyline.points.length; i++)
            {
                Point p = projection.toScreenLocation(polyline.points[i]);
                if (last != null && Color.alpha(polyline.colors[i - 1]) != 0)
                {
                    line.setColor(polyline.colors[i - 1]);
                    canvas.drawLine(last.x, last.y, p.x, p.y, line);
                }
                line.setColor(Color.DKGRAY);
                canvas.drawCircle(p.x, p.y, 5, line);
                last = p;
            }
        }
        for (Marker marker : this.map.getMarkers())
        {
            if (!marker.isVisible() || marker.getIcon() == null)
                continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            android.graphics.Bitmap icon = marker.getIcon().getBitmap();
            canvas.save();
            // A flat marker's rotation counts from north on the map, another's from the screen's top.
            canvas.rotate(marker.isFlat() ? marker.getRotation() - bearing : marker.getRotation(), p.x, p.y);
            canvas.drawBitmap(icon, p.x - marker.getAnchorU() * icon.getWidth(), p.y - marker.getAnchorV() * icon.getHeight(), this.paint);
            canvas.restore();
        }
    }

    /**
     * A tap (down and up) on the map is a click at the pixel where the finger rose.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every finger lift counts as a click; unlike Google Maps, no drag or pinch moves the
        // camera.
        if (event.getAction() == MotionEvent.ACTION_UP)
            this.map.click(Math.round(event.getX()), Math.round(event.getY()));
        return true;
    }
}
