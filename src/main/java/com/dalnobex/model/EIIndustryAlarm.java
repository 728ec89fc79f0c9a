/*
 * Stores seven string values for one entry with the same field set as EICityAlarm, but the two
 * classes share no type, so a change to one is not reflected in the other.
 */
package com.dalnobex.model;

public class EIIndustryAlarm {
	private String ID;
	private String Name;
	/**
	 * total is kept as given, not derived from the other counts, and every field is null until its
	 * setter runs.
	 */
	private String total;
	private String Offline;
	private String LD;
	private String GZ;
	private String CW;

	public String getID() {
		return ID;
	}

	public void setID(String value) {
		ID = value;
	}

	public String getName() {
		return Name;
	}

	public void setName(String value) {
		Name = value;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getOffline() {
		return Offline;
	}

	public void setOffline(String value) {
		Offline = value;
	}

	public String getLD() {
		return LD;
	}

	public void setLD(String value) {
		LD = value;
	}

	public String getGZ() {
		return GZ;
	}

	public void setGZ(String value) {
		GZ = value;
	}

	public String getCW() {
		return CW;
	}

	public void setCW(String value) {
		CW = value;
	}
}
