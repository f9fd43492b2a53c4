package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * HIM event in a subscription history. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrEventHIM {
}
