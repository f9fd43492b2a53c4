package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Request that creates a subscription for userId. channels starts as an empty list. setChannels
 * stores the given list itself, so later changes by the caller show through and null replaces the
 * empty default.
 */
@d(a = 1.09)
public class HCIServiceRequest_SubscrCreate extends HCIServiceRequest {

	@b
	@d(a = 1.09)
	private String userId;

	@b
	@d(a = 1.09)
	private String language;

	@b
	@d(a = 1.09)
	private HCISubscrCon conSubscr;

	@b
	@d(a = 1.09)
	private HCISubscrRSS rssSubscr;

	@b
	@d(a = 1.09)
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

	public List<HCISubscrChannel> getChannels() {
		return channels;
	}

	public void setChannels(List<HCISubscrChannel> channels) {
		this.channels = channels;
	}

}
