package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * Real-time info of a subscription event. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCISubscrRTInfo {
}
