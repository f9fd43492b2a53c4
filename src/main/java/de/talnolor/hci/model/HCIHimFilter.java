/*
 * Holds one message filter as a type, a mode and a string value. When Gson versioning is set below
 * 1.07, the class and all three fields are skipped.
 */
package de.talnolor.hci.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;

@Since(1.07)
public class HCIHimFilter {

	@Expose
	@Since(1.07)
	private HCIHimFilterType type;
	
	@Expose
	@Since(1.07)
	private HCIHimFilterMode mode;
	
	@Expose
	@Since(1.07)
	private String value;

	public HCIHimFilterType getType() {
		return type;
	}

	public void setType(HCIHimFilterType type) {
		this.type = type;
	}

	public HCIHimFilterMode getMode() {
		return mode;
	}

	public void setMode(HCIHimFilterMode mode) {
		this.mode = mode;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	
	
}
