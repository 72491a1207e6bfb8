/*
 * Holds four plain values with getter and setter pairs and no checks; unset ints read 0, quantity
 * reads 0.0 and userName reads null.
 */
package com.velroza.yxb.bean.http;

public class OrderInfo {
	private int orderInProvince;
	/**
	 * A double, unlike the int fields beside it, so only this field can hold a fractional
	 * quantity.
	 */
	private double quantity;
	private int orderChange;
	private String userName;

	public int getOrderInProvince() {
		return orderInProvince;
	}

	public void setOrderInProvince(int orderInProvince) {
		this.orderInProvince = orderInProvince;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public int getOrderChange() {
		return orderChange;
	}

	public void setOrderChange(int orderChange) {
		this.orderChange = orderChange;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
