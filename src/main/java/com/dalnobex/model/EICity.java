/*
 * Pairs a city identifier with its name as two strings, both null until set, with no validation in
 * the setters.
 */
package com.dalnobex.model;

public class EICity {
	/**
	 * "CityID": "", "CityName": ""
	 */
	private String CityID;
	private String CityName;

	public String getCityID() {
		return CityID;
	}

	public void setCityID(String value) {
		CityID = value;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String value) {
		CityName = value;
	}
}
