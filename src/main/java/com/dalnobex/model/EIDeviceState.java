package com.dalnobex.model;

/**
 * 当前电气火灾设备状态: 正常、报警、离线、故障设备数 (reply of get_device_state.php; nothing in the
 * app reads it yet).
 */
public class EIDeviceState {

	/*
	 * "NORMAL": 10, "ALARM": 2, "OFFLINE": 1, "FAULT": 0
	 */
	private int NORMAL;
	private int ALARM;
	private int OFFLINE;
	private int FAULT;

	public int getNORMAL() {
		return NORMAL;
	}

	public int getALARM() {
		return ALARM;
	}

	public int getOFFLINE() {
		return OFFLINE;
	}

	public int getFAULT() {
		return FAULT;
	}

}
