/*
 * Serializable bean of nine String fields describing a detector alarm record, each read and
 * written only through its getter and setter. No field is validated, converted or defaulted, so
 * every getter returns null until its setter runs.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class AlarmDetectorList implements Serializable {
	/**
	 * Fixed at 1L, so Java serialization accepts a stream written with fewer fields as the same
	 * class and leaves the missing fields null when reading it.
	 */
	private static final long serialVersionUID = 1L;
	private String C_NAME; // 类型
	private String MAPPOINT; // 点位
	private String NAME; // 名称
	private String ALARMTIME; // 报警时间
	private String TYPE; // 1：报警。2：故障
	private String ALARM_STATUS; // 状态码
	private String ID; // 主机位
	private String CID; // 楼层id
	private String UPDATATIME; // 更新时间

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

	public String getUPDATATIME() {
		return UPDATATIME;
	}

	public void setUPDATATIME(String value) {
		this.UPDATATIME = value;
	}

}
