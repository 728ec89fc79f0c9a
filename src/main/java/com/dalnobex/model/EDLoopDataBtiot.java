/*
 * Holds one loop's inspection data in eight String fields with plain getters and setters, none of
 * which converts or validates its value.
 */
package com.dalnobex.model;

/**
 * 巡检页面接收的Btiot数据格式存储的类
 */
public class EDLoopDataBtiot {
	private String TYPE;                            //设备类型
	private String NAME;                            //回路名称
	private String LOOP;                            //回路ID
	/**
	 * Switch states are text, and null, the unset value, matches no state string a caller compares
	 * against.
	 */
	private String LOOPSWITCH;                      //回路在线状态
	private String AVAL;                            //报警值
	private String DVAL;                            //当前值
	/**
	 * Only the trip switch state is kept; unlike EDLoopData, there is no field for a trip value.
	 */
	private String TKSWITCH;                        //脱扣在线状态
	private String UNIT;                            //单位

	public String getAVAL() {
		return AVAL;
	}

	public void setAVAL(String value) {
		this.AVAL = value;
	}

	public String getDVAL() {
		return DVAL;
	}

	public void setDVAL(String value) {
		this.DVAL = value;
	}

	public String getLOOP() {
		return LOOP;
	}

	public void setLOOP(String value) {
		this.LOOP = value;
	}

	public String getLOOPSWITCH() {
		return LOOPSWITCH;
	}

	public void setLOOPSWITCH(String value) {
		this.LOOPSWITCH = value;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String value) {
		this.NAME = value;
	}

	public String getTKSWITCH() {
		return TKSWITCH;
	}

	public void setTKSWITCH(String value) {
		this.TKSWITCH = value;
	}

	public String getTYPE() {
		return TYPE;
	}

	public void setTYPE(String value) {
		this.TYPE = value;
	}

	public String getUNIT() {
		return UNIT;
	}

	public void setUNIT(String value) {
		this.UNIT = value;
	}
}
