/*
 * Describes one goods entry with its identifying numbers and names, two category levels, pictures,
 * a supplier list, two explanation lists and an attached CommissionConfig for earnings. It
 * implements Serializable and holds a Serializable CommissionConfig. Every field is mutable, and
 * the list getters return the stored lists themselves. Nothing here checks that suCount matches
 * the size of the supplier list or that defaultPic appears in goodsPicList.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.List;

public class DistrictGoodsVO implements Serializable {
    /**
     * sgId and nrId are two separate int ids that both default to zero, so a zero cannot be told
     * apart from an unset field.
     */
    private int    sgId;               /* ID */
    /**
     * Kept separately from supplierList, so it can be set even when the list is null or of another
     * size, for example suCount 3 with an empty list.
     */
    private int    suCount;            /* 绑定供应商个数 */
    private String defaultPic;         /* 主图 */
    private String nrName;             /* 通用名 */

    private int     nrId;              /* 药品ID */
    private String  nrCode;            /* 批准文号 */
    private String  nrSpecifications;  /* 规格 */
    private String  nrProduceUnit;     /* 生产厂家 */
    private String  nrLicenseNo;       /* 执业审批号 */
    /**
     * Category ids and names come in two parallel levels: gcId1 goes with gcName1 and gcId2 with
     * gcName2. Each is set on its own, so a caller changing an id must also update the matching
     * name.
     */
    private int     gcId1;             /* 系统一级分类ID */
    private int     gcId2;             /* 系统二级分类ID */
    private String  gcName1;           /* 系统一级分类名称 */
    private String  gcName2;           /* 系统二级分类名称 */

    /**
     * All four lists and earnings are null until set, and code reading them should handle null
     * before iterating.
     */
    private List<SupplierVO> supplierList;
    private List<ExplainVO> goodsExplains;      //产品说明
    private List<ExplainVO> goodsInstructions;  //使用说明
    private List<String> goodsPicList;          //图片队列
    /**
     * The same CommissionConfig type that EarningsProductVoBean uses. The setter stores the
     * reference it is given, so later changes to that object show through here.
     */
    private CommissionConfig earnings;

    public int getSgId() {
        return sgId;
    }

    public void setSgId(int sgId) {
        this.sgId = sgId;
    }

    public int getNrId() {
        return nrId;
    }

    public void setNrId(int nrId) {
        this.nrId = nrId;
    }

    public String getNrName() {
        return nrName;
    }

    public void setNrName(String nrName) {
        this.nrName = nrName;
    }

    public String getNrCode() {
        return nrCode;
    }

    public void setNrCode(String nrCode) {
        this.nrCode = nrCode;
    }

    public String getNrSpecifications() {
        return nrSpecifications;
    }

    public void setNrSpecifications(String nrSpecifications) {
        this.nrSpecifications = nrSpecifications;
    }

    public String getNrProduceUnit() {
        return nrProduceUnit;
    }

    public void setNrProduceUnit(String nrProduceUnit) {
        this.nrProduceUnit = nrProduceUnit;
    }

    public String getNrLicenseNo() {
        return nrLicenseNo;
    }

    public void setNrLicenseNo(String nrLicenseNo) {
        this.nrLicenseNo = nrLicenseNo;
    }

    public int getGcId1() {
        return gcId1;
    }

    public void setGcId1(int gcId1) {
        this.gcId1 = gcId1;
    }

    public int getGcId2() {
        return gcId2;
    }

    public void setGcId2(int gcId2) {
        this.gcId2 = gcId2;
    }

    public String getGcName1() {
        return gcName1;
    }

    public void setGcName1(String gcName1) {
        this.gcName1 = gcName1;
    }

    public String getGcName2() {
        return gcName2;
    }

    public void setGcName2(String gcName2) {
        this.gcName2 = gcName2;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public List<String> getGoodsPicList() {
        return goodsPicList;
    }

    public void setGoodsPicList(List<String> goodsPicList) {
        this.goodsPicList = goodsPicList;
    }

    public int getSuCount() {
        return suCount;
    }

    public void setSuCount(int suCount) {
        this.suCount = suCount;
    }

    public List<SupplierVO> getSupplierList() {
        return supplierList;
    }

    public void setSupplierList(List<SupplierVO> supplierList) {
        this.supplierList = supplierList;
    }

    public List<ExplainVO> getGoodsExplains() {
        return goodsExplains;
    }

    public void setGoodsExplains(List<ExplainVO> goodsExplains) {
        this.goodsExplains = goodsExplains;
    }

    public List<ExplainVO> getGoodsInstructions() {
        return goodsInstructions;
    }

    public void setGoodsInstructions(List<ExplainVO> goodsInstructions) {
        this.goodsInstructions = goodsInstructions;
    }

    public CommissionConfig getEarnings() {
        return earnings;
    }

    public void setEarnings(CommissionConfig earnings) {
        this.earnings = earnings;
    }
}
