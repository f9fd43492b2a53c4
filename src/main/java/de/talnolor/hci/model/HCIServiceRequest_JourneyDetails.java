package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

public class HCIServiceRequest_JourneyDetails extends HCIServiceRequest {
	
	@b
	private String jid;
	
	@b
	private String name;
	
	@b
	private String date;
	
	/**
	 * Both indexes start at -1, which is never a valid list index. This lets a request that never
	 * sets them be told apart from one using index 0.
	 */
	@a(a="-1")
	@b
	private int depIdx = -1;
	
	@a(a="-1")
	@b
	private int arrIdx = -1;
	
	/**
	 * getPolyline and getPasslist are fields, not getters. Both start true and are read through
	 * isGetPolyline and isGetPasslist.
	 */
	@a(a="true")
	@b
	@d(a=1.09)
	private boolean getPolyline = true;
	
	@a(a="true")
	@b
	@d(a=1.09)
	private boolean getPasslist = true;

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getDepIdx() {
		return depIdx;
	}

	public void setDepIdx(int depIdx) {
		this.depIdx = depIdx;
	}

	public int getArrIdx() {
		return arrIdx;
	}

	public void setArrIdx(int arrIdx) {
		this.arrIdx = arrIdx;
	}

	public boolean isGetPolyline() {
		return getPolyline;
	}

	public void setGetPolyline(boolean getPolyline) {
		this.getPolyline = getPolyline;
	}

	public boolean isGetPasslist() {
		return getPasslist;
	}

	public void setGetPasslist(boolean getPasslist) {
		this.getPasslist = getPasslist;
	}

}
