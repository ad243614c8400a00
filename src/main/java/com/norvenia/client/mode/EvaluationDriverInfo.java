/*
 * A plain mutable holder of a driver's contact, car and rating details, with no parceling and no
 * declared constructor. A new instance starts with null strings and lists, zero ints and a zero
 * commentScore until setters fill it.
 */
package com.norvenia.client.mode;

import java.util.List;

public class EvaluationDriverInfo {
	private String phone;
	private String did;
	private String name;
	private String picture;
	/**
	 * order_count is a String while orderNum is an int; they are separate fields with separate
	 * accessors, and neither is derived from the other.
	 */
	private String order_count;
	/**
	 * Because the field name is capitalised, setCarType can assign it without this., since the
	 * parameter carType does not shadow it; getCarType and setCarType are its only accessors.
	 */
	private String CarType;
	private String carNum;
	private String carName;
	private String carDetail;
	/**
	 * commentLevel, driverLevel, favourite, black and shareShow are kept as ints here, whereas
	 * AccountDriver in DispatchDriverMode stores favourite and driverLevel as strings.
	 */
	private int commentLevel;
	private float commentScore;
	/**
	 * Both label lists are stored and returned as the same list object the caller passed in, so
	 * edits made on either side are shared.
	 */
	private List<String> commentLabelsDesc;
	private List<String> commentLabelsDesc2;
	private int favourite;
	private int black;
	private int orderNum;
	private int shareShow;
	private int driverLevel;


	public int getBlack() {
		return black;
	}

	public String getCarDetail() {
		return carDetail;
	}

	public String getCarName() {
		return carName;
	}

	public String getCarNum() {
		return carNum;
	}

	public String getCarType() {
		return CarType;
	}

	public List<String> getCommentLabelsDesc() {
		return commentLabelsDesc;
	}

	public List<String> getCommentLabelsDesc2() {
		return commentLabelsDesc2;
	}

	public int getCommentLevel() {
		return commentLevel;
	}

	public float getCommentScore() {
		return commentScore;
	}

	public String getDid() {
		return did;
	}

	public int getDriverLevel() {
		return driverLevel;
	}

	public int getFavourite() {
		return favourite;
	}

	public String getName() {
		return name;
	}

	public int getOrderNum() {
		return orderNum;
	}

	public String getOrder_count() {
		return order_count;
	}

	public String getPhone() {
		return phone;
	}

	public String getPicture() {
		return picture;
	}

	public int getShareShow() {
		return shareShow;
	}
	
	public void setBlack(int black) {
		this.black = black;
	}

	public void setCarDetail(String carDetail) {
		this.carDetail = carDetail;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public void setCarType(String carType) {
		CarType = carType;
	}

	public void setCommentLabelsDesc(List<String> commentLabelsDesc) {
		this.commentLabelsDesc = commentLabelsDesc;
	}

	public void setCommentLabelsDesc2(List<String> commentLabelsDesc2) {
		this.commentLabelsDesc2 = commentLabelsDesc2;
	}

	public void setCommentLevel(int commentLevel) {
		this.commentLevel = commentLevel;
	}

	public void setCommentScore(float commentScore) {
		this.commentScore = commentScore;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setDriverLevel(int driverLevel) {
		this.driverLevel = driverLevel;
	}

	public void setFavourite(int favourite) {
		this.favourite = favourite;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderNum(int orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrder_count(String order_count) {
		this.order_count = order_count;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setShareShow(int shareShow) {
		this.shareShow = shareShow;
	}

}
