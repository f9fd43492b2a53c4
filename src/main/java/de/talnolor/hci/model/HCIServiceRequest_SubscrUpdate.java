/*
 * Carries the changes for an existing subscription, named by the String subscrId and userId. It
 * extends HCIServiceRequest, and the class and every field carry @Since(1.09). Its fields are
 * those of the create request plus subscrId.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCIServiceRequest_SubscrUpdate extends HCIServiceRequest {

	@Expose
	@Since(1.09)
	private String userId;

	@Expose
	@Since(1.09)
	private String subscrId;

	@Expose
	@Since(1.09)
	private String language;

	@Expose
	@Since(1.09)
	private HCISubscrCon conSubscr;

	@Expose
	@Since(1.09)
	private HCISubscrRSS rssSubscr;

	/**
	 * channels starts as an empty list, and the getter returns it for direct appends. The setter
	 * can replace it, including with null, which Gson then omits by default.
	 */
	@Expose
	@Since(1.09)
	private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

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

	public List<HCISubscrChannel> getChannels() {
		return channels;
	}

	public void setChannels(List<HCISubscrChannel> channels) {
		this.channels = channels;
	}

}
