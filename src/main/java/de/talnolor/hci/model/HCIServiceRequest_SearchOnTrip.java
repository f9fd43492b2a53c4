/*
 * Holds the parameters of a search-on-trip request as a plain bean that Gson reads and writes by
 * field. The class and every field carry @Expose and @Since(1.1), so a Gson instance set to a
 * version below 1.1 skips all of them. The getters and setters only copy references or values.
 * Nothing is validated or derived, and no setter depends on another having been called first.
 * Unlike the station board and the subscription create, delete, details and update requests, it
 * does not extend HCIServiceRequest.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

@Since(1.1)
public class HCIServiceRequest_SearchOnTrip {

	/**
	 * ctxRecon and jid are passed through unchanged. Both start null, and Gson by default leaves
	 * null fields out of its output until they are set.
	 */
	@Expose
	@Since(1.1)
	private String ctxRecon;

	@Expose
	@Since(1.1)
	private String jid;

	@Expose
	@Since(1.1)
	private HCISearchOnTripMode sotMode;

	@Expose
	@Since(1.1)
	private HCILocationData locData;

	/**
	 * The four location lists start as empty ArrayLists rather than null. A fresh request
	 * therefore serializes them as empty JSON arrays, and callers can add to the list a getter
	 * returns without a null check.
	 */
	@Expose
	@Since(1.1)
	private List<HCILocation> depLocL = new ArrayList<HCILocation>();

	@Expose
	@Since(1.1)
	private List<HCILocation> arrLocL = new ArrayList<HCILocation>();

	@Expose
	@Since(1.1)
	private List<HCIViaLocation> viaLocL = new ArrayList<HCIViaLocation>();

	@Expose
	@Since(1.1)
	private List<HCIAntiViaLocation> antiViaLocL = new ArrayList<HCIAntiViaLocation>();

	/**
	 * The boolean flags start false and the ints start 0. Because they are primitives, Gson always
	 * writes them, so an unset flag is sent as false rather than left out.
	 */
	@Expose
	@Since(1.1)
	private boolean frwd;

	@Expose
	@Since(1.1)
	private boolean ushrp;

	@Expose
	@Since(1.1)
	private boolean indoor;

	/**
	 * maxChg has no initializer, so it is sent as 0 unless set, and nothing here clamps or checks
	 * its range.
	 */
	@Expose
	@Since(1.1)
	private int maxChg;

	@Expose
	@Since(1.1)
	private List<HCIJourneyFilter> jnyFltrL = new ArrayList<HCIJourneyFilter>();

	@Expose
	@Since(1.1)
	private List<HCIGisFilter> gisFltrL = new ArrayList<HCIGisFilter>();

	@Expose
	@Since(1.1)
	private boolean getPT;

	@Expose
	@Since(1.1)
	private boolean getIV;

	@Expose
	@Since(1.1)
	private boolean getPolyline;

	@Expose
	@Since(1.1)
	private boolean getPasslist;

	@Expose
	@Since(1.1)
	private boolean getTariff;

	/**
	 * The four change-time ints are independent of each other. No code here checks that minChgTime
	 * is at most maxChgTime, so whatever pair is set is sent as is.
	 */
	@Expose
	@Since(1.1)
	private int extChgTime;

	@Expose
	@Since(1.1)
	private int minChgTime;

	@Expose
	@Since(1.1)
	private int maxChgTime;

	@Expose
	@Since(1.1)
	private int supplChgTime;

	@Expose
	@Since(1.1)
	private boolean getEco;

	@Expose
	@Since(1.1)
	private boolean getIST;

	@Expose
	@Since(1.1)
	private String program;

	/**
	 * trfReq starts null and, like the other object fields, is omitted from default Gson output
	 * until a tariff request is set.
	 */
	@Expose
	@Since(1.1)
	private HCITariffRequest trfReq;

	/**
	 * Under Gson's default naming, the c-prefixed ints keep their exact field names as JSON keys.
	 * Their accessors capitalise the first letter, as getCMZE does for cMZE, so renaming an
	 * accessor does not change the JSON.
	 */
	@Expose
	@Since(1.1)
	private int cMZE;

	@Expose
	@Since(1.1)
	private int cRFRA;

	@Expose
	@Since(1.1)
	private int cNRA;

	@Expose
	@Since(1.1)
	private int cNUH;

	@Expose
	@Since(1.1)
	private int cNVOR;

	@Expose
	@Since(1.1)
	private int cNUMH;

	@Expose
	@Since(1.1)
	private int cFGZ;

	@Expose
	@Since(1.1)
	private int cFLZ;

	@Expose
	@Since(1.1)
	private int cOFFERR;

	@Expose
	@Since(1.1)
	private int cVLKURZ;

	@Expose
	@Since(1.1)
	private int cVLMITTEL;

	public String getCtxRecon() {
		return ctxRecon;
	}

	public void setCtxRecon(String ctxRecon) {
		this.ctxRecon = ctxRecon;
	}

	public String getJid() {
		return jid;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public HCISearchOnTripMode getSotMode() {
		return sotMode;
	}

	public void setSotMode(HCISearchOnTripMode sotMode) {
		this.sotMode = sotMode;
	}

	public HCILocationData getLocData() {
		return locData;
	}

	public void setLocData(HCILocationData locData) {
		this.locData = locData;
	}

	/**
	 * Returns the stored list itself, not a copy, so anything added to it is serialized with this
	 * request.
	 */
	public List<HCILocation> getDepLocL() {
		return depLocL;
	}

	/**
	 * Replaces the list reference. Passing null drops the empty default, and Gson then omits the
	 * field by default.
	 */
	public void setDepLocL(List<HCILocation> depLocL) {
		this.depLocL = depLocL;
	}

	public List<HCILocation> getArrLocL() {
		return arrLocL;
	}

	public void setArrLocL(List<HCILocation> arrLocL) {
		this.arrLocL = arrLocL;
	}

	public List<HCIViaLocation> getViaLocL() {
		return viaLocL;
	}

	public void setViaLocL(List<HCIViaLocation> viaLocL) {
		this.viaLocL = viaLocL;
	}

	public List<HCIAntiViaLocation> getAntiViaLocL() {
		return antiViaLocL;
	}

	public void setAntiViaLocL(List<HCIAntiViaLocation> antiViaLocL) {
		this.antiViaLocL = antiViaLocL;
	}

	public boolean isFrwd() {
		return frwd;
	}

	public void setFrwd(boolean frwd) {
		this.frwd = frwd;
	}

	public boolean isUshrp() {
		return ushrp;
	}

	public void setUshrp(boolean ushrp) {
		this.ushrp = ushrp;
	}

	public boolean isIndoor() {
		return indoor;
	}

	public void setIndoor(boolean indoor) {
		this.indoor = indoor;
	}

	public int getMaxChg() {
		return maxChg;
	}

	public void setMaxChg(int maxChg) {
		this.maxChg = maxChg;
	}

	/**
	 * Like the other list getters, this hands back the live list, so journey filters can be
	 * appended directly.
	 */
	public List<HCIJourneyFilter> getJnyFltrL() {
		return jnyFltrL;
	}

	public void setJnyFltrL(List<HCIJourneyFilter> jnyFltrL) {
		this.jnyFltrL = jnyFltrL;
	}

	public List<HCIGisFilter> getGisFltrL() {
		return gisFltrL;
	}

	public void setGisFltrL(List<HCIGisFilter> gisFltrL) {
		this.gisFltrL = gisFltrL;
	}

	public boolean isGetPT() {
		return getPT;
	}

	public void setGetPT(boolean getPT) {
		this.getPT = getPT;
	}

	public boolean isGetIV() {
		return getIV;
	}

	public void setGetIV(boolean getIV) {
		this.getIV = getIV;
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

	public boolean isGetTariff() {
		return getTariff;
	}

	public void setGetTariff(boolean getTariff) {
		this.getTariff = getTariff;
	}

	public int getExtChgTime() {
		return extChgTime;
	}

	public void setExtChgTime(int extChgTime) {
		this.extChgTime = extChgTime;
	}

	public int getMinChgTime() {
		return minChgTime;
	}

	public void setMinChgTime(int minChgTime) {
		this.minChgTime = minChgTime;
	}

	public int getMaxChgTime() {
		return maxChgTime;
	}

	public void setMaxChgTime(int maxChgTime) {
		this.maxChgTime = maxChgTime;
	}

	public int getSupplChgTime() {
		return supplChgTime;
	}

	public void setSupplChgTime(int supplChgTime) {
		this.supplChgTime = supplChgTime;
	}

	public boolean isGetEco() {
		return getEco;
	}

	public void setGetEco(boolean getEco) {
		this.getEco = getEco;
	}

	public boolean isGetIST() {
		return getIST;
	}

	public void setGetIST(boolean getIST) {
		this.getIST = getIST;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public HCITariffRequest getTrfReq() {
		return trfReq;
	}

	public void setTrfReq(HCITariffRequest trfReq) {
		this.trfReq = trfReq;
	}

	public int getCMZE() {
		return cMZE;
	}

	public void setCMZE(int cMZE) {
		this.cMZE = cMZE;
	}

	public int getCRFRA() {
		return cRFRA;
	}

	public void setCRFRA(int cRFRA) {
		this.cRFRA = cRFRA;
	}

	public int getCNRA() {
		return cNRA;
	}

	public void setCNRA(int cNRA) {
		this.cNRA = cNRA;
	}

	public int getCNUH() {
		return cNUH;
	}

	public void setCNUH(int cNUH) {
		this.cNUH = cNUH;
	}

	public int getCNVOR() {
		return cNVOR;
	}

	public void setCNVOR(int cNVOR) {
		this.cNVOR = cNVOR;
	}

	public int getCNUMH() {
		return cNUMH;
	}

	public void setCNUMH(int cNUMH) {
		this.cNUMH = cNUMH;
	}

	public int getCFGZ() {
		return cFGZ;
	}

	public void setCFGZ(int cFGZ) {
		this.cFGZ = cFGZ;
	}

	public int getCFLZ() {
		return cFLZ;
	}

	public void setCFLZ(int cFLZ) {
		this.cFLZ = cFLZ;
	}

	public int getCOFFERR() {
		return cOFFERR;
	}

	public void setCOFFERR(int cOFFERR) {
		this.cOFFERR = cOFFERR;
	}

	public int getCVLKURZ() {
		return cVLKURZ;
	}

	public void setCVLKURZ(int cVLKURZ) {
		this.cVLKURZ = cVLKURZ;
	}

	public int getCVLMITTEL() {
		return cVLMITTEL;
	}

	public void setCVLMITTEL(int cVLMITTEL) {
		this.cVLMITTEL = cVLMITTEL;
	}

}
