/*
 * Gson data holder for a point. For example, longitude 13.4 is stored as x = 13400000, and 180°
 * gives 180000000, well inside the int range.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

/**
 * A point in micro-degrees: x is the longitude and y the latitude, each times 1,000,000. Both start
 * at 0 until set.
 */
public class HCICoord {

    @Expose
    private int x;
    @Expose
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

}
