/*
 * Holds one enterprise's registration and review record: identity, licence and tax numbers, legal
 * representative and contact, province, city and region codes with their names, address and
 * coordinates, certificate pictures, VIP and account flags, and several timestamps. objectFromData
 * builds a record from JSON by letting Gson fill fields that share the JSON keys' exact names.
 * After that, plain getters and setters read and change fields with no checking or conversion. The
 * class is Serializable, so an instance and its EnterprisePic list can pass through Java
 * serialization as one object graph. Integer constants name the enterprise type codes kept in
 * etype.
 */
package com.velroza.yxb.biz.tibao.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnterpriseInfo implements Serializable {
	
    /**
     * Java serialization checks this fixed id; changing it makes streams written with the old
     * value fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -4748419624200693642L;
    
    /* 非连锁单体药店 */
    public static final int MONOMER = 1;
    /* 连锁总店 */
    public static final int CHAIN_HEAD = 2;
    /* 直营店 */
    public static final int CHAIN_DIRECT = 3;
    /* 加盟店 */
    public static final int CHAIN_FRANCHISEE = 4;
    /* 商业企业 */
    public static final int BUSINESS = 5;
    /* 医院 */
    public static final int HOSPITAL = 6;
    
    /* 诊所 */
    public static final int CLINIC = 7;
    
    /* 工业企业 */
    public static final int INDUSTRIAL = 8;
    /* 其他类型 */
    public static final int OTHER_TYPE = 9;
    
    /* 全部 */
    public static final int ALL = 0;
    
    /**
     * Gson fills only the keys it finds, so primitive fields read 0, 0.0 or false when the JSON
     * lacks their key. A missing value and a real 0 therefore look the same.
     */
    private int eid; //用户标识
    private String ename; //企业名称
    private String egspNo; //GSP 证号码
    private String hypName;
    private int eupdated;
    private String hypReason;
    private int hypStatus;
    private String elegal; //法定代表人
    private String elegalNo; //法定代表人身份证号
    private String econtactor; //联系人（即负责人）
    private String emobile; // 	联系电话
    private String elicenseNo; //营业执照号码
    private String eauthReason; //驳回原因
    private int operatorUserId;
    private String etradingNo;                          //税号,医疗机构执业许可证
    private int estatus; //审核状态
    private int picStatus;
    /**
     * EnterprisePic must stay Serializable, or serializing an EnterpriseInfo whose list has
     * elements throws NotSerializableException. Gson fills the list from a JSON array of objects
     * with epTypeName and imgUrl keys, and leaves it null when the key is absent.
     */
    private ArrayList<EnterprisePic> epList;             //证书图片
    private String eregionName;
    /**
     * Province, city and region each keep a numeric code and a display name in separate fields.
     * Setting one leaves its partner unchanged, so callers must update both.
     */
    private int ecity; //地區
    private String ecityName; //地區名称
    private int eprovince;                              //省
    private String eprovinceName;                       //省地址名称
    private String eaddress; //企业地址
    private int eregion; //区域 
    private String invitationCode;                      //用户邀请码
    private int etypeSub;
    /**
     * Starts at 1, the value of MONOMER, and keeps it when the JSON has no etype key, because Gson
     * builds the object through the implicit no-argument constructor before filling fields. Codes
     * 1 to 9 match the constants above, and ALL is 0.
     */
    private int etype = 1; //企业类型 1非连锁单体药店 2 连锁总店信息 ,3直营店,4加盟店

    /**
     * Kept as text; nothing here parses it or compares it as a date.
     */
    private String vipPremiumEndTime;//vip到期时间
    /**
     * Gson builds a list of strings here from a JSON array; a missing key leaves it null.
     */
    private List<String> mainUserName;
    private int isVip;                                   //是否vip会员
    private int isFranchise;
    private int suId;
    private int businessUserId; //业务员
    /**
     * Timestamps stay raw longs; no method here converts them or fixes their unit.
     */
    private long eactionTime; 
    private long eaddTime;
    private long eauthTime;
    private int appId;
    /**
     * Coordinates default to 0.0 when absent, so an unset position reads as 0,0.
     */
    private double elongitude; //经度
    private double elatitude; //纬度
    /**
     * These flags are ints, not booleans. Gson expects JSON numbers for them, and a true or false
     * value makes fromJson throw JsonSyntaxException.
     */
    private int isHasSaas;
    private int isErp;
    private int balanceOpenUid;
    private int isBalanceOpen;
    
    
    /**
     * Builds an instance from the given JSON string through Gson, passing this class as the target
     * type, and returns that result unchanged.
     */
    public static EnterpriseInfo objectFromData(String str) {

        // Keys must match the field names exactly, because this Gson instance has no naming
        // policy. A null string gives null. A value of the wrong type, such as non-numeric text
        // for eid, throws JsonSyntaxException.
        return new Gson().fromJson(str, EnterpriseInfo.class);

    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getBalanceOpenUid() {
        return balanceOpenUid;
    }

    public void setBalanceOpenUid(int balanceOpenUid) {
        this.balanceOpenUid = balanceOpenUid;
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

    public String getEaddress() {
        return eaddress;
    }

    public void setEaddress(String eaddress) {
        this.eaddress = eaddress;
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

    public int getEcity() {
        return ecity;
    }

    public void setEcity(int ecity) {
        this.ecity = ecity;
    }

    public String getEcityName() {
        return ecityName;
    }

    public void setEcityName(String ecityName) {
        this.ecityName = ecityName;
    }

    public String getEcontactor() {
        return econtactor;
    }

    public void setEcontactor(String econtactor) {
        this.econtactor = econtactor;
    }

    public String getEgspNo() {
        return egspNo;
    }

    public void setEgspNo(String egspNo) {
        this.egspNo = egspNo;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public double getElatitude() {
        return elatitude;
    }

    public void setElatitude(double elatitude) {
        this.elatitude = elatitude;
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

    public String getElicenseNo() {
        return elicenseNo;
    }

    public void setElicenseNo(String elicenseNo) {
        this.elicenseNo = elicenseNo;
    }

    public double getElongitude() {
        return elongitude;
    }

    public void setElongitude(double elongitude) {
        this.elongitude = elongitude;
    }

    public String getEmobile() {
        return emobile;
    }

    public void setEmobile(String emobile) {
        this.emobile = emobile;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getEprovince() {
        return eprovince;
    }

    public void setEprovince(int eprovince) {
        this.eprovince = eprovince;
    }

    public String getEprovinceName() {
        return eprovinceName;
    }

    public void setEprovinceName(String eprovinceName) {
        this.eprovinceName = eprovinceName;
    }

    public int getEregion() {
        return eregion;
    }

    public void setEregion(int eregion) {
        this.eregion = eregion;
    }

    public String getEregionName() {
        return eregionName;
    }

    public void setEregionName(String eregionName) {
        this.eregionName = eregionName;
    }

    public int getEstatus() {
        return estatus;
    }

    public void setEstatus(int estatus) {
        this.estatus = estatus;
    }

    public String getEtradingNo() {
        return etradingNo;
    }

    public void setEtradingNo(String etradingNo) {
        this.etradingNo = etradingNo;
    }

    public int getEtype() {
        return etype;
    }

    /**
     * Stores any int; nothing checks it against the type constants.
     */
    public void setEtype(int etype) {
        this.etype = etype;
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

    public String getHypName() {
        return hypName;
    }

    public void setHypName(String hypName) {
        this.hypName = hypName;
    }

    public String getHypReason() {
        return hypReason;
    }

    public void setHypReason(String hypReason) {
        this.hypReason = hypReason;
    }

    public int getHypStatus() {
        return hypStatus;
    }

    public void setHypStatus(int hypStatus) {
        this.hypStatus = hypStatus;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getIsBalanceOpen() {
        return isBalanceOpen;
    }

    public void setIsBalanceOpen(int isBalanceOpen) {
        this.isBalanceOpen = isBalanceOpen;
    }

    public int getIsErp() {
        return isErp;
    }

    public void setIsErp(int isErp) {
        this.isErp = isErp;
    }

    public int getIsFranchise() {
        return isFranchise;
    }

    public void setIsFranchise(int isFranchise) {
        this.isFranchise = isFranchise;
    }

    public int getIsHasSaas() {
        return isHasSaas;
    }

    public void setIsHasSaas(int isHasSaas) {
        this.isHasSaas = isHasSaas;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getOperatorUserId() {
        return operatorUserId;
    }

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

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getMainUserName() {
        return mainUserName;
    }

    public void setMainUserName(List<String> mainUserName) {
        this.mainUserName = mainUserName;
    }

    /**
     * Hands out the stored list itself, so adding or removing pictures through it changes this
     * record.
     */
    public ArrayList<EnterprisePic> getEpList() {
        return epList;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes by the caller reach this record.
     */
    public void setEpList(ArrayList<EnterprisePic> epList) {
        this.epList = epList;
    }

    public String getVipPremiumEndTime() {
        return vipPremiumEndTime;
    }

    /**
     * Stores the text as given, with no format check.
     */
    public void setVipPremiumEndTime(String vipPremiumEndTime) {
        this.vipPremiumEndTime = vipPremiumEndTime;
    }
    
    
    
}
