package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Filter made of a type, a mode and a string value; all three are null until set, and nothing here
 * checks that they fit together.
 */
@d(a=1.07)
public class HCIHimFilter {

	@b
	@d(a=1.07)
	private HCIHimFilterType type;
	
	@b
	@d(a=1.07)
	private HCIHimFilterMode mode;
	
	@b
	@d(a=1.07)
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
