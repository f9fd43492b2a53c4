package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Result status of a subscription service. No member is used, so it has none.
 */
@Since(1.09)
public class HCISubscrResultStatus {
}
