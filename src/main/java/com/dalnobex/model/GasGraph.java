/*
 * Pairs two strings, UPDATATIME_1 and GAS, storing and returning each unchanged with null as the
 * default.
 */
package com.dalnobex.model;

public class GasGraph {

	
	private String UPDATATIME_1;
	private String GAS;
	
	public String getGAS()
	{
		 return this.GAS;
	}
	
	public void setGAS(String value)
	{
		 this.GAS = value;
	}
	
	public String getUPDATATIME_1()
	{
		 return this.UPDATATIME_1;
	}
	
	public void setUPDATATIME_1(String value)
	{
		 this.UPDATATIME_1 = value;
	}
}
