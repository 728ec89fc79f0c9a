/*
 * Holds device status tallies as int counters in four families, each marked by a field prefix and
 * holding alarm, normal, offline and total counts, with a fault count only in the s_ and GAS_
 * families. Callers fill it through the setters and read it back through the getters. No method
 * computes or checks one counter from another.
 */
package com.dalnobex.model;

public class ResourceMonitor {

	/**
	 * Every counter starts at 0 until its setter runs, so an unset count reads the same as a real
	 * zero.
	 */
	private int s_ALARM;
	private int s_FAULT;
	private int s_NORMAL;
	private int s_OFFLINE;
	private int s_TOTAL;
	
	/**
	 * The z_ family has no FAULT counter, so code that walks the families must not expect one
	 * here.
	 */
	private int z_ALARM;
	private int z_NORMAL;
	private int z_OFFLINE;
	private int z_TOTAL;
	
	private int GAS_ALARM;
	private int GAS_FAULT;
	private int GAS_NORMAL;
	private int GAS_OFFLINE;
	private int GAS_TOTAL;
	
	/**
	 * Like z_, SHUI_ lacks FAULT. Totals are kept as given: ALARM 1, NORMAL 3, OFFLINE 0 and TOTAL
	 * 5 all stay as set.
	 */
	private int SHUI_ALARM;
	private int SHUI_NORMAL;
	private int SHUI_OFFLINE;
	private int SHUI_TOTAL;
	public int getS_ALARM() {
		return s_ALARM;
	}
	public void setS_ALARM(int s_ALARM) {
		this.s_ALARM = s_ALARM;
	}
	public int getS_FAULT() {
		return s_FAULT;
	}
	public void setS_FAULT(int s_FAULT) {
		this.s_FAULT = s_FAULT;
	}
	public int getS_NORMAL() {
		return s_NORMAL;
	}
	public void setS_NORMAL(int s_NORMAL) {
		this.s_NORMAL = s_NORMAL;
	}
	public int getS_OFFLINE() {
		return s_OFFLINE;
	}
	public void setS_OFFLINE(int s_OFFLINE) {
		this.s_OFFLINE = s_OFFLINE;
	}
	public int getS_TOTAL() {
		return s_TOTAL;
	}
	public void setS_TOTAL(int s_TOTAL) {
		this.s_TOTAL = s_TOTAL;
	}
	public int getZ_ALARM() {
		return z_ALARM;
	}
	public void setZ_ALARM(int z_ALARM) {
		this.z_ALARM = z_ALARM;
	}
	public int getZ_NORMAL() {
		return z_NORMAL;
	}
	public void setZ_NORMAL(int z_NORMAL) {
		this.z_NORMAL = z_NORMAL;
	}
	public int getZ_OFFLINE() {
		return z_OFFLINE;
	}
	public void setZ_OFFLINE(int z_OFFLINE) {
		this.z_OFFLINE = z_OFFLINE;
	}
	public int getZ_TOTAL() {
		return z_TOTAL;
	}
	public void setZ_TOTAL(int z_TOTAL) {
		this.z_TOTAL = z_TOTAL;
	}
	public int getGAS_ALARM() {
		return GAS_ALARM;
	}
	/**
	 * The field needs no this. prefix because the parameter differs in case. Renaming the
	 * parameter to GAS_ALARM would turn the line into a self-assignment that leaves the field
	 * unchanged.
	 */
	public void setGAS_ALARM(int gAS_ALARM) {
		GAS_ALARM = gAS_ALARM;
	}
	public int getGAS_FAULT() {
		return GAS_FAULT;
	}
	public void setGAS_FAULT(int gAS_FAULT) {
		GAS_FAULT = gAS_FAULT;
	}
	public int getGAS_NORMAL() {
		return GAS_NORMAL;
	}
	public void setGAS_NORMAL(int gAS_NORMAL) {
		GAS_NORMAL = gAS_NORMAL;
	}
	public int getGAS_OFFLINE() {
		return GAS_OFFLINE;
	}
	public void setGAS_OFFLINE(int gAS_OFFLINE) {
		GAS_OFFLINE = gAS_OFFLINE;
	}
	public int getGAS_TOTAL() {
		return GAS_TOTAL;
	}
	public void setGAS_TOTAL(int gAS_TOTAL) {
		GAS_TOTAL = gAS_TOTAL;
	}
	public int getSHUI_ALARM() {
		return SHUI_ALARM;
	}
	public void setSHUI_ALARM(int sHUI_ALARM) {
		SHUI_ALARM = sHUI_ALARM;
	}
	public int getSHUI_NORMAL() {
		return SHUI_NORMAL;
	}
	public void setSHUI_NORMAL(int sHUI_NORMAL) {
		SHUI_NORMAL = sHUI_NORMAL;
	}
	public int getSHUI_OFFLINE() {
		return SHUI_OFFLINE;
	}
	public void setSHUI_OFFLINE(int sHUI_OFFLINE) {
		SHUI_OFFLINE = sHUI_OFFLINE;
	}
	public int getSHUI_TOTAL() {
		return SHUI_TOTAL;
	}
	public void setSHUI_TOTAL(int sHUI_TOTAL) {
		SHUI_TOTAL = sHUI_TOTAL;
	}
	
}
