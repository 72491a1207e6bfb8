/*
 * Holds the detail record of one enterprise: shop photos, a set of numeric type codes and yes/no
 * flags, and audit and date fields. objectFromData builds an instance from a JSON string with a
 * new default Gson, which fills each field from the JSON key with the same name, so every field
 * name here is also a JSON key. The accessors only read or write one field each and never check,
 * convert or cross-update values. A key missing from the JSON leaves its field at the Java
 * default, 0 for the numbers and null for the strings and updateDate.
 */
package com.velroza.yxb.bean.http;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 企业详细信息
 */
public class EnterpriseDetailInfo implements Serializable {

    private String facadePic;//门面照片
    /**
     * Set separately from facadePic; nothing in this class builds one from the other, so a caller
     * that changes one photo must set both fields. The same holds for the other three photo pairs
     * below.
     */
    private String facadePicImgUrl;
    private String cashierPic;//收银台照片
    private String cashierPicImgUrl;
    private String drugAreaPic;//药吧照片
    private String drugAreaPicImgUrl;
    private String shelfAreaPic;//货架照片
    private String shelfAreaPicImgUrl;

    /**
     * The int fields from here on hold codes and counts, with no range checks. Because a missing
     * key also gives 0, a 0 here cannot be told apart from an absent value.
     */
    private int begpId;
    private int capitalType;//资金类型
    /**
     * Distinct from the eid field below: with Gson's default naming, JSON key "eId" fills this
     * field and "eid" fills the other. getEId and getEid each read only their own field.
     */
    private int eId;
    private int scale;//规模
    private int shopType;
    /**
     * The field keeps the spelling ranage, so the JSON key must be "ranage" for Gson to fill it.
     */
    private int ranage;//采购范围
    private int rangeNum;
    /**
     * The has and isHas fields are ints rather than booleans, so Gson fills them from JSON
     * numbers. The class itself never compares them to any value.
     */
    private int hasBossSys;
    private int ageDistribution;
    private int personNum;
    private int buyType;

    private int hasMedicalInsurance;
    private int hasSaas;
    /**
     * A long, so a large numeric timestamp fits without overflow. The unit is not fixed by this
     * class.
     */
    private long createDate;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives. A number becomes a Double, a
     * string a String, a JSON object a map, and null stays null. Callers must check the runtime
     * type before casting.
     */
    private Object updateDate;
    private int status;
    private int auditId;
    private String bossSysName;
    private String bossSysVersion;
    private int computerLevel;
    private int clinicType;
    private int drugstoreType;
    private int hospitalType;
    private int isHasMemberSys;
    private int isHasOpenShelf;
    private int isHasHerbalShelf;
    private int isHasPosMachine;
    private int isHasDoctorServer;
    private int isOperateWithMarket;
    private int containerNumber;
    private int acreage;
    /**
     * Unlike the other type fields this is a String, so Gson fills it from a JSON string value.
     */
    private String operateType;
    private int eid;

    public String getFacadePic() {
        return facadePic;
    }

    public void setFacadePic(String facadePic) {
        this.facadePic = facadePic;
    }

    public String getFacadePicImgUrl() {
        return facadePicImgUrl;
    }

    public void setFacadePicImgUrl(String facadePicImgUrl) {
        this.facadePicImgUrl = facadePicImgUrl;
    }

    public String getCashierPic() {
        return cashierPic;
    }

    public void setCashierPic(String cashierPic) {
        this.cashierPic = cashierPic;
    }

    public String getCashierPicImgUrl() {
        return cashierPicImgUrl;
    }

    public void setCashierPicImgUrl(String cashierPicImgUrl) {
        this.cashierPicImgUrl = cashierPicImgUrl;
    }

    public String getDrugAreaPic() {
        return drugAreaPic;
    }

    public void setDrugAreaPic(String drugAreaPic) {
        this.drugAreaPic = drugAreaPic;
    }

    public String getDrugAreaPicImgUrl() {
        return drugAreaPicImgUrl;
    }

    public void setDrugAreaPicImgUrl(String drugAreaPicImgUrl) {
        this.drugAreaPicImgUrl = drugAreaPicImgUrl;
    }

    public String getShelfAreaPic() {
        return shelfAreaPic;
    }

    public void setShelfAreaPic(String shelfAreaPic) {
        this.shelfAreaPic = shelfAreaPic;
    }

    public String getShelfAreaPicImgUrl() {
        return shelfAreaPicImgUrl;
    }

