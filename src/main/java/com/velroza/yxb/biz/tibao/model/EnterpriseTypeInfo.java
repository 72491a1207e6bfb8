/*
 * Pairs a display name with an enterprise type code; the only constructor sets both, and setters
 * can change either later.
 */
package com.velroza.yxb.biz.tibao.model;

public class EnterpriseTypeInfo {
	//企业类型名称
	private String enterpriseStrings;
	//企业类型
	private int enterpriseType;
	
	/**
	 * Stores the arguments as given, without checking the code against EnterpriseInfo's type
	 * constants.
	 */
	public EnterpriseTypeInfo(String enterpriseStrings, int enterpriseType ){
		this.enterpriseStrings = enterpriseStrings;
		this.enterpriseType = enterpriseType;
	}

	public String getEnterpriseStrings() {
		return enterpriseStrings;
	}

	public void setEnterpriseStrings(String enterpriseStrings) {
		this.enterpriseStrings = enterpriseStrings;
	}

	public int getEnterpriseType() {
		return enterpriseType;
	}

	public void setEnterpriseType(int enterpriseType) {
		this.enterpriseType = enterpriseType;
	}
	
}
