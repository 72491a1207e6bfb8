/*
 * Holds a short enterprise summary: type code, name, business licence number, and the main user's
 * contact and phone. Each field has a getter and setter named after its underscore field name. It
 * repeats the type codes 1 to 9 of EnterpriseInfo and is Serializable, so it can travel inside
 * Java-serialized object graphs.
 */
package com.velroza.yxb.biz.tibao.model;

import java.io.Serializable;

public class EnterpriseLikeInfo implements Serializable {
	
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
    
    /**
     * A new instance starts at 1, the same code as MONOMER, until setE_type replaces it.
     */
    private int e_type = 1;//药店/厂商 类型
                            // 其中，1：非连锁单体药店，2：连锁总店，3：直营店，4：加盟店，5：商业公司，6：医院，7：诊所
    private String e_name;//药店/厂商的名字
    private String e_license_no;//营业执照
    private String e_contactor;//主用户联系人
    private String e_mobile;//主用户联系电话
    
    
    public String getE_mobile() {
        return e_mobile;
    }
    public void setE_mobile(String e_mobile) {
        this.e_mobile = e_mobile;
    }
    public int getE_type() {
        return e_type;
    }
    public String getE_license_no() {
        return e_license_no;
    }
    public void setE_license_no(String e_license_no) {
        this.e_license_no = e_license_no;
    }
    public String getE_contactor() {
        return e_contactor;
    }
    public void setE_contactor(String e_contactor) {
        this.e_contactor = e_contactor;
    }
    /**
     * Stores any int without checking it against the type codes above.
     */
    public void setE_type(int e_type) {
        this.e_type = e_type;
    }
    public String getE_name() {
        return e_name;
    }
    public void setE_name(String e_name) {
        this.e_name = e_name;
    }
}
