/*
 * Holds per-customer device tallies as text: a CID and C_NAME, followed by four families of
 * counts, each with alarm, normal, offline and total entries. The class does no arithmetic. Unlike
 * the two Serializable models beside it, it does not implement Serializable, so Java object
 * serialization rejects it as it stands.
 */
package com.dalnobex.model;

public class SysCustomerUserGet {
	private String CID;
    private String C_NAME;
    
    /**
     * Each count is a String that starts null, so summing needs Integer.parseInt, which throws
     * NumberFormatException on null or non-digit text.
     */
    private String ZHYD_ALARM_NUM;
    private String ZHYD_NORMAL_NUM;
    private String ZHYD_OFFLINE_NUM;
    /**
     * TOTAL is stored, not derived. With ALARM "2", NORMAL "5" and OFFLINE "1", the total still
     * reads whatever setZHYD_TOTAL_NUM was given, which need not be "8".
     */
    private String ZHYD_TOTAL_NUM;
    
    private String SMOKE_ALARM_NUM;
    private String SMOKE_NORMAL_NUM;
    private String SMOKE_OFFLINE_NUM;
    private String SMOKE_TOTAL_NUM;
    
    /**
     * No family here has a FAULT entry, so a fault count has no field to land in.
     */
    private String GAS_ALARM_NUM;
    private String GAS_NORMAL_NUM;
    private String GAS_OFFLINE_NUM;
    private String GAS_TOTAL_NUM;
    
    private String SHUI_ALARM_NUM;
    private String SHUI_NORMAL_NUM;
    private String SHUI_OFFLINE_NUM;
    private String SHUI_TOTAL_NUM;
  
    
	/**
	 * The accessor names copy the fields' capitals and underscores exactly, so any reflective or
	 * bean mapping by name must use those same spellings.
	 */
	public String getCID() {
		return CID;
	}
	public void setCID(String cID) {
		CID = cID;
	}
	public String getC_NAME() {
		return C_NAME;
	}
	public void setC_NAME(String c_NAME) {
		C_NAME = c_NAME;
	}
	public String getZHYD_ALARM_NUM() {
		return ZHYD_ALARM_NUM;
	}
	public void setZHYD_ALARM_NUM(String zHYD_ALARM_NUM) {
		ZHYD_ALARM_NUM = zHYD_ALARM_NUM;
	}
	public String getZHYD_NORMAL_NUM() {
		return ZHYD_NORMAL_NUM;
	}
	public void setZHYD_NORMAL_NUM(String zHYD_NORMAL_NUM) {
		ZHYD_NORMAL_NUM = zHYD_NORMAL_NUM;
	}
	public String getZHYD_OFFLINE_NUM() {
		return ZHYD_OFFLINE_NUM;
	}
	public void setZHYD_OFFLINE_NUM(String zHYD_OFFLINE_NUM) {
		ZHYD_OFFLINE_NUM = zHYD_OFFLINE_NUM;
	}
	public String getZHYD_TOTAL_NUM() {
		return ZHYD_TOTAL_NUM;
	}
	public void setZHYD_TOTAL_NUM(String zHYD_TOTAL_NUM) {
		ZHYD_TOTAL_NUM = zHYD_TOTAL_NUM;
	}
	public String getSMOKE_ALARM_NUM() {
		return SMOKE_ALARM_NUM;
	}
	public void setSMOKE_ALARM_NUM(String sMOKE_ALARM_NUM) {
		SMOKE_ALARM_NUM = sMOKE_ALARM_NUM;
	}
	public String getSMOKE_NORMAL_NUM() {
		return SMOKE_NORMAL_NUM;
	}
	public void setSMOKE_NORMAL_NUM(String sMOKE_NORMAL_NUM) {
		SMOKE_NORMAL_NUM = sMOKE_NORMAL_NUM;
	}
	public String getSMOKE_OFFLINE_NUM() {
		return SMOKE_OFFLINE_NUM;
	}
	public void setSMOKE_OFFLINE_NUM(String sMOKE_OFFLINE_NUM) {
		SMOKE_OFFLINE_NUM = sMOKE_OFFLINE_NUM;
	}
	public String getSMOKE_TOTAL_NUM() {
		return SMOKE_TOTAL_NUM;
	}
	public void setSMOKE_TOTAL_NUM(String sMOKE_TOTAL_NUM) {
		SMOKE_TOTAL_NUM = sMOKE_TOTAL_NUM;
	}
	public String getGAS_ALARM_NUM() {
		return GAS_ALARM_NUM;
	}
	public void setGAS_ALARM_NUM(String gAS_ALARM_NUM) {
		GAS_ALARM_NUM = gAS_ALARM_NUM;
	}
	public String getGAS_NORMAL_NUM() {
		return GAS_NORMAL_NUM;
	}
	public void setGAS_NORMAL_NUM(String gAS_NORMAL_NUM) {
		GAS_NORMAL_NUM = gAS_NORMAL_NUM;
	}
	public String getGAS_OFFLINE_NUM() {
		return GAS_OFFLINE_NUM;
	}
	public void setGAS_OFFLINE_NUM(String gAS_OFFLINE_NUM) {
		GAS_OFFLINE_NUM = gAS_OFFLINE_NUM;
	}
	public String getGAS_TOTAL_NUM() {
		return GAS_TOTAL_NUM;
	}
	public void setGAS_TOTAL_NUM(String gAS_TOTAL_NUM) {
		GAS_TOTAL_NUM = gAS_TOTAL_NUM;
	}
	public String getSHUI_ALARM_NUM() {
		return SHUI_ALARM_NUM;
	}
	public void setSHUI_ALARM_NUM(String sHUI_ALARM_NUM) {
		SHUI_ALARM_NUM = sHUI_ALARM_NUM;
	}
	public String getSHUI_NORMAL_NUM() {
		return SHUI_NORMAL_NUM;
	}
	public void setSHUI_NORMAL_NUM(String sHUI_NORMAL_NUM) {
		SHUI_NORMAL_NUM = sHUI_NORMAL_NUM;
	}
	public String getSHUI_OFFLINE_NUM() {
		return SHUI_OFFLINE_NUM;
	}
	public void setSHUI_OFFLINE_NUM(String sHUI_OFFLINE_NUM) {
		SHUI_OFFLINE_NUM = sHUI_OFFLINE_NUM;
	}
	public String getSHUI_TOTAL_NUM() {
		return SHUI_TOTAL_NUM;
	}
	public void setSHUI_TOTAL_NUM(String sHUI_TOTAL_NUM) {
		SHUI_TOTAL_NUM = sHUI_TOTAL_NUM;
	}
    
	
	
    
    
}
