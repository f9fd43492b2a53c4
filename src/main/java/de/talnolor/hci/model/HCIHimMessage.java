/*
 * Carries one message as Gson-mapped fields: an id, a type, an active flag, text parts, index and
 * priority numbers, and a list of publication channels. Field initializers repeat each
 * @DefaultValue, and Gson builds the object through its no-argument constructor, so fields missing
 * from the JSON keep those values. Fields marked @Since are skipped when Gson versioning is set
 * below that number.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

public class HCIHimMessage {

	@Expose
	private String hid;
	
	/**
	 * Starts as UNDEF rather than null, so callers can switch on it without a null check unless
	 * setType(null) is called.
	 */
	@Expose
	@DefaultValue("UNDEF")
	private HCIHimMessageType type = HCIHimMessageType.UNDEF;
	
	@Expose
	@DefaultValue("true")
	private boolean act = true;
	
	@Expose
	private String pub;
	
	@Expose
	private String head;
	
	@Expose
	private String lead;
	
	@Expose
	private String text;
	
	@Expose
	private String tckr;
	
	/**
	 * icoX, fLocX and tLocX start at -1 and prio at 0; the getters return whatever was stored,
	 * with no range check.
	 */
	@Expose
	@DefaultValue("-1")
	private int icoX = -1;
	
	@Expose
	@DefaultValue("0")
	private int prio = 0;
	
	@Expose
	@DefaultValue("-1")
	@Since(1.07)
	private int fLocX = -1;
	
	@Expose
	@DefaultValue("-1")
	@Since(1.07)
	private int tLocX = -1;
	
	@Expose
	@Since(1.08)
	private List<HCIHimMessageChannel> pubChL = new ArrayList<>();
	
	@Expose
	@Since(1.08)
	@DefaultValue("0")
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
	 * Returns this list itself, so adding to it changes the message; setPubChL stores the given
	 * reference as is and accepts null.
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
