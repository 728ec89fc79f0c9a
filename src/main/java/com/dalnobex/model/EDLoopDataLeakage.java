/*
 * Serializable bean for one leakage loop's settings and status: thirteen String fields plus an int
 * error code, each with a plain getter and setter. Strings stay null until set, while dlnumbercode
 * starts at 0, so an unset code cannot be told apart from a stored 0. Nothing parses or
 * cross-checks the values.
 */
package com.dalnobex.model;

import java.io.Serializable;

public class EDLoopDataLeakage implements Serializable {
    /**
     * Fixed at 1L, so a stream written with fewer fields still reads as this class, with the
     * missing fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;
    private String Link;                    //回路ID
	private String Unit;                    //单位
    private String LinkName;                //回路名字
	private String Type;					//类型
    private String DetectionVal;            //采集频率
    private String SetVal;                  //设定值--高
    /**
     * High and low set values are independent Strings. Nothing ensures SetVal_low is below SetVal,
     * and comparing them as text misorders "9" and "10".
     */
    private String SetVal_low;              //设定值--低
    private String Switch;                  //开关
    /**
     * Trip, PWR, PS and NNO are all switch quantities kept as text, so each needs its own string
     * comparison.
     */
    private String Trip;                    //开关量
    private String PWR;                     //开关量
    private String PS;                      //开关量
    private String NNO;                     //开关量
	private String LoopProtocol;			//协议
	private int dlnumbercode;	           //错误码
    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        this.Link = link;
    }

    public String getLinkName() {
        return LinkName;
    }

    public void setLinkName(String linkName) {
        this.LinkName = linkName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        this.Unit = unit;
    }

    public String getDetectionVal() {
        return DetectionVal;
    }

    public void setDetectionVal(String detectionVal) {
        this.DetectionVal = detectionVal;
    }

    public String getSetVal() {
        return SetVal;
    }

    public void setSetVal(String setVal) {
        this.SetVal = setVal;
    }

    public String getSetVal_low() {
        return SetVal_low;
    }

    public void setSetVal_low(String setVal_low) {
        this.SetVal_low = setVal_low;
    }

    public String getSwitch() {
        return Switch;
    }

    /**
     * The parameter cannot be named switch because that is a Java keyword; the field Switch is
     * legal because keywords are case-sensitive.
     */
    public void setSwitch(String sswitch) {
        this.Switch = sswitch;
    }

    public String getTrip() {
        return Trip;
    }

    public void setTrip(String trip) {
        this.Trip = trip;
    }

    public String getPWR() {
        return PWR;
    }

    public void setPWR(String PWR) {
        this.PWR = PWR;
    }

    public String getPS() {
        return PS;
    }

    public void setPS(String PS) {
        this.PS = PS;
    }

    public String getNNO() {
        return NNO;
    }

    public void setNNO(String NNO) {
        this.NNO = NNO;
    }

	public String getLoopProtocol() {
		return LoopProtocol;
	}

	public void setLoopProtocol(String loopProtocol) {
		this.LoopProtocol = loopProtocol;
	}

	public int getDlnumbercode() {
		return dlnumbercode;
	}

	public void setDlnumbercode(int dlnumbercode) {
		this.dlnumbercode = dlnumbercode;
	}
}
