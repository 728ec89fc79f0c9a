package com.dalnobex.model;

/**
 * 水资源设备的一个回路: name is the detector field it comes from ("PRES" or "VOLT"), val its
 * reading and unit the unit shown after it (Realtimeloopstate2Adapter).
 */
public class PRESVOLT {

	private String name;
	private String val;
	private String unit;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
