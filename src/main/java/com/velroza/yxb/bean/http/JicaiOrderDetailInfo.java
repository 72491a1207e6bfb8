/*
 * Holds one order's header data, such as times, status and payment texts, totals, buyer address,
 * seller and source fields, together with its line items as a list of the nested Info type. Every
 * field is private and is reached only through a plain getter and setter pair. Each pair stores or
 * returns the value as given, with no checks, conversion or derived values. Nothing is shared
 * between instances and no call order is needed; a field that was never set reads 0 if numeric and
 * null if it is a reference.
 */
package com.velroza.yxb.bean.http;

import java.util.List;

/**
 * No constructor or setter rejects a value, so any partly filled instance is legal, and a reader
 * has to expect null strings and a null item list.
 */
public class JicaiOrderDetailInfo {

    /**
     * For this and the other int fields, 0 is both the unset value and a value a setter can store,
     * so a reader cannot tell the two cases apart.
     */
    private int cpoId;
    /**
     * Kept as a long, while sendTime and startPayTime are strings; nothing here converts between
     * the two forms, so each is read back in whatever form it was set.
     */
    private long addTime; //下单时间
    private String orderStatusDesc;  //订单状态
    private String payStatus; //支付状态
    /**
     * An int count, whereas goodsNum is a string; nothing here checks either one against the gnum
     * values of the items in orderDetailVOList.
     */
    private int totalNum; //商品数量
    /**
     * Held as an int, so only whole values from -2147483648 to 2147483647 fit, and it is not
     * summed from the Info subtotals here; a value such as 12.5 has to be scaled or rounded before
     * setTotalPrice can take it.
     */
    private int totalPrice; //商品金额
    /**
     * Stored apart from cpoSn, which carries the same note; each has its own setter and nothing
     * copies one into the other.
     */
    private String osn; //订单编号
    private String idCode;
    private String people;
    /**
     * The address is spread over province, area, town and address with no combined form, so code
     * that wants one line has to join them itself and handle any of them being null.
     */
    private String area;
    private String province;
    private String town;
    private String address;
    private String cpoSn; //订单编号
    private int daId;
    private String ename;
    private int eid;
    private String goodsNum;
    /**
     * Longitude and latitude are ints, so a decimal degree such as 116.4 cannot be stored as is;
     * any scaling is decided by whoever calls the setters.
     */
    private int longitude;
    private int latitude;
    private String ip;
    /**
     * Starts null rather than empty, so a reader that iterates it has to check for null first.
     */
    private List<Info> orderDetailVOList;
    private int mid;
    private String mname; //客户名称
    private String phone;
    private String sendTime; //发货时间
    private int sellerId;
    private String startPayTime;
    private String sellerName;
    private String payMethodDesc;
    /**
     * The numeric status is kept apart from orderStatusDesc and payStatus, and paymentMethod apart
     * from payMethodDesc; nothing here keeps a code and its text in agreement.
     */
    private int status;
    private String postcode; //邮编
    private String tel;
    private int paymentMethod; //支付方式
    private int collectiveId; //集采id
    private String sourceCode; //来源

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getCpoId() {
        return cpoId;
    }

