/* Stand-in for the map library (Google Maps): Projection, the visible region of a camera on a view of a given size. */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection
{
    private final CameraPosition camera;
    private final int width;
    private final int height;
    /** The size of the world in pixels and the camera target on it, in Web Mercator. */
    private final double world;
    private final double centerX;
    private final double centerY;
    private final double cos;
    private final double sin;

    Projection(CameraPosition camera, int width, int height)
    {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.world = 256 * Math.pow(2, camera.zoom);
        this.centerX = (camera.target.longitude + 180) / 360 * this.world;
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        this.centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * this.world;
        double angle = Math.toRadians(camera.bearing);
        this.cos = Math.cos(angle);
        this.sin = Math.sin(angle);
    }

    /**
     * In Web Mercator: the world is 256 * 2^zoom pixels wide, the view is
     * centred on the camera target and turned by the bearing. Tilt is ignored.
     */
    public VisibleRegion getVisibleRegion()
    {
        double w = this.width / 2.0;
        double h = this.height / 2.0;
        double[][] corners = { { -w, h }, { w, h }, { -w, -h }, { w, -h } };
        LatLng[] points = new LatLng[4];
        double south = 90;
        double north = -90;
        double west = Double.MAX_VALUE;
        double east = -Double.MAX_VALUE;
        for (int i = 0; i < 4; i++)
        {
            // A screen offset (right, down) turned by the bearing gives the world offset.
            double x = this.centerX + corners[i][0] * this.cos - corners[i][1] * this.sin;
            double y = this.centerY + corners[i][0] * this.sin + corners[i][1] * this.cos;
            double lng = x / this.world * 360 - 180;
            double lat = latitude(Math.max(0, Math.min(this.world, y)) / this.world);
            south = Math.min(south, lat);
            north = Math.max(north, lat);
            west = Math.min(west, lng);
            east = Math.max(east, lng);
            points[i] = new LatLng(lat, wrap(lng));
        }
        if (east - west >= 360)
        {
            west = -180;
            east = 180;
        }
        else
        {
            west = wrap(west);
            east = wrap(east);
        }
        LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        return new VisibleRegion(points[0], points[1], points[2], points[3], bounds);
    }

    /**
     * The view pixel of a position.
     */
    public Point toScreenLocation(LatLng position)
    {
        double sinLat = Math.sin(Math.toRadians(position.latitude));
        double dx = (position.longitude + 180) / 360 * this.world - this.centerX;
        double dy = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * this.world - this.centerY;
        double x = dx * this.cos + dy * this.sin;
        double y = -dx * this.sin + dy * this.cos;
        return new Point((int) Math.round(this.width / 2.0 + x), (int) Math.round(this.height / 2.0 + y));
    }

    /**
     * The position shown at a view pixel.
     */
    public LatLng fromScreenLocation(Point point)
    {
        double sx = point.x - this.width / 2.0;
        double sy = point.y - this.height / 2.0;
        double x = this.centerX + sx * this.cos - sy * this.sin;
        double y = this.centerY + sx * this.sin + sy * this.cos;
        return new LatLng(latitude(Math.max(0, Math.min(this.world, y)) / this.world), wrap(x / this.world * 360 - 180));
    }

    /**
     * Latitude of a map row given as a fraction of the world height, 0 at the top.
     */
    private static double latitude(double fraction)
    {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * fraction))));
    }

    private static double wrap(double lng)
    {
        if (lng >= -180 && lng <= 180)
            return lng;
        double wrapped = ((lng + 180) % 360 + 360) % 360 - 180;
        return wrapped;
    }
}
