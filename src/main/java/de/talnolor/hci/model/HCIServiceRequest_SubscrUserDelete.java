package de.talnolor.hci.model;

import de.talnolor.a.a.d;

/**
 * Subscription user delete request. No member is used, so it has none.
 */
@d(a = 1.09)
public class HCIServiceRequest_SubscrUserDelete extends HCIServiceRequest {
}
