package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * HIM hysteresis of a subscription user. No member is used, so it has none.
 */
@Since(1.09)
public class HCISubscrHysteresisHIM {
}
