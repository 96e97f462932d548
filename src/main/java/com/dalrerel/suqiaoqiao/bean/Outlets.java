/*
 * Holds an outlet's name, address, phone and coordinates, with setLocation setting both
 * coordinates in one call.
 */
package com.dalrerel.suqiaoqiao.bean;

/**
 * 售后网点, 没有经纬度时(0)由地图按地址查.
 */
public class Outlets {

	String name;
	String address;
	String telephone;
	double latitude;
	double longitude;

	/**
	 * Sets both values together, while the single setters can change one alone.
	 */
	public void setLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
