/*
 * Holds seven string settings, each read and written through a plain getter and setter pair with
 * no checks or conversion, and the class can go through Java serialization.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class EDMD_SWConfig    implements Serializable
{

	 
	
 
	/**
	 * Fixed serialization version; changing it makes streams written with the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as null until its setter runs, and setters accept any string, including
	 * null or empty.
	 */
	private String VOLH;
	 
	private String VOLL;
	 
	private String LKIH;
	 
	private String PWRH;
	 
	private String PWRL;
	 
	private String TMPH;
	 
	private String CURH;
	
	public String getVOLH()
	{
		 return this.VOLH;
	}
	
	public void setVOLH(String value)
	{
		 this.VOLH = value;
	}
	
	public String getVOLL()
	{
		 return this.VOLL;
	}
	
	public void setVOLL(String value)
	{
		 this.VOLL = value;
	}
	
	public String getLKIH()
	{
		 return this.LKIH;
	}
	
	public void setLKIH(String value)
	{
		 this.LKIH = value;
	}
	
	public String getPWRH()
	{
		 return this.PWRH;
	}
	
	public void setPWRH(String value)
	{
		 this.PWRH = value;
	}
	
	public String getPWRL()
	{
		 return this.PWRL;
	}
	
	public void setPWRL(String value)
	{
		 this.PWRL = value;
	}
	
	public String getTMPH()
	{
		 return this.TMPH;
	}
	
	public void setTMPH(String value)
	{
		 this.TMPH = value;
	}
	
	public String getCURH()
	{
		 return this.CURH;
	}
	
	public void setCURH(String value)
	{
		 this.CURH = value;
	}
}
