package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * Option of a subscription channel. No member is used, so it has none.
 */
@d(a = 1.1)
public class HCISubscrChannelOption {
}
