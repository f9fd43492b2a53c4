package de.talnolor.android.livemap;

class PathPoint {

    /**
     * Latitude of point.
     */
    int latitude;

    /**
     * Longitude of point.
     */
    int longitude;

    /**
     * Progress of train.
     */
    int passProc;


    /**
     * Milliseconds, already shifted by the load's server offset, and compared with the map time.
     */
    long time;

    /**
     * Train this point belongs to.
     */
    final LiveMapTrain train;

    PathPoint(LiveMapTrain train) {
        this.train = train;
    }
}
