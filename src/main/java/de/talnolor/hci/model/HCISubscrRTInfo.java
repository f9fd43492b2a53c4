package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Real-time info of a subscription event. No member is used, so it has none.
 */
@Since(1.09)
public class HCISubscrRTInfo {
}
