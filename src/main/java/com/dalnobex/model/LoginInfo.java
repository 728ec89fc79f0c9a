/*
 * Stores twenty-four values, twenty-two strings and two ints, each behind a getter and setter that
 * keep the value unchanged and run no checks, and the class can go through Java serialization.
 * String fields start as null and the two int totals start at 0, so a 0 total cannot be told apart
 * from one that was never set.
 */
package com.dalnobex.model;

import java.io.Serializable;

/**
 * 登录返回信息
 */
public class LoginInfo    implements Serializable
{

	
 
	/**
	 * Fixed serialization version; changing it breaks reading back instances serialized with the
	 * current value.
	 */
	private static final long serialVersionUID = 1L;
	/*
	 * "TOKEN_TIMEOUT": 21600, "ALARM_VOICE_SETUP": "报警_声音_设置", "TOKEN": "",
	 * "PASSWORD": "", "AGENT_CITY": "", "WEB_SETUP": "{\"123\":\"234\"}",
	 * "A_OUTPUT_ENABLE": "", "NWK": "", "CONTACTS": "", "CREATEDATE":
	 * "", "PARENT_AID": "1475", "ENABLE_ADDCHILD": "1",
	 * "CHANGEDATE": "", "ENABLE": "1", "AID": "1477",
	 * "A_OUTPUT_URL": "", "NWK_PASSWORD": "", "A_NAME": "示例用户", "LOGIN":
	 * "demo_user", "CONTACTSPHONE": "", "TYPE": "0"
	 */
	private String TOKEN_TIMEOUT;
	private String ALARM_VOICE_SETUP;
	private String TOKEN;
	private String PASSWORD;
	private String AGENT_CITY;
	/**
	 * WEB_SETUP is a single string; the sample shows it holding JSON text, which this class stores
	 * without parsing.
	 */
	private String WEB_SETUP;
	private String A_OUTPUT_ENABLE;
	private String CONTACTS;
	private String CREATEDATE;
	/**
	 * PARENT_AID and AID are separate strings, and nothing here checks or links one against the
	 * other.
	 */
	private String PARENT_AID;
	/**
	 * ENABLE and ENABLE_ADDCHILD hold the sample's digit strings as text, so checks on them must
	 * compare strings or parse first.
	 */
	private String ENABLE_ADDCHILD;
	private String CHANGEDATE;
	private String ENABLE;
	private String AID;
	private String A_OUTPUT_URL;
	private String A_NAME;
	private String LOGIN;
	private String CONTACTSPHONE;
	private String TYPE;
	/*
	 * "TOKEN": "", "CID": "", "DETETYPE": "", "C_NAME": "示例单位", "CITYID": "1",
	 * "CNAME": "武汉市", "DATA": [ { "DID": "12", "BATTERY": "0", "RSSI": "0",
	 * "STATUS": "1", "NAME": "aaaaa", "TYPE": "112", "DTNAME": "YJ_ELEME",
	 * "ONLINE": "0", "CREATEDATE": "", "CHANGEDATE":
	 * "", "REMARK": "", "RESERVED_SET_1": "", "RESERVED_SET_2":
	 * "" }
	 */
	private String ADDRESS;
	private String C_NAME;
    /**
     * SMOKE_TOTAL_NUM and ZHYD_TOTAL_NUM are primitives, so unlike the string fields they can
     * never be null, and their setters accept any int, negatives included.
     */
    private int SMOKE_TOTAL_NUM;
    private int ZHYD_TOTAL_NUM;
    /**
     * This CID is a distinct field from AID and is set only through setCID.
     */
    private String CID;
	public String getAGENT_CITY()
	{
		 return this.AGENT_CITY;
	}
	
	public void setAGENT_CITY(String value)
	{
		 this.AGENT_CITY = value;
	}
	
	public String getAID()
	{
		 return this.AID;
	}
	
	public void setAID(String value)
	{
		 this.AID = value;
	}
	
	public String getALARM_VOICE_SETUP()
	{
		 return this.ALARM_VOICE_SETUP;
	}
	
	public void setALARM_VOICE_SETUP(String value)
	{
		 this.ALARM_VOICE_SETUP = value;
	}
	
	public String getA_NAME()
	{
		 return this.A_NAME;
	}
	
	public void setA_NAME(String value)
	{
		 this.A_NAME = value;
	}
	
	public String getA_OUTPUT_ENABLE()
	{
		 return this.A_OUTPUT_ENABLE;
	}
	
