/*
 * Describes how an icon is drawn: a resource string, text, foreground and background colors, a
 * shape and a style. The colors may stay null, while shape and style start at U, matching their
 * @DefaultValue, so a Gson-built icon without those fields still has them set.
 */
package de.talnolor.hci.model;

import de.talnolor.json.annotation.DefaultValue;
import com.google.gson.annotations.Expose;

public class HCIIcon {

	@Expose
	private String res;
	
	@Expose
	private String txt;
	
	@Expose
	private HCIColor fg;
	
	@Expose
	private HCIColor bg;
	
	@Expose
	@DefaultValue("U")
	private HCIShapeType shp = HCIShapeType.U;
	
	@Expose
	@DefaultValue("U")
	private HCIStyleType sty = HCIStyleType.U;
	
	public String getRes() {
		return res;
	}
	
	public void setRes(String res) {
		this.res = res;
	}
	
	public String getTxt() {
		return txt;
	}
	
	public void setTxt(String txt) {
		this.txt = txt;
	}
	
	public HCIColor getFg() {
		return fg;
	}
	
	public void setFg(HCIColor fg) {
		this.fg = fg;
	}
	
	public HCIColor getBg() {
		return bg;
	}
	
	public void setBg(HCIColor bg) {
		this.bg = bg;
	}
	
	public HCIShapeType getShp() {
		return shp;
	}
	
	public void setShp(HCIShapeType shp) {
		this.shp = shp;
	}

	public HCIStyleType getSty() {
		return sty;
	}

	public void setSty(HCIStyleType sty) {
		this.sty = sty;
	}
	
}
