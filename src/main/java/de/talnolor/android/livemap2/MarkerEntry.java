/*
 * Holds one route-map marker: the location it marks, its icon and the placeholder flag. equals and
 * hashCode look only at the location, so a set or map of entries keeps at most one per location,
 * whatever the icons.
 */
package de.talnolor.android.livemap2;

import android.graphics.Bitmap;

import de.talnolor.main.MapLocation;

/**
 * A stop marker of the route map. Two entries are equal when they mark the same location.
 */
class MarkerEntry
{
    final MapLocation location;
    final Bitmap bitmap;
    /** True while the marker has no icon of its own and is drawn transparent. */
    final boolean placeholder;

    MarkerEntry(LiveMapController owner, MapLocation location, Bitmap bitmap, boolean placeholder)
    {
        this.location = location;
        this.bitmap = bitmap;
        this.placeholder = placeholder;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof MarkerEntry))
            return false;
        MapLocation other = ((MarkerEntry) obj).location;
        // Two null locations count as equal, so all entries without a location collapse into one,
        // in line with hashCode returning 0 for them.
        return this.location == null ? other == null : this.location.equals(other);
    }

    @Override
    public int hashCode()
    {
        return this.location == null ? 0 : this.location.hashCode();
    }
}
