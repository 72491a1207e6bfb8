/*
 * Describes one enterprise certificate: its type, number, picture, image URL, validity start and
 * end times, and two int markers. It also holds a storage key. The fields are kept as plain
 * strings and ints with getters and setters, and Java serialization is fixed to one version id.
 */
package com.velroza.yxb.bean.http;

import java.io.Serializable;

public class EnterpriseQualificationPic implements Serializable {

    /**
     * Fixes the serialization version so serialized instances stay readable after the class is
     * recompiled. Changing this number makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 1840358390644647268L;
    private String epId;
    private String imgUrl;   //路径URL
    /**
     * Its accessors are named geteId and seteId while the field is eid, so code that matches
     * fields to accessors by name sees a mismatch here.
     */
    private String eid;           //企业ID
    private String epType;           //证件类型ID
    private String epNo;           //证件号码
    private String epPic;           //证件图片
    /**
     * The start and end times are kept as strings. Nothing here parses them or checks that the
     * start comes before the end.
     */
    private String epStartTime;      //证件有效期开始时间
    private String epEndTime;         //证件有效期结束时间
    private String epTypeName;        //证件类型名称
    /**
     * isTask and isMust are ints, not booleans, and default to 0 when they are never set.
     */
    private int isTask;
    private int isMust;
    /**
     * The underscore stays in the accessor names getBucket_key and setBucket_key.
     */
    private String bucket_key;

    public int getIsTask() {
        return isTask;
    }

    public void setIsTask(int isTask) {
        this.isTask = isTask;
    }

    public String getEpId() {
        return epId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String geteId() {
        return eid;
    }

    public void seteId(String eId) {
        this.eid = eId;
    }

    public String getEpType() {
        return epType;
    }

    public void setEpType(String epType) {
        this.epType = epType;
    }

    public String getEpNo() {
        return epNo;
    }

    public void setEpNo(String epNo) {
        this.epNo = epNo;
    }

    public String getEpPic() {
        return epPic;
    }

    public void setEpPic(String epPic) {
        this.epPic = epPic;
    }

    public String getEpStartTime() {
        return epStartTime;
    }

    public void setEpStartTime(String epStartTime) {
        this.epStartTime = epStartTime;
    }

    public String getEpEndTime() {
        return epEndTime;
    }

    public void setEpEndTime(String epEndTime) {
        this.epEndTime = epEndTime;
    }

    public String getEpTypeName() {
        return epTypeName;
    }

    public void setEpTypeName(String epTypeName) {
        this.epTypeName = epTypeName;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public String getBucket_key() {
        return bucket_key;
    }

    public void setBucket_key(String bucket_key) {
        this.bucket_key = bucket_key;
    }
}
