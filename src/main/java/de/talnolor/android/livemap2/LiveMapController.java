package de.talnolor.android.livemap2;

import android.graphics.Bitmap;

import de.talnolor.framework.AppContext;
import de.talnolor.main.Connection;
import de.talnolor.main.MapLocation;

import java.util.Timer;
import java.util.Vector;

/**
 * The route map: shows connections and trains' routes with their stops on the map. Its helpers in
 * this package reach its state through the package fields.
 */
public class LiveMapController
{
    /** Drawn for stop markers whose icon is not loaded yet. */
    static Bitmap transparentIcon;

    final AppContext appContext;
    final MapController mapController = new MapController();
    final Vector<LiveMapRoute> routes = new Vector<LiveMapRoute>();
    final Vector<MarkerEntry> markers = new Vector<MarkerEntry>();
    /** The locations whose markers are still placeholders. */
    final Vector<MapLocation> staleLocations = new Vector<MapLocation>();
    final LoadingIndicator loadingIndicator = new LoadingIndicator();
    /** Runs the periodic map refresh; null while none is scheduled. */
    Timer updateLoop;
    LiveMapRoute currentRoute;

    public LiveMapController(AppContext appContext)
    {
        this.appContext = appContext;
    }

    void updateButtons()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    /**
     * True when the map was opened on top of another screen.
     */
    boolean isStacked()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void stopTracking()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void toggleTracking()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void updateStatus()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void showLocation(MapLocation location)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    /**
     * Loads the connection again, all of it (index -1) or one section; null reloads what is shown.
     */
    void reload(Connection connection, int index)
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    void onStopSelected()
    {
        throw new UnsupportedOperationException("not joined yet");
    }

    /**
     * The "loading" sign of the map.
     */
    static class LoadingIndicator
    {
        private boolean showing;

        boolean isShowing()
        {
            return this.showing;
        }

        void setShowing(boolean showing)
        {
            this.showing = showing;
        }

        void hide()
        {
            throw new UnsupportedOperationException("not joined yet");
        }
    }
}
