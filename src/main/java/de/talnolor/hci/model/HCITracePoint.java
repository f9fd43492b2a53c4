package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Trace point of a MatchMe request. No member is used, so it has none.
 */
@Since(1.1)
public class HCITracePoint {
}
