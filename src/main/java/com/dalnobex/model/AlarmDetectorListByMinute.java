/*
 * Plain bean holding the same eight String fields as AlarmDetectorList, without UPDATATIME, with
 * matching getters and setters. Unlike that class it does not implement Serializable, so it cannot
 * go into a Bundle or Intent through the Serializable overloads.
 */
package com.dalnobex.model;

/**
 * 烟感最新报警按照分钟存储版本
 */
public class AlarmDetectorListByMinute {
	private String C_NAME; // 类型
	private String MAPPOINT; // 点位
	private String NAME; // 名称
	private String ALARMTIME; // 报警时间
	/**
	 * Stored as text, so a caller checking for an alarm must compare against the string "1", not
	 * the int 1.
	 */
	private String TYPE; // 1：报警。2：故障
	private String ALARM_STATUS; // 状态码
	private String ID; // 主机位
	private String CID; // 楼层id

	public String getALARMTIME() {
		return ALARMTIME;
	}

	public void setALARMTIME(String value) {
		this.ALARMTIME = value;
	}

	public String getALARM_STATUS() {
		return ALARM_STATUS;
	}

	public void setALARM_STATUS(String value) {
		this.ALARM_STATUS = value;
	}

	public String getCID() {
		return CID;
	}

	public void setCID(String value) {
		this.CID = value;
	}

	public String getC_NAME() {
		return C_NAME;
	}

	public void setC_NAME(String value) {
		this.C_NAME = value;
	}

	public String getID() {
		return ID;
	}

	public void setID(String value) {
		this.ID = value;
	}

	public String getMAPPOINT() {
		return MAPPOINT;
	}

	public void setMAPPOINT(String value) {
		this.MAPPOINT = value;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String value) {
		this.NAME = value;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String value) {
		this.TYPE = value;
	}
}
