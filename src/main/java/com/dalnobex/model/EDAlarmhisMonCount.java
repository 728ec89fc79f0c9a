package com.dalnobex.model;

/**
 * 本月已报警的用电终端数量和金额 (reply of get_alarmhis_mon_count.php; nothing in the app reads
 * it yet).
 */
public class EDAlarmhisMonCount {

	/*
	 * "ALARM_NUM": "2", "OFFLINE_NUM": "1", "AMOUNT": "120.5"
	 */
	private String ALARM_NUM;
	private String OFFLINE_NUM;
	private String AMOUNT;

	public String getALARM_NUM() {
		return ALARM_NUM;
	}

	public String getOFFLINE_NUM() {
		return OFFLINE_NUM;
	}

	public String getAMOUNT() {
		return AMOUNT;
	}

}
