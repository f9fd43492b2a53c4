/*
 * Request body for journey positions as a Gson bean: a rect and a ring, date and time strings,
 * journey filters, three int settings, a train position mode and four flags. All parts are tagged
 * 1.07 or later, so with Gson set to 1.08 the 1.09 fields trainPosMode, onlyRT, ageOfReport and
 * rtMsgStatus and the 1.1 field getUnmatched are left out of the JSON.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.07)
public class HCIServiceRequest_JourneyGeoPos extends HCIServiceRequest {
	
	/**
	 * rect and ring are stored independently and either may be left null, in which case Gson omits
	 * it from the JSON.
	 */
	@Expose
	@Since(1.07)
	private HCIGeoRect rect;
	
	@Expose
	@Since(1.07)
	private HCIGeoRing ring;
	
	@Expose
	@Since(1.07)
	private String date;
	
	@Expose
	@Since(1.07)
	private String time;
	
	@Expose
	@Since(1.07)
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
	
	@DefaultValue("1000")
	@Expose
	@Since(1.07)
	private int maxJny = 1000;
	
	@DefaultValue("0")
	@Expose
	@Since(1.07)
	private int perSize = 0;
	
	@DefaultValue("5000")
	@Expose
	@Since(1.07)
	private int perStep = 5000;
	
	/**
	 * Defaults to the CALC_ONLY constant; setting null makes Gson omit the field.
	 */
	@DefaultValue("CALC_ONLY")
	@Expose
	@Since(1.09)
	private HCIJourneyTrainPosMode trainPosMode = HCIJourneyTrainPosMode.CALC_ONLY;
	
	@DefaultValue("false")
	@Expose
	@Since(1.09)
	private boolean onlyRT = false;
	
	@DefaultValue("false")
	@Expose
	@Since(1.09)
	private boolean ageOfReport = false;
	
	@DefaultValue("true")
	@Expose
	@Since(1.09)
	private boolean rtMsgStatus = true;
	
	@Expose
	@Since(1.1)
	private boolean getUnmatched = false;

	public HCIGeoRect getRect() {
		return rect;
	}

	public void setRect(HCIGeoRect rect) {
		this.rect = rect;
	}

	public HCIGeoRing getRing() {
		return ring;
	}

	public void setRing(HCIGeoRing ring) {
		this.ring = ring;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public List<HCIJourneyFilter> getJnyFltrL() {
		return jnyFltrL;
	}

	public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
		this.jnyFltrL = jnyFltrL;
	}

	public int getMaxJny() {
		return maxJny;
	}

	public void setMaxJny(int maxJny) {
		this.maxJny = maxJny;
	}

	public int getPerSize() {
		return perSize;
	}

	public void setPerSize(int perSize) {
		this.perSize = perSize;
	}

	public int getPerStep() {
		return perStep;
	}

	public void setPerStep(int perStep) {
		this.perStep = perStep;
	}

	public HCIJourneyTrainPosMode getTrainPosMode() {
		return trainPosMode;
	}

	public void setTrainPosMode(HCIJourneyTrainPosMode trainPosMode) {
		this.trainPosMode = trainPosMode;
	}

	public boolean isOnlyRT() {
		return onlyRT;
	}

	public void setOnlyRT(boolean onlyRT) {
		this.onlyRT = onlyRT;
	}

	public boolean isAgeOfReport() {
		return ageOfReport;
	}

	public void setAgeOfReport(boolean ageOfReport) {
		this.ageOfReport = ageOfReport;
	}

	public boolean isRtMsgStatus() {
		return rtMsgStatus;
	}

	public void setRtMsgStatus(boolean rtMsgStatus) {
		this.rtMsgStatus = rtMsgStatus;
	}

	public boolean isGetUnmatched() {
		return getUnmatched;
	}

	public void setGetUnmatched(boolean getUnmatched) {
		this.getUnmatched = getUnmatched;
	}

}
