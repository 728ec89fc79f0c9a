/*
 * Holds one device row of the weekly most-alarmed list. It has only getters, and NUM stays as
 * text.
 */
package com.dalnobex.model;

/**
 * 一周内报警次数最多的设备 (element of EIWeekAlarmNum.eiTopAlarms).
 */
public class EITopAlarm {

	/*
	 * "ID": "", "NAME": "", "C_NAME": "", "NUM": "5"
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
