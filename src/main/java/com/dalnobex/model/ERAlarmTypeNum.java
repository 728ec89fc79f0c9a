/*
 * Holds six int values matching the keys in its field comment, each 0 until set; it repeats
 * EIWeekAlarmType's five fields and adds GQY.
 */
package com.dalnobex.model;

public class ERAlarmTypeNum {

	/**
	 * "LD": 0, "CW": 0, "GZ": 0, "LX": 0, "YW": 0, "GQY": 0
	 */
	private int LD;
	private int CW;
	private int GZ;
	private int LX;
	private int YW;
	private int GQY;

	public int getLD() {
		return LD;
	}

	/**
	 * Setters store any int, including negatives, and no total is kept across the six fields.
	 */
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

	public int getGQY() {
		return GQY;
	}

	public void setGQY(int gqy) {
		GQY = gqy;
	}

}
