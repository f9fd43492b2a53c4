package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * HIM hysteresis of a subscription user. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrHysteresisHIM {
}
