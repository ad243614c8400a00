/*
 * Plain mutable holder for a remark's type, title and description, plus an int selection state; it
 * has no parcelling or equality logic.
 */
package com.norvenia.client.mode;

/**
 * 
 * @see 备注的ITEM的数据结构
 * 
 */
public class RemarkItemInfo {

	/**
	 * @see 备注的类型
	 */
	private String remarkType;

	/**
	 * @see 备注标题
	 */
	private String remarkTitle;
	/**
	 * @see 备注描述
	 */
	private String remarkDescrip;
	
	/**
	 * No constructor sets this field, so a new item starts at 0 until setSelectedState is called;
	 * the value is neither checked nor limited.
	 */
	private int isSelectedState;
	
	/**
	 * 
	 * @param remarkType
	 *            备注的类型
	 * @param remarkTitle
	 *            备注的标题
	 * @param remarkDescrip
	 *            备注的描述
	 */
	public RemarkItemInfo(String remarkType, String remarkTitle,
			String remarkDescrip) {
		this.remarkType = remarkType;
		this.remarkTitle = remarkTitle;
		this.remarkDescrip = remarkDescrip;
	}

	public String getRemarkDescrip() {
		return remarkDescrip;
	}

	public String getRemarkTitle() {
		return remarkTitle;
	}

	public String getRemarkType() {
		return remarkType;
	}
	
	/**
	 * Returns the raw int state, not a boolean, so callers compare the value themselves.
	 */
	public int isSelectedState() {
		return isSelectedState;
	}
	
	public void setRemarkDescrip(String remarkDescrip) {
		this.remarkDescrip = remarkDescrip;
	}
	
	public void setRemarkTitle(String remarkTitle) {
		this.remarkTitle = remarkTitle;
	}
	
	public void setRemarkType(String remarkType) {
		this.remarkType = remarkType;
	}
	
	public void setSelectedState(int selectedState) {
		isSelectedState = selectedState;
	}

}
