/*
 * Pairs an enterpriseNum count with a list of Info rows, each describing one enterprise's contact,
 * location, status and trader figures. The count is a separate field, and nothing here keeps it
 * equal to data.size().
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class TraderEnterInfo {
	private int enterpriseNum;
	/**
	 * data is null until setData is called. The setter keeps the caller's list reference rather
	 * than a copy.
	 */
	private List<Info> data;
	
	
	 
	public int getEnterpriseNum() {
		return enterpriseNum;
	}

	public void setEnterpriseNum(int enterpriseNum) {
		this.enterpriseNum = enterpriseNum;
	}

	public List<Info> getData() {
		return data;
	}

	public void setData(List<Info> data) {
		this.data = data;
	}

	/**
	 * Info is a static nested class, so its instances need no enclosing TraderEnterInfo and can be
	 * created on their own.
	 */
	public static class Info{
		
		
		/**
		 * eid and eStatus are ints that read as 0 when absent, while every String field reads as
		 * null.
		 */
		private int eid;
		private String eName;
		private String eContactor;
		private String eMobile;
		private String eProvince;	
		private String eCity;
		private String eRegion;
		private String eAddress;
		/**
		 * eStatus is stored as a raw int with no range check here. What each value means is
		 * decided outside this class.
		 */
		private int eStatus;
		/**
		 * These four trader figures are Strings, unlike OrderSumInfo, which keeps amounts as
		 * double and counts as int. Any arithmetic or numeric sorting on them needs parsing first,
		 * and null or non-numeric text has to be handled at that point.
		 */
		private String currentMonthTraderAmount;
		private String precedingMonthTraderAmount;
		private String currentMonthTraderOrderNumber;
		private String precedingMonthTraderOrderNumber;
		
		
		public int getEid() {
			return eid;
		}
		public void setEid(int eid) {
			this.eid = eid;
		}
		public String geteName() {
			return eName;
		}
		public void seteName(String eName) {
			this.eName = eName;
		}
		public String geteContactor() {
			return eContactor;
		}
		public void seteContactor(String eContactor) {
			this.eContactor = eContactor;
		}
		public String geteMobile() {
			return eMobile;
		}
		public void seteMobile(String eMobile) {
			this.eMobile = eMobile;
		}
		public String geteProvince() {
			return eProvince;
		}
		public void seteProvince(String eProvince) {
			this.eProvince = eProvince;
		}
		public String geteCity() {
			return eCity;
		}
		public void seteCity(String eCity) {
			this.eCity = eCity;
		}
		public String geteRegion() {
			return eRegion;
		}
		public void seteRegion(String eRegion) {
			this.eRegion = eRegion;
		}
		public String geteAddress() {
			return eAddress;
		}
		public void seteAddress(String eAddress) {
			this.eAddress = eAddress;
		}
		public int geteStatus() {
			return eStatus;
		}
		public void seteStatus(int eStatus) {
			this.eStatus = eStatus;
		}
		public String getCurrentMonthTraderAmount() {
			return currentMonthTraderAmount;
		}
		public void setCurrentMonthTraderAmount(String currentMonthTraderAmount) {
			this.currentMonthTraderAmount = currentMonthTraderAmount;
		}
		public String getPrecedingMonthTraderAmount() {
			return precedingMonthTraderAmount;
		}
		public void setPrecedingMonthTraderAmount(String precedingMonthTraderAmount) {
			this.precedingMonthTraderAmount = precedingMonthTraderAmount;
		}
		public String getCurrentMonthTraderOrderNumber() {
			return currentMonthTraderOrderNumber;
		}
		public void setCurrentMonthTraderOrderNumber(
				String currentMonthTraderOrderNumber) {
			this.currentMonthTraderOrderNumber = currentMonthTraderOrderNumber;
		}
		public String getPrecedingMonthTraderOrderNumber() {
			return precedingMonthTraderOrderNumber;
		}
		public void setPrecedingMonthTraderOrderNumber(
				String precedingMonthTraderOrderNumber) {
			this.precedingMonthTraderOrderNumber = precedingMonthTraderOrderNumber;
		}
		
		
	}
	
	
}
