/*
 * Carries one detector row as twenty String fields with plain accessors and no logic. It is marked
 * Serializable so it can pass through Java object serialization. Id fields and name fields are
 * stored separately, and nothing here keeps them in step.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class SmokeDetectorlistGet implements Serializable{

	
	/**
	 * Fixing the id at 1L stops it being recomputed when fields change, so objects serialized
	 * before a field was added still load. Change the value only to break that compatibility on
	 * purpose.
	 */
	private static final long serialVersionUID = 1L;
	private String ID;
	private String NAME;
	private String MODEL;
	private String SN;  //代码
	private String CID; //客户表id
	private String AID; //区域表id
	private String GID; //组id
	private String CSQ;
	/**
	 * POWER and LOWPOWER are both text, so any comparison must parse both first, and a null from
	 * an unset field would make the parse throw.
	 */
	private String POWER;  //电池电压
	private String LOWPOWER; //低压
	/**
	 * Because these state codes are strings, a test reads "1".equals(getONLINE()); == compares
	 * references and can miss an equal value.
	 */
	private String ONLINE; //通讯状态 0为正常 1为脱网
	private String STATE; //报警key  0 为正常 1为报警
	private String ALARMTIME; //报警时间
	private String REMARK;
	private String CREATEDATE;
	private String UPDATATIME;
	private String C_NAME;
	private String A_NAME;
	private String G_NAME;
	private String FACTORY;   
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getMODEL() {
		return MODEL;
	}
	public void setMODEL(String mODEL) {
		MODEL = mODEL;
	}
	public String getSN() {
		return SN;
	}
	public void setSN(String sN) {
		SN = sN;
	}
	public String getCID() {
		return CID;
	}
	public void setCID(String cID) {
		CID = cID;
	}
	public String getAID() {
		return AID;
	}
	public void setAID(String aID) {
		AID = aID;
	}
	public String getGID() {
		return GID;
	}
	public void setGID(String gID) {
		GID = gID;
	}
	public String getCSQ() {
		return CSQ;
	}
	public void setCSQ(String cSQ) {
		CSQ = cSQ;
	}
	public String getPOWER() {
		return POWER;
	}
	public void setPOWER(String pOWER) {
		POWER = pOWER;
	}
	public String getLOWPOWER() {
		return LOWPOWER;
	}
	public void setLOWPOWER(String lOWPOWER) {
		LOWPOWER = lOWPOWER;
	}
	public String getONLINE() {
		return ONLINE;
	}
	public void setONLINE(String oNLINE) {
		ONLINE = oNLINE;
	}
	public String getSTATE() {
		return STATE;
	}
	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}
	public String getALARMTIME() {
		return ALARMTIME;
	}
	public void setALARMTIME(String aLARMTIME) {
		ALARMTIME = aLARMTIME;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public String getCREATEDATE() {
		return CREATEDATE;
	}
	public void setCREATEDATE(String cREATEDATE) {
		CREATEDATE = cREATEDATE;
	}
	public String getUPDATATIME() {
		return UPDATATIME;
	}
	public void setUPDATATIME(String uPDATATIME) {
		UPDATATIME = uPDATATIME;
	}
	public String getC_NAME() {
		return C_NAME;
	}
	public void setC_NAME(String c_NAME) {
		C_NAME = c_NAME;
	}
	public String getA_NAME() {
		return A_NAME;
	}
	public void setA_NAME(String a_NAME) {
		A_NAME = a_NAME;
	}
	public String getG_NAME() {
		return G_NAME;
	}
	public void setG_NAME(String g_NAME) {
		G_NAME = g_NAME;
	}
	public String getFACTORY() {
		return FACTORY;
	}
	public void setFACTORY(String fACTORY) {
		FACTORY = fACTORY;
	}
	
	
}
