/*
 * Requests one subscription's details by subscrId and userId, with eventsFrom passed through as an
 * unparsed string. It extends HCIServiceRequest, and every field appears from Gson version 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIServiceRequest_SubscrDetails extends HCIServiceRequest {

	@Expose
	@Since(1.09)
	private String subscrId;

	@Expose
	@Since(1.09)
	private String userId;

	@Expose
	@Since(1.09)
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
