package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * Service days of a connection subscription. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrDays {
}
