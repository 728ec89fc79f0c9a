/*
 * Keeps five string arrays, Towns and four others, each stored and returned by reference, so edits
 * made to an array after setting it show through the getter.
 */
package com.dalnobex.model;

public class EITownAlarm {

	private String[] Towns;

	public String[] getTowns() {
		return Towns;
	}

	public void setTowns(String[] towns) {
		Towns = towns;
	}

	/**
	 * No length check ties these arrays to Towns, and all five start as null.
	 */
	private String[] Offlines;
	private String[] LDs;
	private String[] GZs;
	private String[] CWs;

	public String[] getOfflines() {
		return Offlines;
	}

	public void setOfflines(String[] offlines) {
		Offlines = offlines;
	}

	public String[] getLDs() {
		return LDs;
	}

	public void setLDs(String[] lds) {
		LDs = lds;
	}

	public String[] getGZs() {
		return GZs;
	}

	public void setGZs(String[] gzs) {
		GZs = gzs;
	}

	public String[] getCWs() {
		return CWs;
	}

	public void setCWs(String[] cws) {
		CWs = cws;
	}


}
