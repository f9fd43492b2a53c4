package de.talnolor.hci.model;

import de.talnolor.a.a.b;
import de.talnolor.a.a.d;

/**
 * Channel with a from and a to date and time, each kept as its own string; comparing two periods
 * needs the date and time of each end parsed together.
 */
@d(a=1.08)
public class HCIHimMessageChannel {

	@b
	@d(a=1.08)
	private String name;
	
	@b
	@d(a=1.08)
	private String fDate;
	
	@b
	@d(a=1.08)
	private String fTime;
	
	@b
	@d(a=1.08)
	private String tDate;
	
	@b
	@d(a=1.08)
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
