/*
 * Names the subscription to delete by the string subscrId together with userId. Both start null
 * and are included from Gson version 1.09.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.09)
public class HCIServiceRequest_SubscrDelete extends HCIServiceRequest {

	@Expose
	@Since(1.09)
	private String userId;

	@Expose
	@Since(1.09)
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
