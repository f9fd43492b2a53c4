package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * HIM event in a subscription history. No member is used, so it has none.
 */
@Since(1.09)
public class HCISubscrEventHIM {
}
