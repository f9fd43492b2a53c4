package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Connection subscription in a subscription search result. No member is used, so it has none.
 */
@Since(1.09)
public class HCISubscrResultCon {
}
