package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Service days of a connection subscription. No member is used, so it has none.
 */
@Since(1.09)
public class HCISubscrDays {
}
