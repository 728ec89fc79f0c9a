/*
 * Holds one record of fifteen string values, the fourteen keys listed in its field comment plus
 * deteName, and the class can go through Java serialization. Each value has a getter and setter
 * that store and return it unchanged, with no parsing of the date strings and no checks on the
 * identifiers.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class ESList    implements Serializable
{


	 
	/**
	 * Fixed version number for serialization; altering it stops previously serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 1L;
	/*
	 * "ID": "", "CID": "", "DID": "",
	 * "CreateDate": "", "AgentID": "", "AgentName": "",
	 * "ServiceDate": "", "ServiceContent": "", "FaultDes": "",
	 * "ProcessingRes": "", "Suggestions": "", "PrePic": "", "PostPic": "",
	 * "CustomerName": ""
	 */
	private String ID;
	/**
	 * ID, CID and DID are separate strings, and no link between them is enforced here.
	 */
	private String CID;
	private String DID;
	/**
	 * CreateDate and ServiceDate stay as text, so comparing or sorting them is left to callers and
	 * depends on the format those callers use.
	 */
	private String CreateDate;
	private String AgentID;
	private String AgentName;
	private String ServiceDate;
	private String ServiceContent;
	private String FaultDes;
	private String ProcessingRes;
	private String Suggestions;
	/**
	 * PrePic and PostPic are plain strings, and this class neither loads nor checks what they
	 * refer to.
	 */
	private String PrePic;
	private String PostPic;
	private String CustomerName;
	/**
	 * deteName uses lowerCamel accessors unlike the other fields, so code that maps properties by
	 * getter name sees it as deteName.
	 */
	private String deteName;
	
	public String getID()
	{
		 return this.ID;
	}
	
	public void setID(String value)
	{
		 this.ID = value;
	}
	
	public String getCID()
	{
		 return this.CID;
	}
	
	public void setCID(String value)
	{
		 this.CID = value;
	}
	
	public String getDID()
	{
		 return this.DID;
	}
	
	public void setDID(String value)
	{
		 this.DID = value;
	}
	
	public String getCreateDate()
	{
		 return this.CreateDate;
	}
	
	public void setCreateDate(String value)
	{
		 this.CreateDate = value;
	}
	
	public String getAgentID()
	{
		 return this.AgentID;
	}
	
	public void setAgentID(String value)
	{
		 this.AgentID = value;
	}
	
	public String getAgentName()
	{
		 return this.AgentName;
	}
	
	public void setAgentName(String value)
	{
		 this.AgentName = value;
	}
	
	public String getServiceDate()
	{
		 return this.ServiceDate;
	}
	
	public void setServiceDate(String value)
	{
		 this.ServiceDate = value;
	}
	
	public String getServiceContent()
	{
		 return this.ServiceContent;
	}
	
	public void setServiceContent(String value)
	{
		 this.ServiceContent = value;
	}
	
	public String getFaultDes()
	{
		 return this.FaultDes;
	}
	
	public void setFaultDes(String value)
	{
		 this.FaultDes = value;
	}
	
	public String getProcessingRes()
	{
		 return this.ProcessingRes;
	}
	
	public void setProcessingRes(String value)
	{
		 this.ProcessingRes = value;
	}
	
	public String getSuggestions()
	{
		 return this.Suggestions;
	}
	
	public void setSuggestions(String value)
	{
		 this.Suggestions = value;
	}
	
	public String getPrePic()
	{
		 return this.PrePic;
	}
	
	public void setPrePic(String value)
	{
		 this.PrePic = value;
	}
	
	public String getPostPic()
	{
		 return this.PostPic;
	}
	
	public void setPostPic(String value)
	{
		 this.PostPic = value;
	}
	
	public String getCustomerName()
	{
		 return this.CustomerName;
	}
	
	public void setCustomerName(String value)
	{
		 this.CustomerName = value;
	}

	public String getDeteName() {
		return deteName;
	}

	public void setDeteName(String deteName) {
		this.deteName = deteName;
	}
	
	
}
