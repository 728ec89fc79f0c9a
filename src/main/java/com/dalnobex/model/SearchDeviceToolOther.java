/*
 * Holds one device search result as ten String properties, from type and type_text to UpdataDate,
 * with bare getters and setters and no checks.
 */
package com.dalnobex.model;

public class SearchDeviceToolOther {
    private String type;
    private String type_text;
	private String id;
	private String CRCID;
	private String Location;
	private String cName;
	private String SimCard;
	/**
	 * Online and Alarm are text, so tests on them must compare strings with equals rather than ==.
	 */
	private String Online;
	private String Alarm;
	private String UpdataDate;
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType_text() {
		return type_text;
	}
	public void setType_text(String type_text) {
		this.type_text = type_text;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCRCID() {
		return CRCID;
	}
	public void setCRCID(String cRCID) {
		CRCID = cRCID;
	}
	public String getLocation() {
		return Location;
	}
	public void setLocation(String location) {
		Location = location;
	}
	/**
	 * The accessor names keep the lowercase c of cName, so getcName and setcName pair with that
	 * field.
	 */
	public String getcName() {
		return cName;
	}
	public void setcName(String cName) {
		this.cName = cName;
	}
	public String getSimCard() {
		return SimCard;
	}
	public void setSimCard(String simCard) {
		SimCard = simCard;
	}
	public String getOnline() {
		return Online;
	}
	public void setOnline(String online) {
		Online = online;
	}
	public String getAlarm() {
		return Alarm;
	}
	public void setAlarm(String alarm) {
		Alarm = alarm;
	}
	public String getUpdataDate() {
		return UpdataDate;
	}
	public void setUpdataDate(String updataDate) {
		UpdataDate = updataDate;
	}
	
	
}
