package de.talnolor.hci.model;

import de.talnolor.a.a.a;
import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Message record; a freshly built message is active, has priority 0 and type UNDEF, and its text
 * fields are null.
 */
public class HCIHimMessage {

	@b
	private String hid;
	
	@b
	@a(a = "UNDEF")
	private HCIHimMessageType type = HCIHimMessageType.UNDEF;
	
	/**
	 * True by default, so a message is active unless set otherwise.
	 */
	@b
	@a(a = "true")
	private boolean act = true;
	
	@b
	private String pub;
	
	@b
	private String head;
	
	@b
	private String lead;
	
	@b
	private String text;
	
	@b
	private String tckr;
	
	/**
	 * Starts at -1 rather than 0, so code reading it must handle -1 separately; List.get(-1) would
	 * throw.
	 */
	@b
	@a(a = "-1")
	private int icoX = -1;
	
	@b
	@a(a = "0")
	private int prio = 0;
	
	/**
	 * fLocX and tLocX also start at -1 and need the same check.
	 */
	@b
	@a(a = "-1")
	@d(a=1.07)
	private int fLocX = -1;
	
	@b
	@a(a = "-1")
	@d(a=1.07)
	private int tLocX = -1;
	
	@b
	@d(a=1.08)
	private List<HCIHimMessageChannel> pubChL = new ArrayList<>();
	
	@b
	@d(a=1.08)
	@a(a = "0")
	private int prod = 0;

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public HCIHimMessageType getType() {
		return type;
	}

	public void setType(HCIHimMessageType type) {
		this.type = type;
	}

	public boolean isAct() {
		return act;
	}

	public void setAct(boolean act) {
		this.act = act;
	}

	public String getPub() {
		return pub;
	}

	public void setPub(String pub) {
		this.pub = pub;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getLead() {
		return lead;
	}

	public void setLead(String lead) {
		this.lead = lead;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTckr() {
		return tckr;
	}

	public void setTckr(String tckr) {
		this.tckr = tckr;
	}

	public int getIcoX() {
		return icoX;
	}

	public void setIcoX(int icoX) {
		this.icoX = icoX;
	}

	public int getPrio() {
		return prio;
	}

	public void setPrio(int prio) {
		this.prio = prio;
	}

	public int getFLocX() {
		return fLocX;
	}

	public void setFLocX(int fLocX) {
		this.fLocX = fLocX;
	}

	public int getTLocX() {
		return tLocX;
	}

	public void setTLocX(int tLocX) {
		this.tLocX = tLocX;
	}
	
	/**
	 * Returns the stored list; a caller adding channels changes this message directly.
	 */
	public List<HCIHimMessageChannel> getPubChL() {
		return pubChL;
	}

	public void setPubChL(List<HCIHimMessageChannel> pubChL) {
		this.pubChL = pubChL;
	}

	public int getProd() {
		return prod;
	}

	public void setProd(int prod) {
		this.prod = prod;
	}

}
