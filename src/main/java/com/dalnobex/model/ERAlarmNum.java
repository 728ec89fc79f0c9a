package com.dalnobex.model;

/**
 * 报警次数统计的一天: 日期、报警次数、离线次数。The counts are numeric text, because the chart
 * reads them with Float.parseFloat and the table shows them as they are.
 */
public class ERAlarmNum {

	/*
	 * "date": "2024-05-01", "alarmNum": "3", "offlineNum": "1"
	 */
	private String date;
	private String alarmNum;
	private String offlineNum;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAlarmNum() {
		return alarmNum;
	}

	public void setAlarmNum(String alarmNum) {
		this.alarmNum = alarmNum;
	}

	public String getOfflineNum() {
		return offlineNum;
	}

	public void setOfflineNum(String offlineNum) {
		this.offlineNum = offlineNum;
	}

}
