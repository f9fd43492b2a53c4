package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

/**
 * Remark not associated with a journey stop.
 */
public class HCIRemark {

	/**
	 * Type of remark: Undefined, Alert, Informational, Recommendation, Hint
	 */
	@DefaultValue("U")
	@Expose
	private HCIRemarkType type = HCIRemarkType.U;

	/**
	 * Remark code.
	 */
	@Expose
	private String code;

	/**
	 * Remark priority, higher priority means increased importance.
	 */
	@DefaultValue("0")
	@Expose
	private int prio = 0;

	/**
	 * Icon index for the remark, -1 if none.
	 */
	@DefaultValue("-1")
	@Expose
	private int icoX = -1;

	/**
	 * Short textual description of the remark.
	 */
	@Expose
	private String txtS;

	/**
	 * Long textual description of the remark.
	 */
	@Expose
	private String txtN;

	/**
	 * Not parsed long description of the remark
	 */
	@Expose
	private String txtL;

	public HCIRemarkType getType() {
		return type;
	}

	/**
	 * Null is stored as given and is not mapped back to the default U.
	 */
	public void setType(HCIRemarkType value) {
		this.type = value;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String value) {
		this.code = value;
	}

	public int getPrio() {
		return prio;
	}

	/**
	 * Higher means more important. The default is 0, and negative values are not rejected.
	 */
	public void setPrio(int value) {
		this.prio = value;
	}

	public int getIcoX() {
		return icoX;
	}

	/**
	 * -1 means no icon.
	 */
	public void setIcoX(int value) {
		this.icoX = value;
	}

	public String getTxtS() {
		return txtS;
	}

	public void setTxtS(String value) {
		this.txtS = value;
	}

	public String getTxtN() {
		return txtN;
	}

	public void setTxtN(String value) {
		this.txtN = value;
	}

	public String getTxtL() {
		return txtL;
	}

	public void setTxtL(String value) {
		this.txtL = value;
	}

}
