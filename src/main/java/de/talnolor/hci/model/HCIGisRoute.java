package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * Route result holding distance, durations, segments and poly-lines. List fields start as empty
 * ArrayLists, so their getters return a non-null list unless a setter was given null.
 */
public class HCIGisRoute {

	@Expose
	@DefaultValue("0")
	private int dist = 0;

	/**
	 * Durations are held as strings, so they must be parsed before any arithmetic.
	 */
	@Expose
	private String durS;
	
	@Expose
	private String durR;
	
	@Expose
	@Since(1.08)
	private String dirTxt;
	
	/**
	 * Starts at 0, which also means due north, so an unset value cannot be told apart from a real
	 * northward direction.
	 */
	@Expose
	@DefaultValue("0")
	@Since(1.08)
	private int dirGeo = 0;

	@Expose
	private String ctx;
	
	/**
	 * Segments point into poly through their polyS and polyE positions, so replacing poly without
	 * the segments breaks that mapping.
	 */
	@Expose
	private List<HCIGisRouteSegment> segL = new ArrayList<>();
	
	@Expose
	private HCIPolyline poly;
	
	@Expose
	@Since(1.08)
	private List<HCIPolyline> polyAltL = new ArrayList<>();

	@Expose
	@Since(1.08)
	private List<Integer> rRefL = new ArrayList<>();
	
	@Expose
	@Since(1.08)
	private List<HCITrafficMessage> trffMsgL = new ArrayList<>();

	@Expose
	@Since(1.08)
	private String durST;

	@Expose
	@Since(1.08)
	private String durW2C;

	@Expose
	@Since(1.08)
	private String durW2D;

	@Expose
	@Since(1.08)
	private String aZId;

	@Expose
	@Since(1.08)
	private String aZName;

	@Expose
	@Since(1.08)
	private String aZUrl;

	@Expose
	@Since(1.08)
	private String dZId;

	@Expose
	@Since(1.08)
	private String dZName;

	@Expose
	@Since(1.08)
	private String dZUrl;

	/**
	 * @return distance in meters
	 */
	public int getDist() {
		return dist;
	}

	public void setDist(int dist) {
		this.dist = dist;
	}

	/**
	 * @return segment time in seconds
	 */
	public String getDurS() {
		return durS;
	}

	public void setDurS(String durS) {
		this.durS = durS;
	}

	public String getDurR() {
		return durR;
	}

	public void setDurR(String durR) {
		this.durR = durR;
	}

	/**
	 * @return descriptive direction
	 */
	public String getDirTxt() {
		return dirTxt;
	}

	public void setDirTxt(String dirTxt) {
		this.dirTxt = dirTxt;
	}

	/**
	 * the angle of the IS-A vector (inclination to reference point) in degrees, measured clockwise from north.<br/>
	 * (0 := to the north, 90° to the east, 180° to the south, 270° to the west, e.g.)<br/>
	 * @return inclination to DA in degrees
	 */
	public int getDirGeo() {
		return dirGeo;
	}

	public void setDirGeo(int dirGeo) {
		this.dirGeo = dirGeo;
	}

	/**
	 * @return compile context
	 */
	public String getCtx() {
		return ctx;
	}

	public void setCtx(String ctx) {
		this.ctx = ctx;
	}

	/**
	 * @return list of all route segments
	 */
	public List<HCIGisRouteSegment> getSegL() {
		// Returns the stored list itself; changes made by a caller show up in this route.
		return segL;
	}

	public void setSegL(List<HCIGisRouteSegment> segL) {
		// Keeps the given reference without copying; passing null makes getSegL return null.
		this.segL = segL;
	}

	/**
	 * @return poly-line for displaying Route on Map
	 */
	public HCIPolyline getPoly() {
		return poly;
	}

	public void setPoly(HCIPolyline poly) {
		this.poly = poly;
	}

	/**
	 * @return list of optional alternative poly-lines
	 */
	public List<HCIPolyline> getPolyAltL() {
		return polyAltL;
	}

	public void setPolyAltL(List<HCIPolyline> polyAltL) {
		this.polyAltL = polyAltL;
	}

	/**
	 * @return references of reference points (POI) for distance calculation of geographic direction to AZ/DA
	 */
	public List<Integer> getRRefL() {
		return rRefL;
	}

	public void setRRefL(List<Integer> rRefL) {
		this.rRefL = rRefL;
	}

	/**
	 * short time
	 */
	public String getDurST() {
		return durST;
	}

	public void setDurST(String durST) {
		this.durST = durST;
	}

	/**
	 * walking time origin to AZ
	 */
	public String getDurW2C() {
		return durW2C;
	}

	public void setDurW2C(String durW2C) {
		this.durW2C = durW2C;
	}

	/**
	 * walking time origin to DA
	 */
	public String getDurW2D() {
		return durW2D;
	}

	public void setDurW2D(String durW2D) {
		this.durW2D = durW2D;
	}

	public String getAZId() {
		return aZId;
	}

	public void setAZId(String aZId) {
		this.aZId = aZId;
	}

	public String getAZName() {
		return aZName;
	}

	public void setAZName(String aZName) {
		this.aZName = aZName;
	}

	public String getAZUrl() {
		return aZUrl;
	}

	public void setAZUrl(String aZUrl) {
		this.aZUrl = aZUrl;
	}

	public String getDZId() {
		return dZId;
	}

	public void setDZId(String dZId) {
		this.dZId = dZId;
	}

	public String getDZName() {
		return dZName;
	}

	public void setDZName(String dZName) {
		this.dZName = dZName;
	}

	public String getDZUrl() {
		return dZUrl;
	}

	public void setDZUrl(String dZUrl) {
		this.dZUrl = dZUrl;
	}

	/**
	 * @return relevant traffic messages for Route
	 */
	public List<HCITrafficMessage> getTrffMsgL() {
		return trffMsgL;
	}

	public void setTrffMsgL(List<HCITrafficMessage> trffMsgL) {
		this.trffMsgL = trffMsgL;
	}

}
