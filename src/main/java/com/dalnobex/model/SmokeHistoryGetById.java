/*
 * Carries one history row as seventeen String fields, marked Serializable, with plain accessors
 * and no logic. The accessors appear in a different order from the fields, which has no effect.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class SmokeHistoryGetById implements Serializable{

	
	/**
	 * A fixed id of 1L lets serialized copies still load after fields are added. Changing it makes
	 * older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String ID;
	private String NAME;
	private String MODEL;
	private String SN;  //代码
	private String FACTORY;
	private String POWER;
	private String STATE; //报警key  0 为正常 1为报警
	private String TYPE;
	private String C_NAME;
	private String G_NAME;
	/**
	 * The _1 suffix is part of the property name, so the accessors are getUPDATATIME_1 and
	 * setUPDATATIME_1, and any name-based mapping must use that spelling.
	 */
	private String UPDATATIME_1; //报警时间
	private String YEARMONTH;
	private String USER_REMARK;
	private String ALARM_REMARK;
	/**
	 * KEY and STATE are separate strings; setting one never changes the other.
	 */
	private String KEY;
	/**
	 * GAS and GAS_STATE are likewise independent text values, with no check between them.
	 */
	private String GAS;
	private String GAS_STATE;
	public String getC_NAME() {
		return C_NAME;
	}
	public void setC_NAME(String c_NAME) {
		C_NAME = c_NAME;
	}
	public String getFACTORY() {
		return FACTORY;
	}
	public void setFACTORY(String fACTORY) {
		FACTORY = fACTORY;
	}
	public String getG_NAME() {
		return G_NAME;
	}
	public void setG_NAME(String g_NAME) {
		G_NAME = g_NAME;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getMODEL() {
		return MODEL;
	}
	public void setMODEL(String mODEL) {
		MODEL = mODEL;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getPOWER() {
		return POWER;
	}
	public void setPOWER(String pOWER) {
		POWER = pOWER;
	}
	public String getSN() {
		return SN;
	}
	public void setSN(String sN) {
		SN = sN;
	}
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	
	
	
	public String getUSER_REMARK() {
		return USER_REMARK;
	}
	public void setUSER_REMARK(String uSER_REMARK) {
		USER_REMARK = uSER_REMARK;
	}
	public String getYEARMONTH() {
		return YEARMONTH;
	}
	public void setYEARMONTH(String yEARMONTH) {
		YEARMONTH = yEARMONTH;
	}
	public String getUPDATATIME_1() {
		return UPDATATIME_1;
	}
	public void setUPDATATIME_1(String uPDATATIME_1) {
		UPDATATIME_1 = uPDATATIME_1;
	}
	public String getALARM_REMARK() {
		return ALARM_REMARK;
	}
	public void setALARM_REMARK(String aLARM_REMARK) {
		ALARM_REMARK = aLARM_REMARK;
	}
	public String getKEY() {
		return KEY;
	}
	public void setKEY(String kEY) {
		KEY = kEY;
	}
	public String getGAS() {
		return GAS;
	}
	public void setGAS(String gAS) {
		GAS = gAS;
	}
	public String getGAS_STATE() {
		return GAS_STATE;
	}
	public void setGAS_STATE(String gAS_STATE) {
		GAS_STATE = gAS_STATE;
	}
}
