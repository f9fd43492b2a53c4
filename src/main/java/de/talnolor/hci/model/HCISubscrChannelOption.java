package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Option of a subscription channel. No member is used, so it has none.
 */
@Since(1.1)
public class HCISubscrChannelOption {
}
