package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

@d(a=1.07)
public class HCIServiceRequest_HimSearch extends HCIServiceRequest {
	
	@b
	@d(a=1.07)
	private HCILocation stLoc;
	
	@b
	@d(a=1.07)
	private HCILocation dirLoc;
	
	/**
	 * Starts as an empty list, not null. getHimFltrL returns this list itself, so adding to it
	 * changes the request.
	 */
	@b
	@d(a=1.07)
	private List<HCIHimFilter> himFltrL = new ArrayList<HCIHimFilter>();
	
	/**
	 * onlyHimId and onlyToday both start false.
	 */
	@a(a="false")
	@b
	@d(a=1.07)
	private boolean onlyHimId = false;
	
	/**
	 * Starts at 100. The setter takes any int, including zero or negative values, without
	 * checking.
	 */
	@a(a="100")
	@b
	@d(a=1.08)
	private int maxNum = 100;
	
	/**
	 * The date, time and daily strings start null and are stored as given. The setters check
	 * neither format nor order between each B and E pair.
	 */
	@b
	@d(a=1.08)
	private String dateB;
	
	@b
	@d(a=1.08)
	private String dateE;
	
	@b
	@d(a=1.08)
	private String timeB;
	
	@b
	@d(a=1.08)
	private String timeE;
	
	@b
	@d(a=1.08)
	private String comp;
	
	@b
	@d(a=1.08)
	private String dept;
	
	@b
	@d(a=1.08)
	private String dailyB;
	
	@b
	@d(a=1.08)
	private String dailyE;
	
	@a(a="false")
	@b
	@d(a=1.08)
	private boolean onlyToday = false;

	public HCILocation getStLoc() {
		return stLoc;
	}

	public void setStLoc(HCILocation stLoc) {
		this.stLoc = stLoc;
	}

	public HCILocation getDirLoc() {
		return dirLoc;
	}

	public void setDirLoc(HCILocation dirLoc) {
		this.dirLoc = dirLoc;
	}

	public boolean isOnlyHimId() {
		return onlyHimId;
	}

	public void setOnlyHimId(boolean onlyHimId) {
		this.onlyHimId = onlyHimId;
	}

	public List<HCIHimFilter> getHimFltrL() {
		return himFltrL;
	}

	public void setHimFltrL(List<HCIHimFilter> himFltrL) {
		this.himFltrL = himFltrL;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public String getDateB() {
		return dateB;
	}

	public void setDateB(String dateB) {
		this.dateB = dateB;
	}

	public String getDateE() {
		return dateE;
	}

	public void setDateE(String dateE) {
		this.dateE = dateE;
	}

	public String getTimeB() {
		return timeB;
	}

	public void setTimeB(String timeB) {
		this.timeB = timeB;
	}

	public String getTimeE() {
		return timeE;
	}

	public void setTimeE(String timeE) {
		this.timeE = timeE;
	}

	public String getComp() {
		return comp;
	}

	public void setComp(String comp) {
		this.comp = comp;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getDailyB() {
		return dailyB;
	}

	public void setDailyB(String dailyB) {
		this.dailyB = dailyB;
	}

	public String getDailyE() {
		return dailyE;
	}

	public void setDailyE(String dailyE) {
		this.dailyE = dailyE;
	}

	public boolean isOnlyToday() {
		return onlyToday;
	}

	public void setOnlyToday(boolean onlyToday) {
		this.onlyToday = onlyToday;
	}
	
}
