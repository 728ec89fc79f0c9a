package com.dalnobex.model;

/**
 * ZHKK(T30)开关的一项检测值。name is the switch label ("01".."04"), type one of 漏电/电流/温度/
 * 电压/功率/电量, upper the measured value and lower the alarm value; for 电压 lower holds
 * "low,high" (ZHYDRealtimeloopstate1Adapter splits it), for 电量 it is not shown.
 */
public class ZHKKLoopState {

	private String name;
	private String type;
	private String upper;
	private String lower;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUpper() {
		return upper;
	}

	public void setUpper(String upper) {
		this.upper = upper;
	}

	public String getLower() {
		return lower;
	}

	public void setLower(String lower) {
		this.lower = lower;
	}

}
