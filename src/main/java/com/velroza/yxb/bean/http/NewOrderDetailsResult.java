/*
 * Holds one order's detail view: identity, time, status texts, amounts and payment method. It also
 * holds lists of action buttons, buyer, receiver and seller blocks, process steps, shipment
 * packages, log entries, and string-info blocks for payment, shipping and invoices. Packages nest
 * further: each holds a list of DrugInfo items and one PackageLogistics, which in turn holds a
 * list of LogisticsInfo entries, and buttons can nest other buttons. Every member is a plain
 * getter and setter pair with no checks or derived values, so no call order is needed and unset
 * fields read 0 or null.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the nested classes implement Serializable; the outer result does not, so it cannot go
 * through Java object serialization as a whole, while its nested parts can.
 */
public class NewOrderDetailsResult {

    /**
     * statusDesc, describe and ostatus are set separately, and nothing here keeps the text in line
     * with the numeric status.
     */
    private String statusDesc;
    private String describe;
    private int oid;
    /**
     * A long here and in orderLogInfo.time, while FllowInfo.pathTime and LogisticsInfo.molTime are
     * strings; no conversion happens in this class.
     */
    private long addTime;
    private String osn;
    private int ostatus;
    /**
     * Amounts are doubles, which hold binary fractions, so sums can carry tiny errors: for
     * example, 0.1 + 0.2 gives 0.30000000000000004. payPrice is not derived from totalPrice here.
     */
    private double totalPrice;
    private double payPrice;
    private String payMethod;
    /**
     * This and every other list field of the result starts null rather than empty, so readers have
     * to check for null before iterating.
     */
    private List<ButtonInfo> buttonArray;
    private List<BuyerInfo> buyerInformation;
    private List<FllowInfo> flowPaths;
    /**
     * payInfo, sendInfo and invoices share one element type, so their entries differ only by which
     * field holds them.
     */
    private List<StringInfoBean> payInfo;
    private List<ReciveInfo> reciveInformation;
    private List<SellerInfo> sellerInformation;
    private List<StringInfoBean> sendInfo;
    private List<PackageInfo> orderPackages;
    private List<orderLogInfo> orderLogs;
    private List<StringInfoBean> invoices;
    private String note;
    private int orderType;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Like every list getter here, returns the stored list itself, so changes made through it
     * change this result.
     */
    public List<orderLogInfo> getOrderLogs() {
        return orderLogs;
    }

