/*
 * Holds cityName, cityEnName and firstLetter as three strings, with no checks or defaults of its
 * own.
 */
package com.norvenia.client.newlevel.beans;

public class CityBean {

	private String cityName;
	private String cityEnName;
	private String firstLetter;
	/**
	 * The no-argument form leaves all three fields null; the other constructor sets them in
	 * parameter order: cityName, cityEnName, firstLetter.
	 */
	public CityBean() {
		
	}
	
	
	
	public String getCityEnName() {
		return cityEnName;
	}



	public String getCityName() {
		return cityName;
	}



	public String getFirstLetter() {
		return firstLetter;
	}



	public void setCityEnName(String cityEnName) {
		this.cityEnName = cityEnName;
	}



	public void setCityName(String cityName) {
		this.cityName = cityName;
	}



	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}



	public CityBean(String cityName, String cityEnName, String firstLetter) {
		super();
		this.cityName = cityName;
		this.cityEnName = cityEnName;
		this.firstLetter = firstLetter;
	}



	
}
