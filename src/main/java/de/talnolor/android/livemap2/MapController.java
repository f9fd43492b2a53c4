/*
 * Wraps one GoogleMap with two tables, stop markers by location and drawn lines by route, so each
 * is added once and later replaced or removed. The owner's package fields supply the routes that
 * reset fits into view, and clear empties them together with the map. Taps are forwarded, not
 * handled: a marker tap reports its location to the marker sink, and an info window tap sends
 * command 0 to the stop target. Coordinates stay in micro-degrees and are converted to degrees
 * only when passed to the map.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.talnolor.framework.GpsLocator;
import de.talnolor.framework.ResourceStrings;
import de.talnolor.main.CommandTarget;
import de.talnolor.main.ConnectionSink;
import de.talnolor.main.MapLocation;

import java.util.Hashtable;
import java.util.Map;

/**
 * The route map's handle on the map view: stop markers (one per location), routes (one line per
 * route), camera and the device position. A tapped marker goes to the marker sink, a tapped info
 * window to the stop target.
 */
class MapController
{
    private final LiveMapController owner;
    private final MapView view;
    private final GoogleMap map;
    private final Hashtable<MapLocation, Marker> shownMarkers = new Hashtable<MapLocation, Marker>();
    private final Hashtable<LiveMapRoute, GoogleMap.Line> lines = new Hashtable<LiveMapRoute, GoogleMap.Line>();
    /** True when the next route shown brings all routes into view. */
    private boolean routeShown;
    /**
     * This is only a flag; the timer that acts on it lives in the owner.
     */
    private boolean tracking;

    MapController(LiveMapController owner, MapView view, ConnectionSink markerSink, CommandTarget stopTarget)
    {
        this.owner = owner;
        this.view = view;
        this.map = view.getMap();
        // The tapped marker is found by identity through a linear scan of the table. Returning
        // true consumes the tap, so the map neither opens the info window nor moves the camera by
        // itself.
        this.map.setOnMarkerClickListener(marker -> {
            for (Map.Entry<MapLocation, Marker> entry : this.shownMarkers.entrySet())
                if (entry.getValue() == marker)
                    markerSink.onLocationSelected(entry.getKey(), 0);
            return true;
        });
        // Any info window tap sends the same command; which stop it concerns is what the owner
        // last stored.
        this.map.setOnInfoWindowClickListener(marker -> stopTarget.onCommand(0));
    }

