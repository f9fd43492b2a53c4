/*
 * Carries a subscription's user, numeric id, status, channels, language, connection and RSS parts,
 * and event history as a Gson bean that does not extend HCIServiceRequest. The class and all
 * fields carry @Since(1.1). Its field set is the same as that of
 * HCIServiceRequest_SubscrNotification.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.1)
public class HCIServiceRequest_SubscrStatus {

	@Expose
	@Since(1.1)
	private String userId;

	/**
	 * This subscrId is an int, while the delete, details and update requests use a String. An
	 * unset value is written as 0 rather than omitted.
	 */
	@Expose
	@Since(1.1)
	private int subscrId;

	@Expose
	@Since(1.1)
	private HCISubscrStatus status;

	@Expose
	@Since(1.1)
	private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

	@Expose
	@Since(1.1)
	private String language;

	@Expose
	@Since(1.1)
	private HCISubscrCon conSubscr;

	@Expose
	@Since(1.1)
	private HCISubscrRSS rssSubscr;

	@Expose
	@Since(1.1)
	private HCISubscrEventHistory eventHistory;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getSubscrId() {
		return subscrId;
	}

	public void setSubscrId(int subscrId) {
		this.subscrId = subscrId;
	}

	public HCISubscrStatus getStatus() {
		return status;
	}

	public void setStatus(HCISubscrStatus status) {
		this.status = status;
	}

	/**
	 * Returns the live channel list, which starts empty, so additions are serialized directly.
	 */
	public List<HCISubscrChannel> getChannels() {
		return channels;
	}

	public void setChannels(List<HCISubscrChannel> channels) {
		this.channels = channels;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public HCISubscrCon getConSubscr() {
		return conSubscr;
	}

	public void setConSubscr(HCISubscrCon conSubscr) {
		this.conSubscr = conSubscr;
	}

	public HCISubscrRSS getRssSubscr() {
		return rssSubscr;
	}

	public void setRssSubscr(HCISubscrRSS rssSubscr) {
		this.rssSubscr = rssSubscr;
	}

	public HCISubscrEventHistory getEventHistory() {
		return eventHistory;
	}

	public void setEventHistory(HCISubscrEventHistory eventHistory) {
		this.eventHistory = eventHistory;
	}

}
