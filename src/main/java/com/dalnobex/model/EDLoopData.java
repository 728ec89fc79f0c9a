/*
 * Holder for one loop's inspection data: nine String fields, each with a getter and setter. Per
 * the field comments it covers the same roles as EDLoopDataBtiot under different names, plus
 * TuokouValue, which that class lacks. Code moving data between the two pairs Type with TYPE,
 * LoopName with NAME, LoopID with LOOP, AlarmValue with AVAL, CurrentValue with DVAL, and so on.
 */
package com.dalnobex.model;

//用来接收巡检数据
public class EDLoopData {
	private String Type;                            //设备类型
	private String LoopName;                        //回路名称
	private String LoopID;                          //回路ID
	private String LoopOnOff;                       //回路在线状态
	/**
	 * Alarm threshold and current reading are both Strings, so numeric comparison needs parsing;
	 * as text, "10" sorts before "9".
	 */
	private String AlarmValue;                      //报警值
	private String TuokouValue;                     //脱扣值
	private String TuokouOnOff;                     //脱扣状态
	private String CurrentValue;                    //当前值

	private String LoopUnit;					    //单位

	public String getType() {
		return Type;
	}

	public void setType(String value) {
		this.Type = value;
	}

	public String getLoopName() {
		return LoopName;
	}

	public void setLoopName(String value) {
		this.LoopName = value;
	}

	public String getLoopID() {
		return LoopID;
	}

	public void setLoopID(String value) {
		this.LoopID = value;
	}

	public String getLoopOnOff() {
		return LoopOnOff;
	}

	public void setLoopOnOff(String value) {
		this.LoopOnOff = value;
	}

	public String getAlarmValue() {
		return AlarmValue;
	}

	public void setAlarmValue(String value) {
		this.AlarmValue = value;
	}

	public String getTuokouValue() {
		return TuokouValue;
	}

	public void setTuokouValue(String value) {
		this.TuokouValue = value;
	}

	public String getTuokouOnOff() {
		return TuokouOnOff;
	}

	public void setTuokouOnOff(String value) {
		this.TuokouOnOff = value;
	}

	public String getCurrentValue() {
		return CurrentValue;
	}

	public void setCurrentValue(String value) {
		this.CurrentValue = value;
	}

	public String getLoopUnit() {
		return LoopUnit;
	}

	public void setLoopUnit(String value) {
		this.LoopUnit = value;
	}



}
