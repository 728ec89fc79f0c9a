/*
 * Carries two string lists and two single strings for one port record, storing and returning each
 * by reference without copying.
 */
package com.dalnobex.model;

import java.util.List;

public class EDWDPorts {
	
	
	/**
	 * Both lists start as null, and nothing here requires them to be the same size.
	 */
	private List<String> WD_Time;
	private List<String> WD_data;
	private String wdname;
	private String wdAValue;
	
	public List<String> getWD_Time() {
		return WD_Time;
	}
	public void setWD_Time(List<String> wdTime) {
		WD_Time = wdTime;
	}
	public List<String> getWD_data() {
		return WD_data;
	}
	public void setWD_data(List<String> wdData) {
		WD_data = wdData;
	}
	public String getWdname() {
		return wdname;
	}
	public void setWdname(String wdname) {
		this.wdname = wdname;
	}
	public String getWdAValue() {
		return wdAValue;
	}
	public void setWdAValue(String wdAValue) {
		this.wdAValue = wdAValue;
	}
	
	
}
