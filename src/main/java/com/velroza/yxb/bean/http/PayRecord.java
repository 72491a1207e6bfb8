package com.velroza.yxb.bean.http;

import java.util.List;
import java.io.Serializable;

/**
 * A withdrawal: amounts before and after tax, the bank card it is paid to and its status
 * (1 paid, 2 in progress). createTime is milliseconds since the epoch.
 */
public class PayRecord implements Serializable {
    private String receiptSn;
    private long createTime;
    private double totalAmount;
    private double taxAmount;
    private double finalAmount;
    private String bankName;
    private String cardLast4No;
    private int status;
    private String hashCode;
    private List<Integer> idList;

    public String getReceiptSn() {
        return receiptSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardLast4No() {
        return cardLast4No;
    }

    public int getStatus() {
        return status;
    }

    public String getHashCode() {
        return hashCode;
    }

    public List<Integer> getIdList() {
        return idList;
    }
}
