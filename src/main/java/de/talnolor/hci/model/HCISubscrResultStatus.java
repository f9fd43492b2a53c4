package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * Result status of a subscription service. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrResultStatus {
}
