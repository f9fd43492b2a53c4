package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Identifies the subscription by userId and subscrId. Here subscrId is a String.
 */
@d(a = 1.09)
public class HCIServiceRequest_SubscrDelete extends HCIServiceRequest {

	@b
	@d(a = 1.09)
	private String userId;

	@b
	@d(a = 1.09)
	private String subscrId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSubscrId() {
		return subscrId;
	}

	public void setSubscrId(String subscrId) {
		this.subscrId = subscrId;
	}

}