    public void setOrderLogs(List<orderLogInfo> orderLogs) {
        this.orderLogs = orderLogs;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getOsn() {
        return osn;
    }

    public void setOsn(String osn) {
        this.osn = osn;
    }

    public int getOstatus() {
        return ostatus;
    }

    public void setOstatus(int ostatus) {
        this.ostatus = ostatus;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public List<ButtonInfo> getButtonArray() {
        return buttonArray;
    }

    public void setButtonArray(List<ButtonInfo> buttonArray) {
        this.buttonArray = buttonArray;
    }

    public List<BuyerInfo> getBuyerInformation() {
        return buyerInformation;
    }

    public void setBuyerInformation(List<BuyerInfo> buyerInformation) {
        this.buyerInformation = buyerInformation;
    }

    public List<FllowInfo> getFlowPaths() {
        return flowPaths;
    }

    public void setFlowPaths(List<FllowInfo> flowPaths) {
        this.flowPaths = flowPaths;
    }

    public List<StringInfoBean> getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(List<StringInfoBean> payInfo) {
        this.payInfo = payInfo;
    }

    public List<ReciveInfo> getReciveInformation() {
        return reciveInformation;
    }

    public void setReciveInformation(List<ReciveInfo> reciveInformation) {
        this.reciveInformation = reciveInformation;
    }

    public List<SellerInfo> getSellerInformation() {
        return sellerInformation;
    }

    public void setSellerInformation(List<SellerInfo> sellerInformation) {
        this.sellerInformation = sellerInformation;
    }

    public List<StringInfoBean> getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(List<StringInfoBean> sendInfo) {
        this.sendInfo = sendInfo;
    }

    public List<PackageInfo> getOrderPackages() {
        return orderPackages;
    }

    public void setOrderPackages(List<PackageInfo> orderPackages) {
        this.orderPackages = orderPackages;
    }

    public List<StringInfoBean> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<StringInfoBean> invoices) {
        this.invoices = invoices;
    }

    /**
     * No serialVersionUID is declared here or in the other nested classes, so the JVM derives one
     * from the class shape; adding or removing fields changes it and makes older serialized data
     * unreadable.
     */
    public static class ButtonInfo implements Serializable {
        private String buttonText;
        private String action;
        private String describe;
        private String url;
        /**
         * Defaults to 0; nothing here sorts buttons by it or checks that indexes are distinct.
         */
        private int index;
        /**
         * Defaults to false and is not tied to subButtons: a button may hold sub-buttons while
         * this stays false, or be true with an empty list.
         */
        private boolean isGroupButton = false;
        /**
         * Starts as an empty ArrayList, so getSubButtons returns non-null until setSubButtons
         * passes null; Java serialization of a button also needs any list that replaced it to be
         * serializable.
         */
        private List<ButtonInfo> subButtons = new ArrayList<ButtonInfo>();

        /**
         * Because the accessors are isGroupButton and setGroupButton, bean introspection sees a
         * property named groupButton, while tools that read fields directly see isGroupButton.
         */
        public boolean isGroupButton() {
            return isGroupButton;
        }

        public void setGroupButton(boolean isGroupButton) {
            this.isGroupButton = isGroupButton;
        }

        public List<ButtonInfo> getSubButtons() {
            return subButtons;
        }

        /**
         * Stores the list by reference; nothing here stops a button from appearing in its own
         * subButtons, so a recursive walk relies on the data having no cycle.
         */
        public void setSubButtons(List<ButtonInfo> subButtons) {
            this.subButtons = subButtons;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * BuyerInfo, ReciveInfo and SellerInfo are flat string holders with no checks; each string is
     * null until its setter runs.
     */
    public static class BuyerInfo implements Serializable {
        private String ename;
        private String fullAddress;
        private String mobile;
        private String contactor;

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }
    }

    /**
     * One step in flowPaths; handling is an int with no range check and pathTime is kept as text,
     * so ordering steps by time needs parsing outside this class.
     */
    public static class FllowInfo implements Serializable {
        private String pathName;
        private String pathCode;
        private String pathTime;
        private int handling;

        public int getHandling() {
            return handling;
        }

        public void setHandling(int handling) {
            this.handling = handling;
        }

        public String getPathCode() {
            return pathCode;
        }

        public void setPathCode(String pathCode) {
            this.pathCode = pathCode;
        }

        public String getPathName() {
            return pathName;
        }

        public void setPathName(String pathName) {
            this.pathName = pathName;
        }

        public String getPathTime() {
            return pathTime;
        }

        public void setPathTime(String pathTime) {
            this.pathTime = pathTime;
        }
    }


    /**
     * The receiver address is one fullAddress string here, unlike the split address fields of
     * JicaiOrderDetailInfo.
     */
    public static class ReciveInfo implements Serializable {
        private String contact;
        private String fullAddress;
        private String people;

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }
    }

    /**
     * contactType is stored as text alongside contactor, with no check on either.
     */
    public static class SellerInfo implements Serializable {
        private String address;
        private String contactType;
        private String contactor;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }
    }

    /**
     * A package carries its own status code and status text, set independently, plus the items it
     * holds and its logistics record.
     */
    public static class PackageInfo implements Serializable {
        private int packageId;
        private String packageName;
        private int packageStatus;
        private String packageStatusCName;
        private String remark;
        /**
         * Null until set, so a package whose list was set empty and one never set look different
         * to readers: one empty, one null.
         */
        private List<DrugInfo> orderDetails;
        /**
         * One logistics record per package, null until set; its own details list is again null
         * until set.
         */
        private PackageLogistics packageLogistics;

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getPackageStatus() {
            return packageStatus;
        }

        public void setPackageStatus(int packageStatus) {
            this.packageStatus = packageStatus;
        }

        public String getPackageStatusCName() {
            return packageStatusCName;
        }

        public void setPackageStatusCName(String packageStatusCName) {
            this.packageStatusCName = packageStatusCName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<DrugInfo> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<DrugInfo> orderDetails) {
            this.orderDetails = orderDetails;
        }

        public PackageLogistics getPackageLogistics() {
            return packageLogistics;
        }

        public void setPackageLogistics(PackageLogistics packageLogistics) {
            this.packageLogistics = packageLogistics;
        }
    }

