/*
 * Decodes an encoded polyline string into points. Each point is two variable-length, sign-folded
 * deltas, latitude first, added onto running totals. Each point is returned as {lng*10, lat*10}.
 * Null or empty input gives an empty list.
 */
package de.talnolor.hci;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes polylines given in the encoded polyline algorithm format.
 */
public class PolylineDecoder {

    public List<int[]> decodePolyline(String encodedPoly) {
        int index = 0;
        final List<int[]> poly = new ArrayList<int[]>();
        if (encodedPoly == null || encodedPoly.equals("")) {
            return poly;
        }
        int lat = 0, lng = 0;
        while (index < encodedPoly.length()) {
            int b, shift = 0, result = 0;
            do {
                // Each character minus 63 carries 5 payload bits, least significant first; a value
                // of 0x20 or more means another chunk follows.
                b = encodedPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The low bit carries the sign. A result of 4 gives 2, and a result of 3 gives ~1 =
            // -2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encodedPoly.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // x (longitude) comes first, and both values are scaled by 10.
            int[] p = new int[]{lng * 10, lat * 10};
            poly.add(p);
        }
        return poly;
    }
}