    /**
     * Puts the location's marker on the map, or gives the one there the new icon. Its info window
     * names the stop and offers its departures.
     */
    void addMarker(MapLocation location, Bitmap icon, boolean placeholder)
    {
        // For a location that already has a marker, only the icon changes, so a placeholder gets
        // its real icon without moving.
        Marker marker = this.shownMarkers.get(location);
        if (marker != null)
        {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            return;
        }
        // An anchor of 0.5, 0.5 centres the icon on the stop.
        marker = this.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(icon)).position(position(location)).anchor(0.5f, 0.5f));
        marker.setTitle(location.getName());
        marker.setSnippet(ResourceStrings.get("ROUTEMAP_DEPARTURES"));
        this.shownMarkers.put(location, marker);
    }

    void removeMarker(MapLocation location)
    {
        // Removes the marker from both the table and the map; an unknown location does nothing.
        Marker marker = this.shownMarkers.remove(location);
        if (marker != null)
            marker.remove();
    }

    /**
     * Opens the info window of the location's marker and moves the camera to it.
     */
    void showInfo(MapLocation location)
    {
        Marker marker = this.shownMarkers.get(location);
        if (marker != null)
        {
            marker.showInfoWindow();
            this.map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /**
     * Draws the route as a line through its points, in place of the line of an equal route.
     */
    void showRoute(LiveMapRoute route)
    {
        // The line of an equal route goes first, so drawing a reloaded route replaces it.
        GoogleMap.Line line = this.lines.remove(route);
        if (line != null)
            this.map.removeLine(line);
        GeoPoint[] points = route.getStops();
        LatLng[] positions = new LatLng[points.length];
        int[] colors = new int[points.length];
        for (int i = 0; i < points.length; i++)
        {
            // Micro-degrees to degrees: 54321000 becomes 54.321.
            positions[i] = new LatLng(points[i].getLatitude() / 1e6, points[i].getLongitude() / 1e6);
            colors[i] = points[i].color;
        }
        this.lines.put(route, this.map.addLine(positions, colors));
        // The flag is cleared by the first route drawn, so later redraws leave the camera where it
        // is.
        if (this.routeShown)
        {
            this.routeShown = false;
            this.reset();
        }
    }

    /**
     * With true, the next route shown brings all routes into view.
     */
    void setRouteShown(boolean shown)
    {
        this.routeShown = shown;
    }

    /**
     * Moves the camera to the location (micro-degrees) with the given zoom, tilt and bearing.
     */
    void animateTo(MapLocation location, float zoom, float tilt, float bearing, boolean animate)
    {
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(position(location), zoom, tilt, bearing));
        if (animate)
            this.map.animateCamera(update);
        else
            this.map.moveCamera(update);
    }

    /**
     * The device position, or null while it is unknown.
     */
    GeoPoint getCurrentPosition()
    {
        GpsLocator gps = GpsLocator.getInstance(this.owner.appContext);
        // Position 0, 0 is taken as unknown; getY gives the latitude and getX the longitude.
        if (gps.getX() == 0 && gps.getY() == 0)
            return null;
        return new GeoPoint(gps.getY(), gps.getX(), 0, null, null);
    }

    /**
     * True while the camera follows the device position.
     */
    boolean isTracking()
    {
        return this.tracking;
    }

    void setTracking(boolean tracking)
    {
        this.tracking = tracking;
    }

    /**
     * Empties the map: its routes and stop markers go, also from the owner's lists.
     */
    void clear()
    {
        for (GoogleMap.Line line : this.lines.values())
            this.map.removeLine(line);
        this.lines.clear();
        for (Marker marker : this.shownMarkers.values())
            marker.remove();
        this.shownMarkers.clear();
        this.owner.routes.clear();
        this.owner.markers.clear();
        this.owner.staleLocations.clear();
    }

    /**
     * Brings all routes into view, north up, as close as they fit; an empty map stays as it is.
     */
    void reset()
    {
        // The bounds start inverted; with no routes or no stops, south stays 90 above north at -90
        // and the method returns.
        double south = 90;
        double north = -90;
        double west = 180;
        double east = -180;
        for (LiveMapRoute route : this.owner.routes)
        {
            for (GeoPoint p : route.getStops())
            {
                south = Math.min(south, p.getLatitude() / 1e6);
                north = Math.max(north, p.getLatitude() / 1e6);
                west = Math.min(west, p.getLongitude() / 1e6);
                east = Math.max(east, p.getLongitude() / 1e6);
            }
        }
        if (south > north)
            return;
        DisplayMetrics metrics = this.view.getResources().getDisplayMetrics();
        // Before layout the view is 0 wide, so the screen size stands in.
        int width = this.view.getWidth() > 0 ? this.view.getWidth() : metrics.widthPixels;
        int height = this.view.getHeight() > 0 ? this.view.getHeight() : metrics.heightPixels;
        // Web Mercator: the world is 256 * 2^zoom pixels wide; the routes take 80 % of the view.
        double zoomX = Math.log(0.8 * width * 360 / (256 * Math.max(east - west, 1e-5))) / Math.log(2);
        // This does the same fit for the height in Mercator rows. For the width, 1080 px across
        // 0.1 degrees of longitude gives log2(0.8 * 1080 * 360 / 25.6) = log2(12150), about 13.6.
        // The minimum spans avoid dividing by zero for a single stop.
        double zoomY = Math.log(0.8 * height / (256 * Math.max(mercator(south) - mercator(north), 1e-8))) / Math.log(2);
        // The centre is the midpoint in degrees, not in Mercator rows.
        MapLocation centre = new MapLocation(null, (int) Math.round((south + north) / 2 * 1e6), (int) Math.round((west + east) / 2 * 1e6));
        // The smaller zoom makes both directions fit, and the cap of 17 keeps a single stop from
        // zooming in without limit.
        this.animateTo(centre, (float) Math.min(17, Math.min(zoomX, zoomY)), 0, 0, true);
    }

    /**
     * Follows the device position while tracking, and draws the map again.
     */
    void refresh()
    {
        GeoPoint position = this.getCurrentPosition();
        // The camera moves only while tracking and with a known position; the view is invalidated
        // either way.
        if (this.tracking && position != null)
            this.map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(position.getLatitude() / 1e6, position.getLongitude() / 1e6)));
        this.view.invalidate();
    }

    /** The row of a latitude on the world map, 0 at the top and 1 at the bottom. */
    private static double mercator(double latitude)
    {
        double sin = Math.sin(Math.toRadians(latitude));
        // Latitude 0 gives sin 0 and log 1, so the row is 0.5, the middle of the map.
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static LatLng position(MapLocation location)
    {
        // getY is used as the latitude and getX as the longitude, both in micro-degrees.
        return new LatLng(location.getY() / 1e6, location.getX() / 1e6);
    }
}
