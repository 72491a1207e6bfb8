/*
 * Groups two lists of featured-goods entries, goods and ads, into one result.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

public class GoodsCateResultBean {

    private List<FeaturedGoodsBean> goodsList;
    /**
     * The same element type as goodsList, so an entry alone does not show which list it came from.
     */
    private List<FeaturedGoodsBean> adList;

    public List<FeaturedGoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<FeaturedGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public List<FeaturedGoodsBean> getAdList() {
        return adList;
    }

    public void setAdList(List<FeaturedGoodsBean> adList) {
        this.adList = adList;
    }
}
