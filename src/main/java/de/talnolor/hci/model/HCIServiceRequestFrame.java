/*
 * Wraps one service call for Gson: id, method constant, request body and config, each set through
 * a plain setter.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;

public class HCIServiceRequestFrame {
	
	@Expose
	private String id;
	
	@Expose
	private HCIServiceMethod meth;
	
	/**
	 * Declared as Object, so Gson serializes it by its runtime class, e.g. writing a
	 * HCIServiceRequest_GisRoute's exposed fields.
	 */
	@Expose
	private Object req;
	
	@Expose
	private HCIRequestConfig cfg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public HCIServiceMethod getMeth() {
		return meth;
	}

	public void setMeth(HCIServiceMethod meth) {
		this.meth = meth;
	}

	public Object getReq() {
		return req;
	}

	public void setReq(Object req) {
		this.req = req;
	}

	public HCIRequestConfig getCfg() {
		return cfg;
	}

	public void setCfg(HCIRequestConfig cfg) {
		this.cfg = cfg;
	}
	
}
