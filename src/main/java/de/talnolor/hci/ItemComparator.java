package de.talnolor.hci;

import de.talnolor.main.Connection;

import java.util.Comparator;

/**
 * Raw comparator: both arguments must be Connection, otherwise the cast throws.
 */
class ItemComparator implements Comparator {

    final JourneyGeoPosProvider owner;


    ItemComparator(JourneyGeoPosProvider outerObject) {
        super();
        owner = outerObject;
    }

    @Override
    public int compare(Object obj1, Object obj2) {

        return compareItems((Connection) obj1, (Connection) obj2);
    }

    /**
     * Vergleicht 2 Objekte in Bezug auf Ihre Reihenfolge
     *
     * @param fa Ein JourneyItem
     * @param fb ein JourneyItem
     * @return == 0 gleiche Ordnung, < 0 fa steht vor fb, > 0 fa steht nach fb
     */
    public int compareItems(Connection fa, Connection fb) {
        // Ascending by sort key, e.g. 5 - 9 = -4 puts fa first. This assumes the keys never differ
        // by more than the int range.
        return fa.getSortKey() - fb.getSortKey();
    }
}
