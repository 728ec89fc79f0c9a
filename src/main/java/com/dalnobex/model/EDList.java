/*
 * Serializable bean for one device row: seven String fields with plain getters and setters and no
 * parsing or defaults, so each getter returns null until set.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class EDList implements Serializable{

	private static final long serialVersionUID = 1L;
	private String TYPE; 							//1：报警。2：故障。
    private String NAME;                            //设备名称
    /**
     * Online state is text, so a check must compare with "1" or "0"; a null ONLINE matches
     * neither.
     */
    private String ONLINE; 							//1：在线，0：离线
	private String ID;								//　点位值   例：1.1
	/**
	 * Separate from TYPE; no code here keeps the two consistent.
	 */
	private String STATE;                           //设备状态
	private String ALARM_STATUS; 					//状态码
	private String ALARMTIME; 						//报警时间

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
	public String getID() {
		return ID;
	}
	public void setID(String value) {
		this.ID = value;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String value) {
		this.NAME = value;
	}
	public String getONLINE() {
		return ONLINE;
	}
	public void setONLINE(String value) {
		this.ONLINE = value;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String value) {
		this.TYPE = value;
	}
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String STATE) {
		this.STATE = STATE;
	}

}
