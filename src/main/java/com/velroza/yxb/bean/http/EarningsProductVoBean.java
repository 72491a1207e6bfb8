/*
 * Mutable holder for one earnings product: a name, an int type, an explanation list, a member
 * status, an introduce URL and title, a show type, an explain title and a CommissionConfig. It
 * implements Serializable. Its status and type codes are raw ints, and no meaning for them is
 * defined here.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商的特殊政策数据集合
 */
public class EarningsProductVoBean implements Serializable {


    private String epName;
    /**
     * epType, memberStatus and showType default to zero, so an unset code reads the same as a code
     * of zero.
     */
    private int epType;
    /**
     * Null until set. getExplainList hands back this same list, so edits to it change the stored
     * data.
     */
    private List<ExplainVO> explainList;
    private int memberStatus;
    /**
     * introduceUrl and introduceTitle are independent Strings, and either can be set without the
     * other.
     */
    private String introduceUrl;
    private int showType;
    private String introduceTitle;
    private String explainTitle;
    private CommissionConfig earnings;

    public CommissionConfig getEarnings() {
        return earnings;
    }

    public void setEarnings(CommissionConfig earnings) {
        this.earnings = earnings;
    }

    public String getEpName() {
        return epName;
    }

    public void setEpName(String epName) {
        this.epName = epName;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public int getEpType() {
        return epType;
    }

    public void setEpType(int epType) {
        this.epType = epType;
    }

    public List<ExplainVO> getExplainList() {
        return explainList;
    }

    public void setExplainList(List<ExplainVO> explainList) {
        this.explainList = explainList;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public void setIntroduceTitle(String introduceTitle) {
        this.introduceTitle = introduceTitle;
    }

    public String getExplainTitle() {
        return explainTitle;
    }

    public void setExplainTitle(String explainTitle) {
        this.explainTitle = explainTitle;
    }
}
