/*
 * Holds five int values, each defaulting to 0 and set or read directly with no range check, so
 * negative values are accepted.
 */
package com.dalnobex.model;

public class EIWeekAlarmType {

	private int LD;
	private int CW;
	private int GZ;
	private int LX;
	private int YW;

	public int getLD() {
		return LD;
	}

	public void setLD(int ld) {
		LD = ld;
	}

	public int getCW() {
		return CW;
	}

	public void setCW(int cw) {
		CW = cw;
	}

	public int getGZ() {
		return GZ;
	}

	public void setGZ(int gz) {
		GZ = gz;
	}

	public int getLX() {
		return LX;
	}

	public void setLX(int lx) {
		LX = lx;
	}

	public int getYW() {
		return YW;
	}

	public void setYW(int yw) {
		YW = yw;
	}
}
