/*
 * Holds a goods search result: the found goods, a total count, a first-level category list, and a
 * list of producer strings.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class GoodsSearchResultVO {
	
	private List<DistrictGoodsVO> goodsList;
	/**
	 * Stored on its own and not computed from goodsList. Setting either one leaves the other
	 * unchanged.
	 */
	private int totalCount;
	/**
	 * Holds only the categories set by the caller. Nothing here builds it from goodsList.
	 */
	private List<GoodsCateVO> goodsCate1;
	private List<String> nrProduceUnitList;
	
	public List<DistrictGoodsVO> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<DistrictGoodsVO> goodsList) {
		this.goodsList = goodsList;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public List<GoodsCateVO> getGoodsCate1() {
		return goodsCate1;
	}
	public void setGoodsCate1(List<GoodsCateVO> goodsCate1) {
		this.goodsCate1 = goodsCate1;
	}
	public List<String> getNrProduceUnitList() {
		return nrProduceUnitList;
	}
	public void setNrProduceUnitList(List<String> nrProduceUnitList) {
		this.nrProduceUnitList = nrProduceUnitList;
	}
}
