/*
 * Holds one record of twenty-five string values, and the class can go through Java serialization.
 * Every value is a string, including those whose sample values are digit strings, so callers parse
 * them when they need numbers. Accessors only store and return values; none validate, trim or
 * convert.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class GasDetectorlist  implements Serializable
{
	
 	/**
 	 * Serialization version; keep it fixed so that instances written earlier still deserialize.
 	 */
 	private static final long serialVersionUID = 1L;
	/*
	 * "ID": "", "AID": "", "GID": "", "GAS": "", "MODEL": "", "FACTORY": "",
	 * "UPDATATIME": "", "NAME": "报警主机-地址104", "UPLOAD_ALL": "",
	 * "ALARM": "0", "VOICE": "0", "ONLINE": "1", "GAS_STATE": "0",
	 * "ALARM_STATE": "1", "A_NAME": "示例单位", "PRES": "0", "VOLT": "0",
	 * "CREATEDATE": "", "REMARK": "", "RESERVED_SET_1": "192",
	 * "RESERVED_SET_2": "", "C_NAME": "示例路1号", "ALARM_STATUS":
	 * "-1", "TYPE": ""
	 */
	private String ID;
	private String AID;
	private String GID;
	private String G_NAME;
	private String GAS;
	private String MODEL;
	private String FACTORY;
	/**
	 * UPDATATIME and CREATEDATE are text, and this class neither parses nor compares them.
	 */
	private String UPDATATIME;
	private String NAME;
	/**
	 * ALARM, ALARM_STATE and ALARM_STATUS are three independent fields; setting one does not
	 * update the others.
	 */
	private String ALARM;
	private String VOICE;
	private String ONLINE;
	/**
	 * GAS_STATE is stored apart from GAS, and neither setter changes the other.
	 */
	private String GAS_STATE;
	private String ALARM_STATE;
	/**
	 * A_NAME, C_NAME and G_NAME are distinct fields with no lookup between them and the identifier
	 * fields.
	 */
	private String A_NAME;
	private String PRES;
	private String VOLT;
	private String CREATEDATE;
	private String REMARK;
	/**
	 * RESERVED_SET_1 and RESERVED_SET_2 are kept and returned as given, like every other field.
	 */
	private String RESERVED_SET_1;
	private String RESERVED_SET_2;
	private String C_NAME;
	private String ALARM_STATUS;
	private String TYPE;
	private String CID;
	
	public String getAID()
	{
		 return this.AID;
	}
	
	public void setAID(String value)
	{
		 this.AID = value;
	}
	
	public String getALARM()
	{
		 return this.ALARM;
	}
	
	public void setALARM(String value)
	{
		 this.ALARM = value;
	}
	
	public String getALARM_STATE()
	{
		 return this.ALARM_STATE;
	}
	
	public void setALARM_STATE(String value)
	{
		 this.ALARM_STATE = value;
	}
	
	public String getALARM_STATUS()
	{
		 return this.ALARM_STATUS;
	}
	
	public void setALARM_STATUS(String value)
	{
		 this.ALARM_STATUS = value;
	}
	
	public String getA_NAME()
	{
		 return this.A_NAME;
	}
	
	public void setA_NAME(String value)
	{
		 this.A_NAME = value;
	}
	
	public String getCID() 
	{
		return this.CID;
	}
	 
	public void  setCID(String value)
	{
		this.CID = value;
	}

	public String getCREATEDATE()
	{
		 return this.CREATEDATE;
	}
	
	public void setCREATEDATE(String value)
	{
		 this.CREATEDATE = value;
	}
	
	public String getC_NAME()
	{
		 return this.C_NAME;
	}
	
	public void setC_NAME(String value)
	{
		 this.C_NAME = value;
	}
	
	public String getFACTORY()
	{
		 return this.FACTORY;
	}
	
	public void setFACTORY(String value)
	{
		 this.FACTORY = value;
	}
	
	public String getGID()
	{
		 return this.GID;
	}
	
	public void setGID(String value)
	{
		 this.GID = value;
	}
	
	public String getG_NAME()
	{
		 return this.G_NAME;
	}
	
	public void setG_NAME(String value)
	{
		 this.G_NAME = value;
	}
	
	public String getGAS()
	{
		 return this.GAS;
	}
	
	public void setGAS(String value)
	{
		 this.GAS = value;
	}
	
	public String getGAS_STATE()
	{
		 return this.GAS_STATE;
	}
	
	public void setGAS_STATE(String value)
	{
		 this.GAS_STATE = value;
	}
	
	public String getID()
	{
		 return this.ID;
	}
	
	public void setID(String value)
	{
		 this.ID = value;
	}
	
	public String getMODEL()
	{
		 return this.MODEL;
	}
	
	public void setMODEL(String value)
	{
		 this.MODEL = value;
	}
	
	public String getNAME()
	{
		 return this.NAME;
	}
	
	public void setNAME(String value)
	{
		 this.NAME = value;
	}
	
	public String getONLINE()
	{
		 return this.ONLINE;
	}
	
	public void setONLINE(String value)
	{
		 this.ONLINE = value;
	}
	
	public String getREMARK()
	{
		 return this.REMARK;
	}
	
	public void setREMARK(String value)
	{
		 this.REMARK = value;
	}
	
	public String getRESERVED_SET_1()
	{
		 return this.RESERVED_SET_1;
	}
	
	public void setRESERVED_SET_1(String value)
	{
		 this.RESERVED_SET_1 = value;
	}
	
	public String getRESERVED_SET_2()
	{
		 return this.RESERVED_SET_2;
	}
	
	public void setRESERVED_SET_2(String value)
	{
		 this.RESERVED_SET_2 = value;
	}
	
	public String getUPDATATIME()
	{
		 return this.UPDATATIME;
	}
	
	public void setUPDATATIME(String value)
	{
		 this.UPDATATIME = value;
	}
	
	public String getVOICE()
	{
		 return this.VOICE;
	}
	
	public void setVOICE(String value)
	{
		 this.VOICE = value;
	}
	
	/**
	 * PRES and VOLT are strings too, so a caller that needs arithmetic must parse them and handle
	 * null or non-numeric text.
	 */
	public String getPRES()
	{
		 return this.PRES;
	}
	
	public void setPRES(String value)
	{
		 this.PRES = value;
	}
	
	public String getVOLT()
	{
		 return this.VOLT;
	}
	
	public void setVOLT(String value)
	{
		 this.VOLT = value;
	}
	
	/**
	 * TYPE is set independently of MODEL and GID, and nothing here maps one to another.
	 */
	public String getTYPE()
	{
		 return this.TYPE;
	}
	
	public void setTYPE(String value)
	{
		 this.TYPE = value;
	}
	
	
}
