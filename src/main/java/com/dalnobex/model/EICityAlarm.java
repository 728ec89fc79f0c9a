/*
 * Holds seven string values for one entry, each with a getter and setter that store and return the
 * value unchanged.
 */
package com.dalnobex.model;

public class EICityAlarm {

	private String ID;
	private String Name;
	/**
	 * total is a stored value rather than one computed from Offline, LD, GZ or CW, so a caller
	 * must set it separately; every field is null until set.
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
