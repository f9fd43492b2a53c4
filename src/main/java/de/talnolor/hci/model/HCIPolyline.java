package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.List;

/**
 * Embedded polyline definition in data responses. The polyline coordinates can be encoded
 * in different ways, referenced HCIRequestConfig#polyEnc.
 */
public class HCIPolyline {

	/**
	 * List of numbers containing the sequence of numbers of points added after each
	 * coordinate.
	 */
	@Expose
	private List<Integer> crdNumL = new ArrayList<Integer>();

	/**
	 * A combined list of geo coordinates.
	 */
	@Expose
	private String crdEncYX;

	/**
	 * A list of polyPoint types/parameters (Z).
	 */
	@Expose
	private String crdEncZ;

	/**
	 * A list of coordinate speeds.
	 */
	@Expose
	private String crdEncS;

	/**
	 * Coordinate type of the polyline X/Y coordinates. The default is WGS84.
	 */
	@Expose
	@Since(1.08)
	private HCICoordType type = HCICoordType.WGS_84;

	/**
	 * Name of the polyline
	 */
	@Expose
	@Since(1.08)
	private String name;

	/**
	 * Indicate if crd value list is delta coded or not.
	 */
	@DefaultValue("true")
	@Expose
	private boolean delta = true;

	/**
	 * Dimension of poly.
	 */
	@DefaultValue("2")
	@Expose
	private int dim = 2;

	/**
	 * Points to those polyline points that refer to the same location as given by
	 * locX.
	 * HCI 1.09
	 */
	@Expose
	@Since(1.09)
	private List<HCIPolyPointLocationRef> ppLocRefL = new ArrayList<HCIPolyPointLocationRef>();

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public boolean isDelta() {
		return delta;
	}

	public void setDelta(boolean value) {
		delta = value;
	}

	public int getDim() {
		return dim;
	}

	public void setDim(int value) {
		dim = value;
	}

	public HCICoordType getType() {
		return type;
	}

	/**
	 * Null is stored as given and replaces the WGS_84 default.
	 */
	public void setType(HCICoordType value) {
		type = value;
	}

	/**
	 * Returns the live list, so callers that add counts change this polyline directly.
	 */
	public List<Integer> getCrdNumL() {
		return crdNumL;
	}

	/**
	 * Stored by reference. Null replaces the empty default, and getCrdNumL then returns null.
	 */
	public void setCrdNumL(List<Integer> value) {
		crdNumL = value;
	}

	public String getCrdEncYX() {
		return crdEncYX;
	}

	public void setCrdEncYX(String value) {
		crdEncYX = value;
	}

	public String getCrdEncZ() {
		return crdEncZ;
	}

	public void setCrdEncZ(String value) {
		crdEncZ = value;
	}

	public String getCrdEncS() {
		return crdEncS;
	}

	public void setCrdEncS(String value) {
		crdEncS = value;
	}

	/**
	 * Live list. A null set through setPpLocRefL comes back as null.
	 */
	public List<HCIPolyPointLocationRef> getPpLocRefL() {
		return ppLocRefL;
	}

	public void setPpLocRefL(List<HCIPolyPointLocationRef> ppLocRefL) {
		this.ppLocRefL = ppLocRefL;
	}

}