    public void setShelfAreaPicImgUrl(String shelfAreaPicImgUrl) {
        this.shelfAreaPicImgUrl = shelfAreaPicImgUrl;
    }

    /**
     * Makes a new Gson instance on each call and maps the JSON string onto a new
     * EnterpriseDetailInfo. A null argument returns null, and malformed JSON makes Gson throw its
     * JsonSyntaxException to the caller.
     */
    public static EnterpriseDetailInfo objectFromData(String str) {

        return new Gson().fromJson(str, EnterpriseDetailInfo.class);
    }

    public int getBegpId() {
        return begpId;
    }

    public void setBegpId(int begpId) {
        this.begpId = begpId;
    }

    public int getCapitalType() {
        return capitalType;
    }

    public void setCapitalType(int capitalType) {
        this.capitalType = capitalType;
    }

    public int getEId() {
        return eId;
    }

    public void setEId(int eId) {
        this.eId = eId;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getRanage() {
        return ranage;
    }

    public void setRanage(int ranage) {
        this.ranage = ranage;
    }

    public int getRangeNum() {
        return rangeNum;
    }

    public void setRangeNum(int rangeNum) {
        this.rangeNum = rangeNum;
    }

    public int getHasBossSys() {
        return hasBossSys;
    }

    public void setHasBossSys(int hasBossSys) {
        this.hasBossSys = hasBossSys;
    }

    public int getAgeDistribution() {
        return ageDistribution;
    }

    public void setAgeDistribution(int ageDistribution) {
        this.ageDistribution = ageDistribution;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getHasMedicalInsurance() {
        return hasMedicalInsurance;
    }

    public void setHasMedicalInsurance(int hasMedicalInsurance) {
        this.hasMedicalInsurance = hasMedicalInsurance;
    }

    public int getHasSaas() {
        return hasSaas;
    }

    public void setHasSaas(int hasSaas) {
        this.hasSaas = hasSaas;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public String getBossSysName() {
        return bossSysName;
    }

    public void setBossSysName(String bossSysName) {
        this.bossSysName = bossSysName;
    }

    public String getBossSysVersion() {
        return bossSysVersion;
    }

    public void setBossSysVersion(String bossSysVersion) {
        this.bossSysVersion = bossSysVersion;
    }

    public int getComputerLevel() {
        return computerLevel;
    }

    public void setComputerLevel(int computerLevel) {
        this.computerLevel = computerLevel;
    }

    public int getClinicType() {
        return clinicType;
    }

    public void setClinicType(int clinicType) {
        this.clinicType = clinicType;
    }

    public int getDrugstoreType() {
        return drugstoreType;
    }

    public void setDrugstoreType(int drugstoreType) {
        this.drugstoreType = drugstoreType;
    }

    public int getHospitalType() {
        return hospitalType;
    }

    public void setHospitalType(int hospitalType) {
        this.hospitalType = hospitalType;
    }

    public int getIsHasMemberSys() {
        return isHasMemberSys;
    }

    public void setIsHasMemberSys(int isHasMemberSys) {
        this.isHasMemberSys = isHasMemberSys;
    }

    public int getIsHasOpenShelf() {
        return isHasOpenShelf;
    }

    public void setIsHasOpenShelf(int isHasOpenShelf) {
        this.isHasOpenShelf = isHasOpenShelf;
    }

    public int getIsHasHerbalShelf() {
        return isHasHerbalShelf;
    }

    public void setIsHasHerbalShelf(int isHasHerbalShelf) {
        this.isHasHerbalShelf = isHasHerbalShelf;
    }

    public int getIsHasPosMachine() {
        return isHasPosMachine;
    }

    public void setIsHasPosMachine(int isHasPosMachine) {
        this.isHasPosMachine = isHasPosMachine;
    }

    public int getIsHasDoctorServer() {
        return isHasDoctorServer;
    }

    public void setIsHasDoctorServer(int isHasDoctorServer) {
        this.isHasDoctorServer = isHasDoctorServer;
    }

    public int getIsOperateWithMarket() {
        return isOperateWithMarket;
    }

    public void setIsOperateWithMarket(int isOperateWithMarket) {
        this.isOperateWithMarket = isOperateWithMarket;
    }

    public int getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(int containerNumber) {
        this.containerNumber = containerNumber;
    }

    public int getAcreage() {
        return acreage;
    }

    public void setAcreage(int acreage) {
        this.acreage = acreage;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }
}
