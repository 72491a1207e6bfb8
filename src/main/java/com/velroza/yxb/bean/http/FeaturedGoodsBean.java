/*
 * Carries one advertising or featured-goods entry: a route path, a link URL, page code and
 * parameter, name, picture, description, id, and floor, type and status codes. It also holds a
 * nested commission configuration. The class only stores these values through getters and setters
 * and never decides which target or code applies.
 */
package com.velroza.yxb.bean.http;

public class FeaturedGoodsBean {

    /**
     * Kept apart from adLinkUrl and from adPgCode with adPgParam. Nothing here picks one of them,
     * so a reader of this bean must decide which one to follow.
     */
    private String routePath;

    private String adLinkUrl;
    /**
     * An int code paired with the string adPgParam. The two are set on their own and never checked
     * against each other.
     */
    private int adPgCode;
    private String adPgParam;
    private String adName;
    private String adPic;
    private String adDesc;
    private int adId;
    private int floorType;
    private int adType;
    private int adStatus;
    /**
     * The nested configuration object, or null when it is never set. A caller must check for null
     * before reading its values.
     */
    private CommissionConfig commissionConfigVO;

    public String getRoutePath() {
        return routePath;
    }

    public void setRoutePath(String routePath) {
        this.routePath = routePath;
    }

    public CommissionConfig getCommissionConfigVO() {
        return commissionConfigVO;
    }

    public void setCommissionConfigVO(CommissionConfig commissionConfigVO) {
        this.commissionConfigVO = commissionConfigVO;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public int getFloorType() {
        return floorType;
    }

    public void setFloorType(int floorType) {
        this.floorType = floorType;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdPgCode() {
        return adPgCode;
    }

    public void setAdPgCode(int adPgCode) {
        this.adPgCode = adPgCode;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public void setAdLinkUrl(String adLinkUrl) {
        this.adLinkUrl = adLinkUrl;
    }

    public String getAdPgParam() {
        return adPgParam;
    }

    public void setAdPgParam(String adPgParam) {
        this.adPgParam = adPgParam;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdPic() {
        return adPic;
    }

    public void setAdPic(String adPic) {
        this.adPic = adPic;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }
}
