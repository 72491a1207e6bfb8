/*
 * Carries a flatter enterprise record than EnterpriseInfo. It has many of the same identity,
 * licence, contact, region, review and timestamp fields. It adds the operator's full name, a type
 * name string next to the numeric type, and a selection flag, but has no picture list or VIP data.
 * objectFromData fills it from JSON through Gson, matching keys to the exact field names. Every
 * other member is a getter or setter that stores or returns its field with no checks.
 */
package com.velroza.yxb.biz.tibao.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class EnterpriseLikePo implements Serializable{

    /**
     * Primitive fields such as eid, etype and the id fields read 0 when the JSON lacks their key,
     * so 0 cannot be told apart from a missing value.
     */
    private int eid;                    //用戶標識
    private String ename;               //企業名稱
    private String egspNo;
    private String elegal;
    private String elegalNo;
    private String econtactor;          //聯系人
    private String emobile;             //聯系電話
    private int etypeSub;
    private String elicenseNo;          //營業執照號碼
    private String eauthReason; 
    private int operatorUserId; 
    private int estatus;                //審核狀態
    private String etradingNo;          //稅號
    /**
     * This field has no initializer, so a record built from JSON without an etype key holds 0,
     * whereas EnterpriseInfo starts its etype at 1.
     */
    private int etype;                  //企業類型
    /**
     * A display string held alongside operatorUserId; the two are set independently.
     */
    private String operatorUserFullName;//運營
    private int eprovince;
    private String eprovinceName;
    private int ecity;                  //地區
    private String ecityName;          //地區名稱
    private int eregion;                //區域
    private String eregionName;         //區域名稱
    private int suId;
    private String eaddress;            //企業地址
    private int businessUserId;
    /**
     * Timestamps are kept as raw longs; nothing here converts them or fixes their unit.
     */
    private long eactionTime;
    private long eaddTime;
    private int appId;
    /**
     * Gson reads this from a JSON boolean under the key select; a missing key leaves it false.
     */
    private boolean select;             //選取
    
    private long eauthTime;
    private int eupdated; 
    /**
     * Holds a type name as text next to the numeric etype; setting one does not change the other.
     */
    private String eclass;              //類型名稱
    private int picStatus;
    /**
     * Both flags are ints, so Gson expects JSON numbers here; a true or false value makes fromJson
     * throw JsonSyntaxException.
     */
    private int isErp;
    private int isHasSaas;
    
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOperatorUserFullName() {
        return operatorUserFullName;
    }

    public void setOperatorUserFullName(String operatorUserFullName) {
        this.operatorUserFullName = operatorUserFullName;
    }

    /**
     * Passes the JSON string and this class to Gson and returns the result as an EnterpriseLikePo.
     */
    public static EnterpriseLikePo objectFromData(String str) {

        // A null argument makes Gson return null. JSON whose value types do not match the fields,
        // such as non-numeric text for eid, throws JsonSyntaxException instead of returning a
        // partial object.
        return new Gson().fromJson(str, EnterpriseLikePo.class);

    }
    
    /**
     * Province, city and region each keep a numeric code and a display name in separate fields;
     * the setters change one without touching its partner.
     */
    public String getEprovinceName() {
        return eprovinceName;
    }
    public void setEprovinceName(String eprovinceName) {
        this.eprovinceName = eprovinceName;
    }
    public String getEcityName() {
        return ecityName;
    }
    public void setEcityName(String ecityName) {
        this.ecityName = ecityName;
    }
    public String getEregionName() {
        return eregionName;
    }
    public void setEregionName(String eregionName) {
        this.eregionName = eregionName;
    }
    public String getEname() {
        return ename;
    }
    public void setEname(String ename) {
        this.ename = ename;
    }
    public String getEcontactor() {
        return econtactor;
    }
    public void setEcontactor(String econtactor) {
        this.econtactor = econtactor;
    }
    public String getEmobile() {
        return emobile;
    }
    public void setEmobile(String emobile) {
        this.emobile = emobile;
    }
    public String getEaddress() {
        return eaddress;
    }
    public void setEaddress(String eaddress) {
        this.eaddress = eaddress;
    }

    public int getEstatus() {
        return estatus;
    }
    public void setEstatus(int estatus) {
        this.estatus = estatus;
    }
    public int getEid() {
        return eid;
    }
    public void setEid(int eid) {
        this.eid = eid;
    }
    public int getEtype() {
        return etype;
    }
    public void setEtype(int etype) {
        this.etype = etype;
    }

    public String getElicenseNo() {
        return elicenseNo;
    }

    public void setElicenseNo(String elicenseNo) {
        this.elicenseNo = elicenseNo;
    }

    public int getEprovince() {
        return eprovince;
    }

    public void setEprovince(int eprovince) {
        this.eprovince = eprovince;
    }

    public int getEcity() {
        return ecity;
    }

    public void setEcity(int ecity) {
        this.ecity = ecity;
    }

    public int getEregion() {
        return eregion;
    }

    public void setEregion(int eregion) {
        this.eregion = eregion;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(int businessUserId) {
        this.businessUserId = businessUserId;
    }

    public long getEactionTime() {
        return eactionTime;
    }

    public void setEactionTime(long eactionTime) {
        this.eactionTime = eactionTime;
    }

    public long getEaddTime() {
        return eaddTime;
    }

    public void setEaddTime(long eaddTime) {
        this.eaddTime = eaddTime;
    }

    public String getEauthReason() {
        return eauthReason;
    }

    public void setEauthReason(String eauthReason) {
        this.eauthReason = eauthReason;
    }

    public long getEauthTime() {
        return eauthTime;
    }

    public void setEauthTime(long eauthTime) {
        this.eauthTime = eauthTime;
    }

    public String getEclass() {
        return eclass;
    }

    public void setEclass(String eclass) {
        this.eclass = eclass;
    }

    public String getEgspNo() {
        return egspNo;
    }

    public void setEgspNo(String egspNo) {
        this.egspNo = egspNo;
    }

    public String getElegal() {
        return elegal;
    }

    public void setElegal(String elegal) {
        this.elegal = elegal;
    }

    public String getElegalNo() {
        return elegalNo;
    }

    public void setElegalNo(String elegalNo) {
        this.elegalNo = elegalNo;
    }

    public String getEtradingNo() {
        return etradingNo;
    }

    public void setEtradingNo(String etradingNo) {
        this.etradingNo = etradingNo;
    }

    public int getEtypeSub() {
        return etypeSub;
    }

    public void setEtypeSub(int etypeSub) {
        this.etypeSub = etypeSub;
    }

    public int getEupdated() {
        return eupdated;
    }

    public void setEupdated(int eupdated) {
        this.eupdated = eupdated;
    }

    public int getIsErp() {
        return isErp;
    }

    public void setIsErp(int isErp) {
        this.isErp = isErp;
    }

    public int getIsHasSaas() {
        return isHasSaas;
    }

    public void setIsHasSaas(int isHasSaas) {
        this.isHasSaas = isHasSaas;
    }

    public int getOperatorUserId() {
        return operatorUserId;
    }

    /**
     * Changing the operator id leaves operatorUserFullName as it was.
     */
    public void setOperatorUserId(int operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public int getPicStatus() {
        return picStatus;
    }

    public void setPicStatus(int picStatus) {
        this.picStatus = picStatus;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }
}
