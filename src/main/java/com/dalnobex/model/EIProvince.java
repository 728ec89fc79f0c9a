/*
 * Holds a province identifier and name, a list of EICity entries, a separate city identifier and
 * name, and an int. The city list starts empty, so getEiCities returns a usable list by default.
 * The strings start as null and line starts at 0.
 */
package com.dalnobex.model;

import java.util.ArrayList;
import java.util.List;

public class EIProvince {
	/**
	 * "ProvinceID": "", "ProvinceName": "", "eiCities": [] "CityID": "",
	 * "CityName": ""
	 */
	private String ProvinceID;
	private String ProvinceName;
	private List<EICity> eiCities = new ArrayList<EICity>();
	private String CityID;
	private String CityName;
	private int line;

	public String getProvinceID() {
		return ProvinceID;
	}

	public void setProvinceID(String value) {
		ProvinceID = value;
	}

	public String getProvinceName() {
		return ProvinceName;
	}

	public void setProvinceName(String value) {
		ProvinceName = value;
	}

	/**
	 * Returns the stored list itself, so adding cities through it changes this object.
	 */
	public List<EICity> getEiCities() {
		return eiCities;
	}

	public void setEiCities(List<EICity> eiCities) {
		this.eiCities = eiCities;
	}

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

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}


}