	public void setA_OUTPUT_ENABLE(String value)
	{
		 this.A_OUTPUT_ENABLE = value;
	}
	
	public String getA_OUTPUT_URL()
	{
		 return this.A_OUTPUT_URL;
	}
	
	public void setA_OUTPUT_URL(String value)
	{
		 this.A_OUTPUT_URL = value;
	}
	
	public String getCHANGEDATE()
	{
		 return this.CHANGEDATE;
	}
	
	public void setCHANGEDATE(String value)
	{
		 this.CHANGEDATE = value;
	}
	
	public String getCONTACTS()
	{
		 return this.CONTACTS;
	}
	
	public void setCONTACTS(String value)
	{
		 this.CONTACTS = value;
	}
	
	public String getCONTACTSPHONE()
	{
		 return this.CONTACTSPHONE;
	}
	
	public void setCONTACTSPHONE(String value)
	{
		 this.CONTACTSPHONE = value;
	}
	
	public String getCREATEDATE()
	{
		 return this.CREATEDATE;
	}
	
	public void setCREATEDATE(String value)
	{
		 this.CREATEDATE = value;
	}
	
	public String getENABLE()
	{
		 return this.ENABLE;
	}
	
	public void setENABLE(String value)
	{
		 this.ENABLE = value;
	}
	
	public String getENABLE_ADDCHILD()
	{
		 return this.ENABLE_ADDCHILD;
	}
	
	public void setENABLE_ADDCHILD(String value)
	{
		 this.ENABLE_ADDCHILD = value;
	}
	
	public String getLOGIN()
	{
		 return this.LOGIN;
	}
	
	public void setLOGIN(String value)
	{
		 this.LOGIN = value;
	}
	
	public String getPARENT_AID()
	{
		 return this.PARENT_AID;
	}
	
	public void setPARENT_AID(String value)
	{
		 this.PARENT_AID = value;
	}
	
	public String getPASSWORD()
	{
		 return this.PASSWORD;
	}
	
	public void setPASSWORD(String value)
	{
		 this.PASSWORD = value;
	}

	public String getTYPE()
	{
		 return this.TYPE;
	}
	
	public void setTYPE(String value)
	{
		 this.TYPE = value;
	}
	
	public String getWEB_SETUP()
	{
		 return this.WEB_SETUP;
	}
	
	public void setWEB_SETUP(String value)
	{
		 this.WEB_SETUP = value;
	}

	/**
	 * TOKEN_TIMEOUT is held as a string even though the sample shows a bare number, so callers
	 * parse it before doing arithmetic and must handle null or non-numeric text.
	 */
	public String getTOKEN_TIMEOUT()
	{
		 return this.TOKEN_TIMEOUT;
	}
	
	public void setTOKEN_TIMEOUT(String value)
	{
		 this.TOKEN_TIMEOUT = value;
	}
	
	public String getTOKEN()
	{
		 return this.TOKEN;
	}
	
	/**
	 * TOKEN is stored alone; nothing here ties it to TOKEN_TIMEOUT or records when it was set, so
	 * this class does not expire it.
	 */
	public void setTOKEN(String value)
	{
		 this.TOKEN = value;
	}
	public String getADDRESS() {
		return ADDRESS;
	}

	public void setADDRESS(String value) {
		ADDRESS = value;
	}
	
	public String getC_NAME() {
		return C_NAME;
	}

	public void setC_NAME(String value) {
		C_NAME = value;
	}

	public int getSMOKE_TOTAL_NUM() {
		return SMOKE_TOTAL_NUM;
	}

	/**
	 * The parameter shadows the field, so the this qualifier is what makes the assignment reach
	 * the field.
	 */
	public void setSMOKE_TOTAL_NUM(int SMOKE_TOTAL_NUM) {
		this.SMOKE_TOTAL_NUM = SMOKE_TOTAL_NUM;
	}

	public int getZHYD_TOTAL_NUM() {
		return ZHYD_TOTAL_NUM;
	}

	/**
	 * The same shadowing applies here: without this, the parameter would be assigned to itself and
	 * the field would stay unchanged.
	 */
	public void setZHYD_TOTAL_NUM(int ZHYD_TOTAL_NUM) {
		this.ZHYD_TOTAL_NUM = ZHYD_TOTAL_NUM;
	}
	
	public String getCID()
	{
		 return this.CID;
	}
	
	public void setCID(String value)
	{
		 this.CID = value;
	}
	
}
