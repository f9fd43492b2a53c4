package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * subscrId and userId select the subscription. eventsFrom is an unparsed String and stays null
 * until it is set.
 */
@d(a = 1.09)
public class HCIServiceRequest_SubscrDetails extends HCIServiceRequest {

	@b
	@d(a = 1.09)
	private String subscrId;

	@b
	@d(a = 1.09)
	private String userId;

	@b
	@d(a = 1.09)
	private String eventsFrom;

	public String getSubscrId() {
		return subscrId;
	}

	public void setSubscrId(String subscrId) {
		this.subscrId = subscrId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEventsFrom() {
		return eventsFrom;
	}

	public void setEventsFrom(String eventsFrom) {
		this.eventsFrom = eventsFrom;
	}

}
