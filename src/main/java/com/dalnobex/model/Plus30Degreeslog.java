package com.dalnobex.model;

/**
 * Fields are package-private, so code in com.dalnobex.model can bypass these getters and setters.
 */
public class Plus30Degreeslog {
	
	String month;
	
	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	String G;
	
	String F;
	
	String J;

	public String getG() {
		return G;
	}

	public void setG(String g) {
		G = g;
	}

	public String getF() {
		return F;
	}

	public void setF(String f) {
		F = f;
	}

	public String getJ() {
		return J;
	}

	public void setJ(String j) {
		J = j;
	}

}
