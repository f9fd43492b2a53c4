package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Subscription search request. No member is used, so it has none.
 */
@Since(1.09)
public class HCIServiceRequest_SubscrSearch extends HCIServiceRequest {
}
