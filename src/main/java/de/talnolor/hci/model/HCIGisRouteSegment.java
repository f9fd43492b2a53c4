package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * One stretch of a route, placed by two positions in the route's poly-line.
 */
public class HCIGisRouteSegment {

	/**
	 * name of street/walkway/path<br>
	 * [maybe empty]
	 */
	@Expose
	private String name;

	/**
	 * type of street
	 */
	@Expose
	@DefaultValue("U")
	private HCIGisRoadType rType = HCIGisRoadType.U;

	/**
	 * road number (like A9, M1, B94)
	 */
	@Expose
	private String rNum;

	/**
	 * maneuver<br>
	 * - indicates driving action of change of street (i. e. current segment)
	 * e.g. MAN != NO indicates a street change from previous segment through u-turn, left, right, ...
	 */
	@Expose
	@DefaultValue("NO")
	private HCIGisManoeuvre man = HCIGisManoeuvre.NO;

    /**
	 * info text about driving action (MAN)
	 */
	@Expose
	private String manTx;

	/**
	 * compass direction of driving action
	 */
	@Expose
	private String dirTx;

	/**
	 * indicates orientation mode of road<br>
	 * - important for entering/exiting a roundabout
	 */
	@Expose
	@DefaultValue("U")
	private HCIGisOrientation ori = HCIGisOrientation.U;

	/**
	 * start point of segment in poly-line List (poly)
	 */
	@Expose
	@DefaultValue("0")
	private int polyS = 0;

	/**
	 * end point of segment in poly-line List (poly)
	 */
	@Expose
	@DefaultValue("0")
	private int polyE = 0;

	/**
	 * segment distance in meters
	 */
	@Expose
	@DefaultValue("0")
	private int dist = 0;

	/**
	 * Starts empty, holding Integer references like the route's own rRefL.
	 */
	@Expose
	@Since(1.08)
	private List<Integer> rRefL = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public HCIGisRoadType getRType() {
		return rType;
	}

	public void setRType(HCIGisRoadType rType) {
		this.rType = rType;
	}

	public String getRNum() {
		return rNum;
	}

	public void setRNum(String rNum) {
		this.rNum = rNum;
	}

	/**
	 * Defaults to NO, so a segment counts as having no street change unless set.
	 */
	public HCIGisManoeuvre getMan() {
		return man;
	}

	public void setMan(HCIGisManoeuvre man) {
		this.man = man;
	}

	public String getManTx() {
		return manTx;
	}

	public void setManTx(String manTx) {
		this.manTx = manTx;
	}

	public String getDirTx() {
		return dirTx;
	}

	public void setDirTx(String dirTx) {
		this.dirTx = dirTx;
	}

	public HCIGisOrientation getOri() {
		return ori;
	}

	public void setOri(HCIGisOrientation ori) {
		this.ori = ori;
	}

	/**
	 * Both polyS and polyE start at 0, so an unset segment points at the first poly-line point.
	 */
	public int getPolyS() {
		return polyS;
	}

	public void setPolyS(int polyS) {
		this.polyS = polyS;
	}

	/**
	 * Nothing here checks polyE against polyS or the poly-line length, so code reading these
	 * positions must bound them itself.
	 */
	public int getPolyE() {
		return polyE;
	}

	public void setPolyE(int polyE) {
		this.polyE = polyE;
	}

	public int getDist() {
		return dist;
	}

	public void setDist(int dist) {
		this.dist = dist;
	}

	public List<Integer> getRRefL() {
		return rRefL;
	}

	public void setRRefL(List<Integer> rRefL) {
		this.rRefL = rRefL;
	}

}
