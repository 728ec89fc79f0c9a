/*
 * Carries one settings record as twenty-six String fields, Serializable, with a plain getter and
 * setter for each and no parsing or validation. The fields are listed alphabetically, and several
 * share a stem with different endings, such as CURH and CURS, or VOLH, VOLL and VOLS.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class ZHKKRESERVED_SET implements Serializable{

	
	/**
	 * Fixing the id keeps older serialized streams loadable after fields are added. Altering the
	 * value makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String CTRL;
	private String CUNIT;
	private String CURH;
	private String CURS;
	private String LKDI;
	private String LKDT;
	private String LKIH;
	private String LKIS;
	private String MODEL;
	private String NAME;
	private String NNO;
	/**
	 * Nothing here orders PWRL against PWRH. A caller wanting that must parse both, since
	 * comparing them as strings goes character by character, so "9" sorts after "10".
	 */
	private String PWRH;
	private String PWRL;
	private String PWRS;
	private String RACU;
	/**
	 * REV, REV1 and REV2 are three independent fields. The getters list REV1 and REV2 before REV,
	 * but the order has no effect.
	 */
	private String REV;
	private String REV1;
	private String REV2;
	private String SER;
	private String TMPH;
	private String TMPS;
	private String TYPE;
	private String VER;
	private String VOLH;
	private String VOLL;
	private String VOLS;
	
	
	/**
	 * Each setter writes only its own field, so setting a group such as VOLH, VOLL and VOLS takes
	 * three calls, and nothing ever checks them together.
	 */
	public String getCTRL() {
		return CTRL;
	}
	public void setCTRL(String cTRL) {
		CTRL = cTRL;
	}
	public String getCUNIT() {
		return CUNIT;
	}
	public void setCUNIT(String cUNIT) {
		CUNIT = cUNIT;
	}
	public String getCURH() {
		return CURH;
	}
	public void setCURH(String cURH) {
		CURH = cURH;
	}
	public String getCURS() {
		return CURS;
	}
	public void setCURS(String cURS) {
		CURS = cURS;
	}
	public String getLKDI() {
		return LKDI;
	}
	public void setLKDI(String lKDI) {
		LKDI = lKDI;
	}
	public String getLKDT() {
		return LKDT;
	}
	public void setLKDT(String lKDT) {
		LKDT = lKDT;
	}
	public String getLKIH() {
		return LKIH;
	}
	public void setLKIH(String lKIH) {
		LKIH = lKIH;
	}
	public String getLKIS() {
		return LKIS;
	}
	public void setLKIS(String lKIS) {
		LKIS = lKIS;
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
	public String getNNO() {
		return NNO;
	}
	public void setNNO(String nNO) {
		NNO = nNO;
	}
	public String getPWRH() {
		return PWRH;
	}
	public void setPWRH(String pWRH) {
		PWRH = pWRH;
	}
	public String getPWRL() {
		return PWRL;
	}
	public void setPWRL(String pWRL) {
		PWRL = pWRL;
	}
	public String getPWRS() {
		return PWRS;
	}
	public void setPWRS(String pWRS) {
		PWRS = pWRS;
	}
	public String getRACU() {
		return RACU;
	}
	public void setRACU(String rACU) {
		RACU = rACU;
	}
	public String getREV1() {
		return REV1;
	}
	public void setREV1(String rEV1) {
		REV1 = rEV1;
	}
	public String getREV2() {
		return REV2;
	}
	public void setREV2(String rEV2) {
		REV2 = rEV2;
	}
	public String getREV() {
		return REV;
	}
	public void setREV(String rEV) {
		REV = rEV;
	}
	public String getSER() {
		return SER;
	}
	public void setSER(String sER) {
		SER = sER;
	}
	public String getTMPH() {
		return TMPH;
	}
	public void setTMPH(String tMPH) {
		TMPH = tMPH;
	}
	public String getTMPS() {
		return TMPS;
	}
	public void setTMPS(String tMPS) {
		TMPS = tMPS;
	}
	public String getTYPE() {
		return TYPE;
	}
	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}
	public String getVER() {
		return VER;
	}
	public void setVER(String vER) {
		VER = vER;
	}
	public String getVOLH() {
		return VOLH;
	}
	public void setVOLH(String vOLH) {
		VOLH = vOLH;
	}
	public String getVOLL() {
		return VOLL;
	}
	public void setVOLL(String vOLL) {
		VOLL = vOLL;
	}
	public String getVOLS() {
		return VOLS;
	}
	public void setVOLS(String vOLS) {
		VOLS = vOLS;
	}
	
	
}
