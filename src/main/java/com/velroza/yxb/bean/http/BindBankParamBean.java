/*
 * Holds a user's bank card binding in both directions. The identity, card, bank, branch and area
 * code fields have setters, so a request can be built, and getters, so a stored binding can be
 * shown. userId can only be set, while provinceName and cityName can only be read, so the area
 * names come only from a reply and a request carries only the codes.
 */
package com.velroza.yxb.bean.http;

/**
 * The bank card binding of a user: sent by withDraw/saveCardInfo and read back by
 * withDraw/getBankInfoByUserId (which also carries the province and city names).
 */
public class BindBankParamBean {
    /**
     * Only a setter: the id goes out with the request and is never read back through this class.
     */
    private int userId;
    private String identityCardNo;
    private String bankCardNo;
    private String bankName;
    private String bankCode;
    /**
     * Codes are text, like BankProvinceInfo.provinceCode and BankCityInfo.cityCode, so a picked
     * area can be copied over without conversion.
     */
    private String provinceCode;
    /**
     * No setter: filled only when a binding is read back.
     */
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String branchName;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
