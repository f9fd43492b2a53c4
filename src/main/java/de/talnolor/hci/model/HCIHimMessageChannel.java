/*
 * Holds one publication channel of a message: a name plus fDate, fTime, tDate and tTime. All are
 * kept as raw strings, with no parsing and no check that one pair comes before the other. The
 * class and every field need Gson version 1.08 or higher.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.08)
public class HCIHimMessageChannel {

	@Expose
	@Since(1.08)
	private String name;
	
	@Expose
	@Since(1.08)
	private String fDate;
	
	@Expose
	@Since(1.08)
	private String fTime;
	
	@Expose
	@Since(1.08)
	private String tDate;
	
	@Expose
	@Since(1.08)
	private String tTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFDate() {
		return fDate;
	}

	public void setFDate(String fDate) {
		this.fDate = fDate;
	}

	public String getFTime() {
		return fTime;
	}

	public void setFTime(String fTime) {
		this.fTime = fTime;
	}

	public String getTDate() {
		return tDate;
	}

	public void setTDate(String tDate) {
		this.tDate = tDate;
	}

	public String getTTime() {
		return tTime;
	}

	public void setTTime(String tTime) {
		this.tTime = tTime;
	}
	
}
