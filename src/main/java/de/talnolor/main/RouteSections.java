package de.talnolor.main;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.ServiceConnection;

import java.util.Vector;

/**
 * A connection may be split into "sections" that may actually be another
 * connection, e.g. a direct train, followed by a bus direct to the hotel.
 */
public abstract class RouteSections {

    /**
     * Uses the HCI loader when HCI_ENABLED is "1", otherwise the FW loader. Returns null when
     * loading fails, so callers only ever receive a loaded instance.
     */
    public static RouteSections create(AppContext app, TalnolorRequest req, Connection input, int part,
            ServiceConnection sc) {
        RouteSections sections;
        if (app.getConfig().isHciEnabled()) {
            sections = new HciSectionLoader();
        } else {
            sections = new FwSectionLoader();
        }

        boolean success = sections.loadSections(app, req, input, part, sc);
        return success ? sections : null;
    }

    /**
     * Either list may be null, even after a successful load. The getters below treat null as
     * empty.
     */
    protected Vector<RouteSegment> segments;
    protected Vector<int[]> koords;

    /**
     * Create an empty RouteSections. Used by specific subclasses.
     */
    public RouteSections() {
        // empty on purpose
    }

    public RouteSections(Vector<RouteSegment> segments, Vector<int[]> koords) {
        this.segments = segments;
        this.koords = koords;
    }

    public int getSegmentCount() {
        return segments == null ? 0 : segments.size();
    }

    public int getKoordCount() {
        return koords == null ? 0 : koords.size();
    }

    /**
     * An index past the end, or a null list, returns null. A negative index still throws from
     * elementAt.
     */
    public RouteSegment getSegment(int i) {
        if (segments != null && segments.size() > i) {
            return segments.elementAt(i);
        }
        return null;
    }

    public int[] getKoord(int i) {
        if (koords != null && koords.size() > i) {
            return koords.elementAt(i);
        }
        return null;
    }

    protected abstract boolean loadSections(AppContext app, TalnolorRequest req, Connection input, int part,
            ServiceConnection sc);
}
