/*
 * Bundles a unit with two String lists that start empty, so their getters return non-null lists
 * until a setter replaces them.
 */
package com.dalnobex.model;

import java.util.ArrayList;
import java.util.List;

public class SHUIGraph {
	private String unit;
	/**
	 * The getter hands out this list itself, so adding to it changes this object.
	 */
	private List<String> shui_data=new ArrayList<String>();
	private List<String> shui_time=new ArrayList<String>();
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public List<String> getShui_data() {
		return shui_data;
	}
	public void setShui_data(List<String> shui_data) {
		this.shui_data = shui_data;
	}
	public List<String> getShui_time() {
		return shui_time;
	}
	public void setShui_time(List<String> shui_time) {
		this.shui_time = shui_time;
	}
}
