/*
 * Holds two string lists and two strings for one port record; setters keep the caller's objects
 * and getters return those same objects.
 */
package com.dalnobex.model;

import java.util.List;

public class EDXLDFPorts {

	/**
	 * Both lists start as null, and their sizes are not checked against each other.
	 */
	private List<String> XLDF_Time;
	private List<String> XLDF_data;
	private String XLDFName;
	private String XLDFAValue;
	public List<String> getXLDF_Time() {
		return XLDF_Time;
	}
	public void setXLDF_Time(List<String> xldfTime) {
		XLDF_Time = xldfTime;
	}
	public List<String> getXLDF_data() {
		return XLDF_data;
	}
	public void setXLDF_data(List<String> xldfData) {
		XLDF_data = xldfData;
	}
	public String getXLDFName() {
		return XLDFName;
	}
	public void setXLDFName(String value) {
		XLDFName = value;
	}
	public String getXLDFAValue() {
		return XLDFAValue;
	}
	public void setXLDFAValue(String value) {
		XLDFAValue = value;
	}
	
	
}
