/*
 * Orders MapLocations by ascending distance; it is used to sort nearby-location results.
 */
package de.talnolor.hci;

import de.talnolor.main.MapLocation;

import java.util.Comparator;

class LocationComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDistance((MapLocation) o1, (MapLocation) o2);
    }

    public int compareByDistance(MapLocation loc1, MapLocation loc2) {
        // Negative when loc1 is nearer: distances 80 and 120 give -40, so 80 sorts first.
        return loc1.getDistance() - loc2.getDistance();
    }

}
