/*
 * A flat holder for one driver list row: a String did, name, phone, car and remark strings, the
 * ints CarType, online and orders, and a checked flag, with plain getters and setters and no
 * parsing code of its own.
 */
package com.norvenia.client.newlevel.beans;

public class MyDriverListItemBean {

	/**
	 * did is a String here, whereas CollectedDriverBean.DriverBean keeps did as an int, so moving
	 * values between the two needs an explicit conversion such as Integer.parseInt, which throws
	 * on non-numeric text.
	 */
	private String did;
	private String name;
	private String phone;
	/**
	 * The field is spelled CarType with a capital C, while its getter and setter use the carType
	 * form.
	 */
	private int CarType;
	private String detailType;
	private String remarkTag;
	private String remark;
	private String picture;
	private String carName;
	private String carNum;
	private int online;
	private int orders;
	/**
	 * checked starts false and within this class is changed only through setChecked.
	 */
	private boolean checked;
	public String getCarName() {
		return carName;
	}
	public String getCarNum() {
		return carNum;
	}
	public int getCarType() {
		return CarType;
	}
	public String getDetailType() {
		return detailType;
	}
	public String getDid() {
		return did;
	}
	public String getName() {
		return name;
	}
	public int getOnline() {
		return online;
	}
	public int getOrders() {
		return orders;
	}
	public String getPhone() {
		return phone;
	}
	public String getPicture() {
		return picture;
	}
	public String getRemark() {
		return remark;
	}
	public String getRemarkTag() {
		return remarkTag;
	}
	public boolean isChecked() {
		return checked;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}
	public void setCarType(int carType) {
		// No this. prefix is needed: Java names are case-sensitive, so the parameter carType does
		// not hide the field CarType.
		CarType = carType;
	}
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	public void setDetailType(String detailType) {
		this.detailType = detailType;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnline(int online) {
		this.online = online;
	}
	public void setOrders(int orders) {
		this.orders = orders;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRemarkTag(String remarkTag) {
		this.remarkTag = remarkTag;
	}
	
	
	
}
