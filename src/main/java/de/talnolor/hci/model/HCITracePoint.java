package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * Trace point of a MatchMe request. No member is used, so it has none.
 */
@d(a = 1.1)
public class HCITracePoint {
}
