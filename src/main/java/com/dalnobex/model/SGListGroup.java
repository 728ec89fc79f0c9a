/*
 * Carries one group record as fifteen String properties, set and read only through matching
 * accessors with no logic between them. Values such as DetectorNum, SonGroupNum and CRTEnable are
 * kept as text, so callers parse them themselves.
 */
package com.dalnobex.model;

public class SGListGroup {
	private String ID;
	private String Name;
	private String CustomerID;
	/**
	 * ParentID is only stored. Nothing here checks that it names another record or that following
	 * it never loops.
	 */
	private String ParentID;
	private String Remark;
	private String CreateDate;
	private String Groupflag;
	private String CRTEnable;
	private String CRTMapUrl;
	private String ElectricalFire;
	private String FirePower;
	private String EndPower;
	private String CustomerName;
	/**
	 * Integer.parseInt on DetectorNum throws NumberFormatException while it is null, which it is
	 * until setDetectorNum runs.
	 */
	private String DetectorNum;
	private String SonGroupNum;
	
	public String getID() {
		return ID;
	}
	/**
	 * Java names are case-sensitive, so ID = iD sets the field without this. If the parameter were
	 * given the field's exact name, the line would assign the parameter to itself.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getCustomerID() {
		return CustomerID;
	}
	public void setCustomerID(String customerID) {
		CustomerID = customerID;
	}
	public String getParentID() {
		return ParentID;
	}
	public void setParentID(String parentID) {
		ParentID = parentID;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getCreateDate() {
		return CreateDate;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}
	public String getGroupflag() {
		return Groupflag;
	}
	public void setGroupflag(String groupflag) {
		Groupflag = groupflag;
	}
	public String getCRTEnable() {
		return CRTEnable;
	}
	public void setCRTEnable(String cRTEnable) {
		CRTEnable = cRTEnable;
	}
	public String getCRTMapUrl() {
		return CRTMapUrl;
	}
	public void setCRTMapUrl(String cRTMapUrl) {
		CRTMapUrl = cRTMapUrl;
	}
	public String getElectricalFire() {
		return ElectricalFire;
	}
	public void setElectricalFire(String electricalFire) {
		ElectricalFire = electricalFire;
	}
	public String getFirePower() {
		return FirePower;
	}
	public void setFirePower(String firePower) {
		FirePower = firePower;
	}
	public String getEndPower() {
		return EndPower;
	}
	public void setEndPower(String endPower) {
		EndPower = endPower;
	}
	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	public String getDetectorNum() {
		return DetectorNum;
	}
	public void setDetectorNum(String detectorNum) {
		DetectorNum = detectorNum;
	}
	public String getSonGroupNum() {
		return SonGroupNum;
	}
	public void setSonGroupNum(String sonGroupNum) {
		SonGroupNum = sonGroupNum;
	}
	
}
