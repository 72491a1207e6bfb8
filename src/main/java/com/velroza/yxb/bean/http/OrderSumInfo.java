/*
 * Plain data holder that pairs, for one eid, a double amount with an int order count over five
 * periods: all, preceding month, current month, seven days and yesterday. Values only pass in and
 * out through the getters and setters. Nothing here computes, checks or relates them, so a figure
 * such as yesterday's count being no larger than the seven-day count holds only if the caller
 * filled the object that way.
 */
package com.velroza.yxb.bean.http;

public class OrderSumInfo {
	/**
	 * eid reads as 0 until setEid is called.
	 */
	private int eid;
	/**
	 * The amounts are doubles, so sums of decimal values can carry binary rounding, such as 0.1 +
	 * 0.2 giving 0.30000000000000004. Rounding for display is left to whoever reads them.
	 */
	private double allTraderAmount;
	private double precedingMonthTraderAmount;
	private double curMonthTraderAmount;
	private double sevenDayTraderAmount;
	private double yestodayTraderAmount;
	/**
	 * Order counts are ints that default to 0 when never set. An unset count therefore looks the
	 * same as a real count of zero.
	 */
	private int allTraderOrderNumber;
	private int precedingMonthTraderOrderNumber;
	private int curMonthTraderOrderNumber;
	private int sevenDayTraderOrderNumber;
	private int yestodayTraderOrderNumber;

	
	
	public int getEid() {
		return eid;
	}

	public void setEid(int eid) {
		this.eid = eid;
	}

	public double getAllTraderAmount() {
		return allTraderAmount;
	}

	public void setAllTraderAmount(double allTraderAmount) {
		this.allTraderAmount = allTraderAmount;
	}

	public double getPrecedingMonthTraderAmount() {
		return precedingMonthTraderAmount;
	}

	public void setPrecedingMonthTraderAmount(double precedingMonthTraderAmount) {
		this.precedingMonthTraderAmount = precedingMonthTraderAmount;
	}

	public double getCurMonthTraderAmount() {
		return curMonthTraderAmount;
	}

	public void setCurMonthTraderAmount(double curMonthTraderAmount) {
		this.curMonthTraderAmount = curMonthTraderAmount;
	}

	public double getSevenDayTraderAmount() {
		return sevenDayTraderAmount;
	}

	public void setSevenDayTraderAmount(double sevenDayTraderAmount) {
		this.sevenDayTraderAmount = sevenDayTraderAmount;
	}

	public double getYestodayTraderAmount() {
		return yestodayTraderAmount;
	}

	public void setYestodayTraderAmount(double yestodayTraderAmount) {
		this.yestodayTraderAmount = yestodayTraderAmount;
	}

	public int getAllTraderOrderNumber() {
		return allTraderOrderNumber;
	}

	public void setAllTraderOrderNumber(int allTraderOrderNumber) {
		this.allTraderOrderNumber = allTraderOrderNumber;
	}

	public int getPrecedingMonthTraderOrderNumber() {
		return precedingMonthTraderOrderNumber;
	}

	public void setPrecedingMonthTraderOrderNumber(
			int precedingMonthTraderOrderNumber) {
		this.precedingMonthTraderOrderNumber = precedingMonthTraderOrderNumber;
	}

	public int getCurMonthTraderOrderNumber() {
		return curMonthTraderOrderNumber;
	}

	public void setCurMonthTraderOrderNumber(int curMonthTraderOrderNumber) {
		this.curMonthTraderOrderNumber = curMonthTraderOrderNumber;
	}

	public int getSevenDayTraderOrderNumber() {
		return sevenDayTraderOrderNumber;
	}

	public void setSevenDayTraderOrderNumber(int sevenDayTraderOrderNumber) {
		this.sevenDayTraderOrderNumber = sevenDayTraderOrderNumber;
	}

	public int getYestodayTraderOrderNumber() {
		return yestodayTraderOrderNumber;
	}

	public void setYestodayTraderOrderNumber(int yestodayTraderOrderNumber) {
		this.yestodayTraderOrderNumber = yestodayTraderOrderNumber;
	}

	
	

}
