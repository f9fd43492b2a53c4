/*
 * Holds the data for creating a subscription and extends HCIServiceRequest. The class and all
 * fields carry @Since(1.09), so Gson set below 1.09 skips them. userId, language, conSubscr and
 * rssSubscr start null, while channels starts as an empty list.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.09)
public class HCIServiceRequest_SubscrCreate extends HCIServiceRequest {

	@Expose
	@Since(1.09)
	private String userId;

	@Expose
	@Since(1.09)
	private String language;

	@Expose
	@Since(1.09)
	private HCISubscrCon conSubscr;

	@Expose
	@Since(1.09)
	private HCISubscrRSS rssSubscr;

	@Expose
	@Since(1.09)
	private List<HCISubscrChannel> channels = new ArrayList<HCISubscrChannel>();

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	/**
	 * Returns the stored list, so channels added to it are serialized with this request.
	 */
	public List<HCISubscrChannel> getChannels() {
		return channels;
	}

	/**
	 * Passing null drops the empty default.
	 */
	public void setChannels(List<HCISubscrChannel> channels) {
		this.channels = channels;
	}

}
