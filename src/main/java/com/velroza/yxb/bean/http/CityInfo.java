/*
 * Mutable holder for five l-prefixed values, two strings and three ints, each exposed by a getter
 * and setter pair whose names capitalise the letter after the l.
 */
package com.velroza.yxb.bean.http;

public class CityInfo {
    /**
     * The int fields default to zero until set, and the strings default to null.
     */
    private String lcode;
    private int lid;
    private String lname;
    private int lpid;
    private int lstatus;

    public String getlCode() {
        return lcode;
    }

    public void setlCode(String lcode) {
        this.lcode = lcode;
    }

    public int getlId() {
        return lid;
    }

    public void setlId(int lid) {
        this.lid = lid;
    }

    public int getlPid() {
        return lpid;
    }

    public void setlPid(int lpid) {
        this.lpid = lpid;
    }

    public String getlName() {
        return lname;
    }

    public void setlName(String lname) {
        this.lname = lname;
    }

    public int getlStatus() {
        return lstatus;
    }

    public void setlStatus(int lstatus) {
        this.lstatus = lstatus;
    }
}