    /**
     * Each log entry pairs a long time with a text; nothing here sorts entries, so orderLogs keeps
     * whatever order its list was built in.
     */
    public static class orderLogInfo implements Serializable {
        private long time;
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * logisticsType as an int and logisticsNo as text are stored independently, so a record can
     * hold a type without a number or the reverse.
     */
    public static class PackageLogistics implements Serializable {
        private int logisticsType;
        private String logisticsNo;
        private String logisticsCompanyName;
        /**
         * Tracking entries, kept in list order as set; null until setLogisticsDetails is called.
         */
        private List<LogisticsInfo> logisticsDetails;

        public int getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(int logisticsType) {
            this.logisticsType = logisticsType;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public void setLogisticsCompanyName(String logisticsCompanyName) {
            this.logisticsCompanyName = logisticsCompanyName;
        }

        public List<LogisticsInfo> getLogisticsDetails() {
            return logisticsDetails;
        }

        public void setLogisticsDetails(List<LogisticsInfo> logisticsDetails) {
            this.logisticsDetails = logisticsDetails;
        }
    }

    /**
     * Each tracking entry holds an int id and two strings; molTime stays text, so comparing
     * entries by time needs parsing outside this class.
     */
    public static class LogisticsInfo implements Serializable {
        private int molld;
        private String molTime;
        private String molContent;

        public int getMolld() {
            return molld;
        }

        public void setMolld(int molld) {
            this.molld = molld;
        }

        public String getMolTime() {
            return molTime;
        }

        public void setMolTime(String molTime) {
            this.molTime = molTime;
        }

        public String getMolContent() {
            return molContent;
        }

        public void setMolContent(String molContent) {
            this.molContent = molContent;
        }
    }

    /**
     * One item inside a package; prices are doubles and counts are ints, all stored as set.
     */
    public static class DrugInfo implements Serializable {
        private int odId;
        private int odGId;
        private String odSpecifications;
        private String odName;
        private String odManufacture;
        /**
         * odPrePrice and odPrice are independent; nothing here computes one from the other or from
         * odNumber.
         */
        private double odPrePrice;
        private double odPrice;
        /**
         * odNumber, odSendNumber and odAcceptNumber are not checked against each other, so, for
         * example, a send count of 5 against an order count of 3 is stored as is.
         */
        private int odNumber;
        private int odSendNumber;
        private int odAcceptNumber;
        /**
         * A plain int with no range check.
         */
        private int pactType;
        /**
         * Stored as a raw string; nothing here checks its form.
         */
        private String goodsDefaultPic;

        public int getPactType() {
            return pactType;
        }

        public void setPactType(int pactType) {
            this.pactType = pactType;
        }

        public String getOdSpecifications() {
            return odSpecifications;
        }

        public void setOdSpecifications(String odSpecifications) {
            this.odSpecifications = odSpecifications;
        }

        public int getOdNumber() {
            return odNumber;
        }

        public void setOdNumber(int odNumber) {
            this.odNumber = odNumber;
        }

        public int getOdId() {
            return odId;
        }

        public void setOdId(int odId) {
            this.odId = odId;
        }

        public int getOdGId() {
            return odGId;
        }

        public void setOdGId(int odGId) {
            this.odGId = odGId;
        }

        public String getOdName() {
            return odName;
        }

        public void setOdName(String odName) {
            this.odName = odName;
        }

        public String getOdManufacture() {
            return odManufacture;
        }

        public void setOdManufacture(String odManufacture) {
            this.odManufacture = odManufacture;
        }

        public String getGoodsDefaultPic() {
            return goodsDefaultPic;
        }

        public void setGoodsDefaultPic(String goodsDefaultPic) {
            this.goodsDefaultPic = goodsDefaultPic;
        }

        public double getOdPrePrice() {
            return odPrePrice;
        }

        public void setOdPrePrice(double odPrePrice) {
            this.odPrePrice = odPrePrice;
        }

        public double getOdPrice() {
            return odPrice;
        }

        public void setOdPrice(double odPrice) {
            this.odPrice = odPrice;
        }

        public int getOdSendNumber() {
            return odSendNumber;
        }

        public void setOdSendNumber(int odSendNumber) {
            this.odSendNumber = odSendNumber;
        }

        public int getOdAcceptNumber() {
            return odAcceptNumber;
        }

        public void setOdAcceptNumber(int odAcceptNumber) {
            this.odAcceptNumber = odAcceptNumber;
        }
    }

}
