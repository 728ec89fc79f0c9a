/*
 * Serializable bean for one alarm or fault log entry: thirteen String fields, each with a plain
 * getter and setter. Per their comments, two fields hold the start and end of a date range and one
 * a year-month; no code here relates them to the other fields. Nothing is parsed or checked, and
 * every getter returns null until set.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class AlarmLog implements Serializable{

	private static final long serialVersionUID = 1L;
	private String KEY;								//表id主键
    private String TYPE;  							//1：报警。2：故障
    /**
     * Kept as a String, so "1.1" and "1.10" stay distinct values, whereas parsing it as a number
     * would merge them.
     */
    private String ID;								//　点位值,　回路 ＋ Num   例:1.1
	private String CRCID;							//楼层
	private String EQUIPMENT_TYPE; 					//类型
	private String NAME;                            // 设备名称
	/**
	 * Both range ends are free text; nothing here ensures UPDATATIME_1 is not later than
	 * UPDATATIME_2.
	 */
	private String UPDATATIME_1;                    //起    获取日期
	private String UPDATATIME_2;                    //止    获取日期
	private String YEARMONTH;						//返回类型月份
	/**
	 * TYPE's comment uses 2 for a fault while this one uses 3, so the two fields cannot be tested
	 * against the same constant.
	 */
	private String STATE;							//1 报警,3 故障
	private String USER_REMARK; 					//备注人
	private String ALARM_REMARK; 					//报警原因
	private String ALARM_STATUS; 					//状态码


	public String getALARM_REMARK() {
		return ALARM_REMARK;
	}
	public void setALARM_REMARK(String value) {
		this.ALARM_REMARK = value;
	}
	public String getALARM_STATUS() {
		return ALARM_STATUS;
	}
	public void setALARM_STATUS(String value) {
		this.ALARM_STATUS = value;
	}
	public String getEQUIPMENT_TYPE() {
		return EQUIPMENT_TYPE;
	}
	public void setEQUIPMENT_TYPE(String value) {
		this.EQUIPMENT_TYPE = value;
	}
	public String getID() {
		return ID;
	}
	public void setID(String value) {
		this.ID = value;
	}
	public String getKEY() {
		return KEY;
	}
	public void setKEY(String value) {
		this.KEY = value;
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
	public String getUPDATATIME_1() {
		return UPDATATIME_1;
	}
	public void setUPDATATIME_1(String value) {
		this.UPDATATIME_1 = value;
	}
	public String getUPDATATIME_2() {
		return UPDATATIME_2;
	}
	public void setUPDATATIME_2(String value) {
		this.UPDATATIME_2 = value;
	}
	public String getUSER_REMARK() {
		return USER_REMARK;
	}
	public void setUSER_REMARK(String value) {
		this.USER_REMARK = value;
	}
	public String getYEARMONTH() {
		return YEARMONTH;
	}
	public void setYEARMONTH(String value) {
		this.YEARMONTH = value;
	}
	public String getCRCID() {
		return CRCID;
	}
	public void setCRCID(String value) {
		this.CRCID = value;
	}
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String state) {
		this.STATE = state;
	}

}
