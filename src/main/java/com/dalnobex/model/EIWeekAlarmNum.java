/*
 * Collects five string arrays together with two lists, one of EITopAlarm and one of EITopOffline
 * entries. The arrays start as null and are set whole. The lists start as empty ArrayLists that
 * callers can fill through the getters or replace through the setters.
 */
package com.dalnobex.model;

import java.util.ArrayList;
import java.util.List;

public class EIWeekAlarmNum {

	/**
	 * Nothing here checks that Dates and the four value arrays have equal length.
	 */
	private String[] Dates;
	private String[] LDs;
	private String[] CWs;
	private String[] GZs;
	private String[] LXs;


	private List<EITopAlarm> eiTopAlarms = new ArrayList<EITopAlarm>();
	private List<EITopOffline> eiTopOfflines = new ArrayList<EITopOffline>();

	public String[] getDates() {
		return Dates;
	}

	public void setDates(String[] dates) {
		Dates = dates;
	}

	public String[] getLDs() {
		return LDs;
	}

	public void setLDs(String[] lds) {
		LDs = lds;
	}

	public String[] getCWs() {
		return CWs;
	}

	public void setCWs(String[] cws) {
		CWs = cws;
	}

	public String[] getGZs() {
		return GZs;
	}

	public void setGZs(String[] gzs) {
		GZs = gzs;
	}

	public String[] getLXs() {
		return LXs;
	}

	public void setLXs(String[] lxs) {
		LXs = lxs;
	}

	public List<EITopAlarm> getEiTopAlarms() {
		return eiTopAlarms;
	}

	public void setEiTopAlarms(List<EITopAlarm> eiTopAlarms) {
		this.eiTopAlarms = eiTopAlarms;
	}

	public List<EITopOffline> getEiTopOfflines() {
		return eiTopOfflines;
	}

	public void setEiTopOfflines(List<EITopOffline> eiTopOfflines) {
		this.eiTopOfflines = eiTopOfflines;
	}
}
