package de.talnolor.hci.model;

import com.google.gson.annotations.Since;

/**
 * Subscription user delete request. No member is used, so it has none.
 */
@Since(1.09)
public class HCIServiceRequest_SubscrUserDelete extends HCIServiceRequest {
}
