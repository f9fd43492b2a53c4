package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * RSS subscription in a subscription search result. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrResultRSS {
}
