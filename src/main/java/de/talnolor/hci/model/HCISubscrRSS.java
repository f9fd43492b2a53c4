package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * RSS subscription. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrRSS {
}