    public void setCpoId(int cpoId) {
        this.cpoId = cpoId;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCpoSn() {
        return cpoSn;
    }

    public void setCpoSn(String cpoSn) {
        this.cpoSn = cpoSn;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getCollectiveId() {
        return collectiveId;
    }

    public void setCollectiveId(int collectiveId) {
        this.collectiveId = collectiveId;
    }

    public int getDaId() {
        return daId;
    }

    public void setDaId(int daId) {
        this.daId = daId;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOsn() {
        return osn;
    }

    public void setOsn(String osn) {
        this.osn = osn;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public String getPayMethodDesc() {
        return payMethodDesc;
    }

    public void setPayMethodDesc(String payMethodDesc) {
        this.payMethodDesc = payMethodDesc;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getStartPayTime() {
        return startPayTime;
    }

    public void setStartPayTime(String startPayTime) {
        this.startPayTime = startPayTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order.
     */
    public List<Info> getOrderDetailVOList() {
        return orderDetailVOList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here; null is
     * accepted and makes the getter return null.
     */
    public void setOrderDetailVOList(List<Info> orderDetailVOList) {
        this.orderDetailVOList = orderDetailVOList;
    }

    /**
     * One line item of the order; being static, it can be built on its own without an outer
     * instance.
     */
    public static class Info {
        /**
         * Spelled cpoid in lower case, unlike the outer cpoId, and reached through getCpoid and
         * setCpoid; nothing links it to the outer value.
         */
        private int cpoid;
        private String gsn;   //商品编码
        private int gnum;
        private String gunit;
        private String gspecifications;
        private String ginSn; //产品批号
        private String gname;
        private int cpodId;
        private String manufacture;
        /**
         * The price is an int while subtotal is a float, and subtotal is not computed from gprice
         * and gnum here; each is stored exactly as set.
         */
        private int gprice;
        /**
         * canSplit, middlePackage and bigPackage are plain ints with no range check and no tie to
         * gnum in this class.
         */
        private int canSplit;
        private int gid;
        private int middlePackage;
        private int bigPackage ;
        private int orderCate;
        /**
         * A float keeps about seven significant digits, so large amounts lose their low digits;
         * for example, 16777217 stored here reads back as 16777216.
         */
        private float subtotal;
        private String lincenseNumber; //批准文号
        /**
         * Stored as a raw string; nothing here checks its form or builds a full path from it.
         */
        private String goodsDefaultPic;
        private int gcId1;

        public int getCpoid() {
            return cpoid;
        }

        public void setCpoid(int cpoid) {
            this.cpoid = cpoid;
        }

        public String getGsn() {
            return gsn;
        }

        public void setGsn(String gsn) {
            this.gsn = gsn;
        }

        public int getGnum() {
            return gnum;
        }

        public void setGnum(int gnum) {
            this.gnum = gnum;
        }

        public String getGunit() {
            return gunit;
        }

        public void setGunit(String gunit) {
            this.gunit = gunit;
        }

        public String getGspecifications() {
            return gspecifications;
        }

        public void setGspecifications(String gspecifications) {
            this.gspecifications = gspecifications;
        }

        public String getGinSn() {
            return ginSn;
        }

        public void setGinSn(String ginSn) {
            this.ginSn = ginSn;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public int getCpodId() {
            return cpodId;
        }

        public void setCpodId(int cpodId) {
            this.cpodId = cpodId;
        }

        public String getManufacture() {
            return manufacture;
        }

        public void setManufacture(String manufacture) {
            this.manufacture = manufacture;
        }

        public int getGprice() {
            return gprice;
        }

        public void setGprice(int gprice) {
            this.gprice = gprice;
        }

        public int getCanSplit() {
            return canSplit;
        }

        public void setCanSplit(int canSplit) {
            this.canSplit = canSplit;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getMiddlePackage() {
            return middlePackage;
        }

        public void setMiddlePackage(int middlePackage) {
            this.middlePackage = middlePackage;
        }

        public int getBigPackage() {
            return bigPackage;
        }

        public void setBigPackage(int bigPackage) {
            this.bigPackage = bigPackage;
        }

        public int getOrderCate() {
            return orderCate;
        }

        public void setOrderCate(int orderCate) {
            this.orderCate = orderCate;
        }

        public float getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(float subtotal) {
            this.subtotal = subtotal;
        }

        public String getLincenseNumber() {
            return lincenseNumber;
        }

        public void setLincenseNumber(String lincenseNumber) {
            this.lincenseNumber = lincenseNumber;
        }

        public String getGoodsDefaultPic() {
            return goodsDefaultPic;
        }

        public void setGoodsDefaultPic(String goodsDefaultPic) {
            this.goodsDefaultPic = goodsDefaultPic;
        }

        public int getGcId1() {
            return gcId1;
        }

        public void setGcId1(int gcId1) {
            this.gcId1 = gcId1;
        }
    }
}
