/*
 * Holds separate totals for provinces, cities and regions, plus two lists of ProvinceInfos, one
 * under "selected" and one under "unSelected". Getters and setters pass every value straight
 * through without checks.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class ProvinceResult {
	
	/**
	 * The three counts are independent fields. Nothing here ties them to the sizes of the two
	 * lists.
	 */
	private int provinceTotalCount;
	
	private int cityTotalCount;
	
	private int regionTotalCount;

	/**
	 * Both lists are null until set. The setters keep the caller's list reference, so later
	 * changes to that list show through the getters.
	 */
	private List<ProvinceInfos> selectedProvincePermInfo;
	
	private List<ProvinceInfos> unSelectedProvincePermInfo;

	public int getProvinceTotalCount() {
		return provinceTotalCount;
	}

	public void setProvinceTotalCount(int provinceTotalCount) {
		this.provinceTotalCount = provinceTotalCount;
	}

	public int getCityTotalCount() {
		return cityTotalCount;
	}

	public void setCityTotalCount(int cityTotalCount) {
		this.cityTotalCount = cityTotalCount;
	}

	public int getRegionTotalCount() {
		return regionTotalCount;
	}

	public void setRegionTotalCount(int regionTotalCount) {
		this.regionTotalCount = regionTotalCount;
	}

	public List<ProvinceInfos> getSelectedProvincePermInfo() {
		return selectedProvincePermInfo;
	}

	public void setSelectedProvincePermInfo(
			List<ProvinceInfos> selectedProvincePermInfo) {
		this.selectedProvincePermInfo = selectedProvincePermInfo;
	}

	public List<ProvinceInfos> getUnSelectedProvincePermInfo() {
		return unSelectedProvincePermInfo;
	}

	public void setUnSelectedProvincePermInfo(
			List<ProvinceInfos> unSelectedProvincePermInfo) {
		this.unSelectedProvincePermInfo = unSelectedProvincePermInfo;
	}

	
}
