/*
 * Groups five lists of port records of different types with one list of strings and four single
 * strings. The four port lists declared first and the EDXLDFPorts list start as empty ArrayLists,
 * so their getters return an empty list rather than null until a setter replaces them. listLevel
 * and the four strings start as null.
 */
package com.dalnobex.model;

import java.util.ArrayList;
import java.util.List;

public class EDPortLog {

	//各类型端口监控数据
	private List<EDLDPorts> edldPorts=new ArrayList<EDLDPorts>();
	private List<EDDLPorts> eddlPorts=new ArrayList<EDDLPorts>();
	private List<EDWDPorts> edwdPorts=new ArrayList<EDWDPorts>();
	private List<EDDYPorts> eddyPorts=new ArrayList<EDDYPorts>();
	
	private List<String> listLevel;
	private String Level;
	private String alarm;
	private String online;
	private String handled;
	
	
	private List<EDXLDFPorts> edxldfPorts=new ArrayList<EDXLDFPorts>();
	
	
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to it changes this
	 * object's contents.
	 */
	public List<EDLDPorts> getEdldPorts() {
		return edldPorts;
	}
	
	/**
	 * Stores the given reference as is; passing null makes later getEdldPorts calls return null.
	 */
	public void setEdldPorts(List<EDLDPorts> edldPorts) {
		this.edldPorts = edldPorts;
	}
	
	public List<EDDLPorts> getEddlPorts() {
		return eddlPorts;
	}
	
	public void setEddlPorts(List<EDDLPorts> eddlPorts) {
		this.eddlPorts = eddlPorts;
	}
	
	public List<EDWDPorts> getEdwdPorts() {
		return edwdPorts;
	}
	
	public void setEdwdPorts(List<EDWDPorts> edwdPorts) {
		this.edwdPorts = edwdPorts;
	}
	
	public List<EDDYPorts> getEddyPorts() {
		return eddyPorts;
	}
	
	public void setEddyPorts(List<EDDYPorts> eddyPorts) {
		this.eddyPorts = eddyPorts;
	}
	
	public List<String> getListLevel() {
		return listLevel;
	}
	
	/**
	 * listLevel has no initial value, so getListLevel returns null until this setter is called.
	 */
	public void setListLevel(List<String> listLevel) {
		this.listLevel = listLevel;
	}
	
	public String getLevel() {
		return Level;
	}
	
	public void setLevel(String value) {
		Level = value;
	}
	
	public String getAlarm() {
		return alarm;
	}
	
	public void setAlarm(String alarm) {
		this.alarm = alarm;
	}
	
	public String getOnline() {
		return online;
	}
	
	public void setOnline(String online) {
		this.online = online;
	}
	
	public String getHandled() {
		return handled;
	}
	
	public void setHandled(String handled) {
		this.handled = handled;
	}
	
	public List<EDXLDFPorts> getEdxldfPorts() {
		return edxldfPorts;
	}
	
	public void setEdxldfPorts(List<EDXLDFPorts> edxldfPorts) {
		this.edxldfPorts = edxldfPorts;
	}
	
	
}
