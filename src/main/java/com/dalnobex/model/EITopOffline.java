/*
 * Holds one device row of the weekly most-offline list. It has only getters, and NUM is kept as
 * text.
 */
package com.dalnobex.model;

/**
 * 一周内离线次数最多的设备 (element of EIWeekAlarmNum.eiTopOfflines).
 */
public class EITopOffline {

	/*
	 * "ID": "", "NAME": "", "C_NAME": "", "NUM": "3"
	 */
	private String ID;
	private String NAME;
	private String C_NAME;
	private String NUM;

	public String getID() {
		return ID;
	}

	public String getNAME() {
		return NAME;
	}

	public String getC_NAME() {
		return C_NAME;
	}

	public String getNUM() {
		return NUM;
	}

}
