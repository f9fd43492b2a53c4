package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

@d(a=1.07)
public class HCIServiceRequest_JourneyGeoPos extends HCIServiceRequest {
	
	/**
	 * rect and ring both start null and are set independently. Nothing here stops a caller from
	 * setting both or neither.
	 */
	@b
	@d(a=1.07)
	private HCIGeoRect rect;
	
	@b
	@d(a=1.07)
	private HCIGeoRing ring;
	
	@b
	@d(a=1.07)
	private String date;
	
	@b
	@d(a=1.07)
	private String time;
	
	/**
	 * Starts as an empty list, not null. getJnyFltrL returns this list itself, so adding to it
	 * changes the request.
	 */
	@b
	@d(a=1.07)
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();
	
	/**
	 * Initial values are maxJny 1000, perSize 0 and perStep 5000. The setters accept any int,
	 * including zero or negative values.
	 */
	@a(a="1000")
	@b
	@d(a=1.07)
	private int maxJny = 1000;
	
	@a(a="0")
	@b
	@d(a=1.07)
	private int perSize = 0;
	
	@a(a="5000")
	@b
	@d(a=1.07)
	private int perStep = 5000;
	
	/**
	 * Starts at CALC_ONLY rather than null.
	 */
	@a(a="CALC_ONLY")
	@b
	@d(a=1.09)
	private HCIJourneyTrainPosMode trainPosMode = HCIJourneyTrainPosMode.CALC_ONLY;
	
	/**
	 * onlyRT, ageOfReport and getUnmatched start false; rtMsgStatus starts true.
	 */
	@a(a="false")
	@b
	@d(a=1.09)
	private boolean onlyRT = false;
	
	@a(a="false")
	@b
	@d(a=1.09)
	private boolean ageOfReport = false;
	
	@a(a="true")
	@b
	@d(a=1.09)
	private boolean rtMsgStatus = true;
	
	/**
	 * getUnmatched is a boolean field, not a getter; it is read through isGetUnmatched.
	 */
	@b
	@d(a=1.1)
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
